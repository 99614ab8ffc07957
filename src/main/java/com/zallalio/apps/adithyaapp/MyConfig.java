/*
 * Holds app-wide settings in static fields. Constructing it with a context stores that context,
 * measures the display, classifies the screen size, constructs MyData for the current language and
 * fills in a default font size. The preference getters then read SharedPreferences through the
 * stored context and fall back to fixed defaults when none is stored, which is what hasConfig
 * reports. Screens therefore construct it before reading settings, and each later construction
 * overwrites the shared values. The other helpers map a language to a font asset or name, and read
 * or write the purchase flag in the same preferences file.
 */
package com.zallalio.apps.adithyaapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.zallalio.apps.adithyaapp.data.Language;
import com.zallalio.apps.adithyaapp.data.MyData;

public class MyConfig {
	public static final int SCREEN_SMALL = 0;
	public static final int SCREEN_NORMAL = 1;
	public static final int SCREEN_LARGE = 2;
	public static final int SCREEN_XLARGE = 3;
	public static final String PREFS_NAME = "MyPrefsFile";
	/**
	 * The shorter of the screen's width and height in pixels, set by the constructor.
	 */
	public static int deviceBoxSize;
	/**
	 * Static, so the last context passed to the constructor serves every getter until it is
	 * replaced.
	 */
	static Context mContext = null;
	private static int screenWidth;
	public static int screenHeight;
	private static int lytType;
	private static DisplayMetrics displayMetrics;
	protected static final int MIN_FONT_SIZE = 15;
	public final static String ADMOB_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static final String SKU_PREMIUM = "mdsadithya";
	/**
	 * -1 means not yet set. getFontSize fills it in, and HomeScreen overwrites it from
	 * preferences.
	 */
	public static int fontSize = -1;

