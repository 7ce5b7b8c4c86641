// Stand-in for the B4A runtime's keywords (Common): units, dialogs, activities, resumable subs,
// bitmaps, lists, maths and text helpers as the generated code calls them.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1f;
	public static final Colors Colors = null;
	public static final DialogResponse DialogResponse = null;
	public static final TypefaceWrapper Typeface = null;
	public static final B4AApplication Application = null;
	public static final File File = null;
	public static final Gravity Gravity = null;
	public static final Regex Regex = new Regex();
	public static final DateTime DateTime = new DateTime();
	private static ProgressDialog progressDialog;

	/** A Java custom view that the layout loader creates from a designer base panel. */
	public interface DesignerCustomView {
		void _initialize(BA ba, Object activityClass, String EventName);

		void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
	}

	public static int DipToCurrent(int length) {
		return (int) (length * BALayout.getDeviceScale());
	}

	private static int[] size(BA ba) {
		if (ba.vg != null && ba.vg.getWidth() > 0)
			return new int[] {ba.vg.getWidth(), ba.vg.getHeight()};
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		return new int[] {dm.widthPixels, dm.heightPixels};
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (size(ba)[0] * percentage / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (size(ba)[1] * percentage / 100);
	}

	/** The activity now in front for this module, else the module's context. */
	public static Context currentContext(BA ba) {
		BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		if (a != null && a.activity != null)
			return a.activity;
		return ba.activity != null ? ba.activity : ba.context;
	}

	/** Starts an Intent, an activity class or an activity named by class; a failure reaches the caller. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Context c = currentContext(ba);
		Intent i;
		if (activity instanceof Intent)
			i = (Intent) activity;
		else if (activity instanceof Class)
			i = new Intent(c, (Class<?>) activity);
		else
			i = new Intent(c, Class.forName(BA.packageName + "." + String.valueOf(activity).toLowerCase(BA.cul)));
		if (!(c instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		Msgbox2Async(message, title, "OK", "", "", null, ba, false);
	}

	/** Buttons with empty texts are left out; a button raises msgbox_result with its DialogResponse. */
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		AlertDialog.Builder b = new AlertDialog.Builder(currentContext(ba)).setMessage(message).setTitle(title).setCancelable(cancelable);
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ba.raiseEventFromDifferentThread(dialog, null, 0, "msgbox_result", false, new Object[] {which});
			}
		};
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null && icon.IsInitialized())
			b.setIcon(new BitmapDrawable(BA.applicationContext.getResources(), icon.getObject()));
		return Msgbox.show(b.create());
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
		ba.waitFor(event, sub, sender);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					sub.resume(ba, null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, milliseconds);
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(currentContext(ba), "", text, true);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	/** A bitmap from a folder, or from the assets for File.getDirAssets(). */
	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		Bitmap b;
		InputStream in = dir.equals(anywheresoftware.b4a.objects.streams.File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
				: new java.io.FileInputStream(new java.io.File(dir, fileName));
		try {
			b = BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
		if (b == null)
			throw new java.io.IOException("Error loading bitmap: " + fileName);
		CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
		w.setObject(b);
		return w;
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static char Chr(int unicode) {
		return (char) unicode;
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}

	public static double Floor(double number) {
		return Math.floor(number);
	}

	public static double Logarithm(double number, double base) {
		return Math.log(number) / Math.log(base);
	}

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	public static class Gravity {
		/**
		 * Only FILL is defined here, whereas B4A's Gravity also has CENTER, LEFT, TOP and the
		 * other alignments.
		 */
		public static final int FILL = android.view.Gravity.FILL;
	}

	public static class Regex {
		public static String[] Split(String pattern, String text) {
			return java.util.regex.Pattern.compile(pattern).split(text);
		}
	}

	/** Dates and times in the default B4A formats. */
	public static class DateTime {
		/**
		 * The patterns are fixed in this stub. In B4A, DateTime.TimeFormat and DateTime.DateFormat
		 * can be changed, and Time and Date then use the new patterns.
		 */
		public String Time(long ticks) {
			return new SimpleDateFormat("HH:mm:ss", BA.cul).format(new Date(ticks));
		}

		public String Date(long ticks) {
			return new SimpleDateFormat("MM/dd/yyyy", BA.cul).format(new Date(ticks));
		}
	}
}
