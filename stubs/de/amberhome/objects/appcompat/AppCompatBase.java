// Stand-in for the AppCompat B4A library's AppCompatBase: GetThemeAttribute reads a colour attribute of the activity's theme.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.content.res.TypedArray;

import anywheresoftware.b4a.BA;

public class AppCompatBase {
	/** The colour the theme of ba.context gives the attribute (looked up in the app package, else in "android"); 0 when the theme leaves it unset. */
	public int GetThemeAttribute(BA ba, String name) {
		Context ctx = ba.context;
		int id = ctx.getResources().getIdentifier(name, "attr", ctx.getPackageName());
		if (id == 0)
			id = ctx.getResources().getIdentifier(name, "attr", "android");
		if (id == 0)
			throw new IllegalArgumentException("Unknown theme attribute: " + name);
		// resolves colour values and colour resource references alike
		TypedArray a = ctx.getTheme().obtainStyledAttributes(new int[] {id});
		try {
			return a.getColor(0, 0);
		} finally {
			a.recycle();
		}
	}
}