	public MyConfig(Context context) {
		mContext = context;
		displayMetrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) mContext.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		// A 720 by 1280 display gives 720 whether it is in portrait or landscape.
		deviceBoxSize = (screenWidth < screenHeight) ? screenWidth
				: screenHeight;
		// Must run before getFontSize, because the density-based size reads lytType.
		setDeviceType();
		new MyData(getLangType());
		getFontSize();
	}

	/**
	 * Masks screenLayout down to its size bits and maps them onto the SCREEN_ constants; an
	 * unrecognised size maps to SCREEN_NORMAL. With no context, lytType keeps its previous value.
	 */
	private void setDeviceType() {
		if (mContext != null) {
			int screenLyt = (mContext.getResources().getConfiguration().screenLayout);
			int mask = Configuration.SCREENLAYOUT_SIZE_MASK;
			if ((screenLyt & mask) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
				lytType = SCREEN_SMALL;
			} else if ((screenLyt & mask) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
				lytType = SCREEN_NORMAL;
			} else if ((screenLyt & mask) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
				lytType = SCREEN_LARGE;
			} else if ((screenLyt & mask) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
				lytType = SCREEN_XLARGE;
			} else {
				lytType = SCREEN_NORMAL;
			}
		}
	}

	public static int getDeviceType() {
		return lytType;
	}

	/**
	 * Loads a font from assets for the saved language, creating a new Typeface on each call.
	 * Unlike the preference getters, it has no fallback when no context is stored.
	 */
	public static Typeface getTypeface() {
		Typeface mTypeface;
		Language type = getLangType();
		if (type == Language.KANNADA) {
			mTypeface = Typeface.createFromAsset(mContext.getAssets(),
					"Fonts/Brhjhk01.ttf");
		} else if (type == Language.HINDI) {
			mTypeface = Typeface.createFromAsset(mContext.getAssets(),
					"Fonts/brhdevrn.ttf");
		} else if (type == Language.MALAYALAM) {
			mTypeface = Typeface.createFromAsset(mContext.getAssets(),
					"Fonts/thoolika.ttf");
		} else {
			mTypeface = Typeface.createFromAsset(mContext.getAssets(),
					"Fonts/CALIBRI.ttf");
		}
		return mTypeface;
	}

	/**
	 * Same mapping for an explicit language; any value other than the three listed uses CALIBRI.
	 */
	public static Typeface getTypeface(Language type) {
		Typeface mTypeface;
		if (type == Language.KANNADA) {
			mTypeface = Typeface.createFromAsset(mContext.getAssets(),
					"Fonts/Brhjhk01.ttf");
		} else if (type == Language.HINDI) {
			mTypeface = Typeface.createFromAsset(mContext.getAssets(),
					"Fonts/brhdevrn.ttf");
		} else if (type == Language.MALAYALAM) {
			mTypeface = Typeface.createFromAsset(mContext.getAssets(),
					"Fonts/thoolika.ttf");
		} else {
			mTypeface = Typeface.createFromAsset(mContext.getAssets(),
					"Fonts/CALIBRI.ttf");
		}
		return mTypeface;
	}

	public static Language getLangType() {
		Language lang;
		if (mContext == null) {
			lang = Language.ENGLISH;
		} else {
			SharedPreferences settings = mContext.getSharedPreferences(
					MyConfig.PREFS_NAME, 0);
			String default_lang = settings
					.getString("defaultLanguage", "English");
			// Matching ignores case. Any saved value that is not English, Kannada or Hindi maps to
			// MALAYALAM.
			lang = (default_lang.equalsIgnoreCase("English")) ? Language.ENGLISH
					: ((default_lang.equalsIgnoreCase("Kannada")) ? Language.KANNADA
							: ((default_lang.equalsIgnoreCase("Hindi")) ? Language.HINDI
									: Language.MALAYALAM));
		}
		return lang;
	}

	public static void showLog(String msg) {
		Log.d("MSG", msg);
	}

	public static int getSunriseSystem() {
		int system = 0;
		if (mContext != null) {
			SharedPreferences settings = mContext.getSharedPreferences(
					MyConfig.PREFS_NAME, 0);
			String default_system = settings.getString("defaultSunriseSystem",
					"Center Limb");
			// Only Center Limb, ignoring case, gives 0; any other saved value gives 1. Without a
			// context the result is 0.
			system = (default_system.equalsIgnoreCase("Center Limb")) ? 0 : 1;
		}
		return system;
	}

	public static int getKundliType() {
		int type = 0;
		if (mContext != null) {
			SharedPreferences settings = mContext.getSharedPreferences(
					MyConfig.PREFS_NAME, 0);
			String default_type = settings.getString("defaultKundliType",
					"South India");
			// South India gives 0 and any other saved value gives 1. Without a context the result
			// is 0.
			type = (default_type.equalsIgnoreCase("South India")) ? 0 : 1;
		}
		return type;
	}

	/**
	 * Without a context it returns 18 and caches nothing. Otherwise a value at or below zero is
	 * replaced once by the density-based size floored at 18; a low-density small screen's 17
	 * becomes 18.
	 */
	public static float getFontSize() {
		if (mContext == null) {
			return 18;
		} else {
			if (fontSize <= 0) {
				int default_fontSize = MyConfig.getDensityBasedFontSize();
				default_fontSize = (default_fontSize < 18) ? 18
						: default_fontSize;
				fontSize = default_fontSize;
			}
			return fontSize;
		}
	}

	/**
	 * Picks a size by density bucket and then by screen size; densities other than the five listed
	 * keep 20. For example, XHIGH with SCREEN_NORMAL gives 20 and XXHIGH with SCREEN_NORMAL gives
	 * 22. It relies on displayMetrics, which only the constructor sets.
	 */
	public static int getDensityBasedFontSize() {
		int fontSize = 20;
		switch (displayMetrics.densityDpi) {
		case DisplayMetrics.DENSITY_LOW:
			switch (lytType) {
			case SCREEN_SMALL:
				fontSize = 17;
				break;
			case SCREEN_NORMAL:
				fontSize = 18;
				break;
			case SCREEN_LARGE:
				fontSize = 24;
				break;
			case SCREEN_XLARGE:
				fontSize = 26;
				break;
			default:
				fontSize = 18;
				break;
			}
			showLog(" LOW ");
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			switch (lytType) {
			case SCREEN_SMALL:
				fontSize = 18;
				break;
			case SCREEN_NORMAL:
				fontSize = 20;
				break;
			case SCREEN_LARGE:
				fontSize = 24;
				break;
			case SCREEN_XLARGE:
				fontSize = 26;
				break;
			default:
				fontSize = 19;
				break;
			}
			showLog(" MEDIUM ");
			break;
		case DisplayMetrics.DENSITY_HIGH:
			switch (lytType) {
			case SCREEN_SMALL:
				fontSize = 20;
				break;
			case SCREEN_NORMAL:
				fontSize = 20;
				break;
			case SCREEN_LARGE:
				fontSize = 24;
				break;
			case SCREEN_XLARGE:
				fontSize = 26;
				break;
			default:
				fontSize = 19;
				break;
			}
			showLog(" HIGH ");
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			switch (lytType) {
			case SCREEN_SMALL:
				fontSize = 18;
				break;
			case SCREEN_NORMAL:
				fontSize = 20;
				break;
			case SCREEN_LARGE:
				fontSize = 24;
				break;
			case SCREEN_XLARGE:
				fontSize = 26;
				break;
			default:
				fontSize = 24;
				break;
			}
			showLog(" XHIGH ");
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			switch (lytType) {
			case SCREEN_SMALL:
				fontSize = 20;
				break;
			case SCREEN_NORMAL:
				fontSize = 22;
				break;
			case SCREEN_LARGE:
				fontSize = 24;
				break;
			case SCREEN_XLARGE:
				fontSize = 26;
				break;
			default:
				fontSize = 24;
				break;
			}
			showLog(" XXHIGH ");
			break;
		default:
			break;
		}
		return fontSize;
	}

	public static int getRedColor() {
		return 0xffB30000;
	}

	public static int getDarkRedColor() {
		return 0xff5E1B15;
	}

	public static int getBlueColor() {
		return 0xff00007F;
	}

	public static int getBlackColor() {
		return 0xff000000;
	}

	/**
	 * True once any constructor call has stored a context.
	 */
	public static boolean hasConfig() {
		if (mContext == null) {
			return false;
		}
		return true;
	}

	public static String getTypefaceName() {
		Language type = getLangType();
		String name;
		if (type == Language.KANNADA) {
			name = "Brhjhk01";
		} else if (type == Language.HINDI) {
			name = "brhdevrn";
		} else if (type == Language.MALAYALAM) {
			name = "thoolika";
		} else {
			name = "CALIBRI";
		}
		return name;
	}

	public static String getTypefaceName(Language type) {
		String name;
		if (type == Language.KANNADA) {
			name = "Brhjhk01";
		} else if (type == Language.HINDI) {
			name = "brhdevrn";
		} else if (type == Language.MALAYALAM) {
			name = "thoolika";
		} else {
			name = "CALIBRI";
		}
		return name;
	}

	/**
	 * Reads the same inapp key as HomeScreen; anything other than free, ignoring case, counts as
	 * purchased.
	 */
	public static Boolean isPremiumVersion(Context mContext) {
		Boolean isPurchased = Boolean.valueOf(false);
		if (mContext.getSharedPreferences(PREFS_NAME, 0)
				.getString("inapp", "free").equalsIgnoreCase("free")) {
			isPurchased = false;
		} else {
			isPurchased = true;
		}
		return isPurchased;
	}

	/**
	 * commit writes synchronously, so the flag is stored before this method returns.
	 */
	public static void setPremiumVersion(Context mContext) {
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME,
				0);
		SharedPreferences.Editor editor = settings.edit();

		editor.putString("inapp", "premium");
		editor.commit();
	}

	public static int getAndroidSDKVersion() {
		int version = Build.VERSION.SDK_INT;
		return version;
	}
}
