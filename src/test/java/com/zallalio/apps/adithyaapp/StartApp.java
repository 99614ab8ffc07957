/*
 * Renders HomeScreen into a bitmap and saves it as a PNG file. setupActivity creates and lays out
 * the screen, and its decor view gives the size and draws itself onto a canvas over the bitmap.
 * NATIVE graphics mode makes the drawing produce real pixels, and the file path is relative to the
 * working folder.
 */
package com.zallalio.apps.adithyaapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app: launches HomeScreen, the manifest's launcher activity, and writes a picture of
 * its window to target/homescreen.png. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		HomeScreen home = Robolectric.setupActivity(HomeScreen.class);
		View root = home.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("homescreen.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
