/*
 * Loads a TrueType font from the assets once, in the constructor, and applies it to the covered
 * text both when the text is measured and when it is drawn. It also turns on subpixel positioning.
 */
package com.zallalio.apps.adithyaapp;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the text it covers in the asset font Fonts/&lt;typefaceName&gt;.ttf; the screens put it on
 * their action bar titles.
 */
public class MyTypefaceSpan extends MetricAffectingSpan {

	private final Typeface mTypeface;

	public MyTypefaceSpan(Context context, String typefaceName) {
		// A name such as "X" loads assets/Fonts/X.ttf through the application context's assets.
		mTypeface = Typeface.createFromAsset(context.getApplicationContext()
				.getAssets(), "Fonts/" + typefaceName + ".ttf");
	}

	@Override
	public void updateMeasureState(TextPaint p) {
		p.setTypeface(mTypeface);
		// The flag is OR-ed in, so the paint's other flags stay as they were.
		p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}

	@Override
	public void updateDrawState(TextPaint tp) {
		tp.setTypeface(mTypeface);
		tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}
}
