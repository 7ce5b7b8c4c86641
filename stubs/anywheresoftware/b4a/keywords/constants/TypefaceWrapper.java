// Stand-in for the B4A runtime's Typeface keyword: the default face, FontAwesome and asset fonts.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

public class TypefaceWrapper {
	public static final Typeface DEFAULT = Typeface.DEFAULT;
	private static Typeface fontAwesome;

	/** FontAwesome, from the app's asset fontawesome.ttf. */
	public static Typeface getFONTAWESOME() {
		if (fontAwesome == null)
			fontAwesome = LoadFromAssets("fontawesome.ttf");
		return fontAwesome;
	}

	public static Typeface LoadFromAssets(String fileName) {
		return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
	}
}
