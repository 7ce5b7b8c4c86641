/*
 * Runs a gallery screen that lists the files in a folder under external storage, sorted by
 * modification time or by name, with a thumbnail, size and timestamp for each row. Android
 * lifecycle callbacks are forwarded as named events such as activity_create and activity_resume,
 * and the static subs below handle them. onCreate first waits for the first layout pass.
 * afterFirstLayout then builds the activity-level BA and runs process globals, then _globals, then
 * activity_create, then resume. The static mostCurrent field holds every view the subs touch, so
 * they only work while an instance is current. Tapping a row opens a popup; open, share and edit
 * first copy the file to a shared folder through an asynchronous state machine.
 */
package smart.anime.profile.picture.maker.best.cute.girl.boy;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.rootsoft.rspopupmenu.RSPopupMenu;

import de.amberhome.objects.appcompat.AppCompatBase;
import de.donmanfred.AlertDialogBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android activity that forwards lifecycle, menu, key, result and permission callbacks through
 * processBA to event subs looked up by name.
 */
public class ixvfnjbyb918 extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static sub reaches its views
	 * through it, so none of them may run while it is null.
	 */
	public static ixvfnjbyb918 mostCurrent;
	/**
	 * Reset by each onCreate. It stops WaitForLayout from running setup twice and ends its polling
	 * once set.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process, which receives it as its
	 * first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created on the first onCreate of the process and then kept. Static state survives when the
	 * activity is recreated because this object is reused.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;

    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it, so only one live instance remains.
     */
    public static WeakReference<Activity> previousOne;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in a process builds processBA. Later creations instead finish
		// any other instance still held in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "smart.anime.profile.picture.maker.best.cute.girl.boy", "smart.anime.profile.picture.maker.best.cute.girl.boy.ixvfnjbyb918");
			processBA.loadHtSubs(this.getClass());
	        // Stores the screen density so that later dip conversions scale correctly.
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ixvfnjbyb918).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout or a ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // includeTitle is a false constant, so the title bar is always removed. Android requires
        // requestFeature to be called before setContentView.
        if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Drops the previous instance's activity BA, so nothing uses it until afterFirstLayout
		// installs a new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to startFromActivity as well. When that call returns true, polling is also
        // scheduled here after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a measured width. It then copies the measured
	 * size into the layout params and triggers setup once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops the loop when setup has already run or when no instance is current, for
			// example after a pause.
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the layout has not been measured yet, so the task posts itself
            // again.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The order matters here. _globals must run before activity_create, because _activity_create
	 * uses the view wrappers that _globals allocates.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one was polling. In that case the
        // stale instance does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "smart.anime.profile.picture.maker.best.cute.girl.boy", "smart.anime.profile.picture.maker.best.cute.girl.boy.ixvfnjbyb918");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the shared view id counter at 0 for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only for the first creation. CREATE is raised with the
        // runtime objects before the activity wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "smart.anime.profile.picture.maker.best.cute.girl.boy.ixvfnjbyb918", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Runs on every creation, not only the first one, because it is called unconditionally
        // before _globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ixvfnjbyb918) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared right after activity_create, so every later recreation receives false.
		isFirst = false;
		// If another instance became current during activity_create, this one skips resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ixvfnjbyb918) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection on API 11 and later. This rebuilds the
        // menu, so items added during activity_create are shown by onCreateOptionsMenu.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Creates the list on first use. The items become real menu entries only in
	 * onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection only when an
            // activity_actionbarhomeclick sub exists. A failure here is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
			}
   
       // A hook that returns true takes over menu creation entirely.
       if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
           return true;
		// Returning false when no items were added means Android shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items flagged addToBar are offered to the action bar. setShowAsAction
                    // is called through reflection and any failure is only printed.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<name>_click" in
			// lowercase.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This item id raises activity_actionbarhomeclick and is consumed. Every other id goes to the
    // default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a matching sub exists. Otherwise the focus change is
       // ignored.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as the sender and always consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return ixvfnjbyb918.class;
	}
    /**
     * Caches the result of subExists. Null means the lookup has not happened yet; it runs on the
     * first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back on API 18 and later is consumed at once, and the keypress sub runs later
			// through a posted HandleKeyDelayed. Other keys run the sub directly and reach super
			// only if it declined.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
	   }
	   return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * If the sub returns null or true, the key is consumed. If it returns false for Back, the
		 * activity finishes and the key is still consumed. For example, false with KEYCODE_BACK
		 * calls finish() and returns true, while false with any other key returns false.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// The same lazy, cached lookup as for keypress, but for activity_keyup.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result from activity_keyup consumes the key. Only false falls through
			// to super.
			Boolean res =(Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause before setup raises no
        // events.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ixvfnjbyb918) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on, WaitForLayout, ResumeMessage and the static subs treat this activity as
        // gone until onResume sets mostCurrent again.
        mostCurrent = null;
        // An instance that is paused but not finishing is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted instead of raised inline, so it runs after onResume has
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds only a weak reference and acts only if that same activity is still current when the
     * message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the message if the activity paused again or another instance became current
			// before it ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ixvfnjbyb918) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA gets the full result first. The hook then receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which runs _globals against mostCurrent.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// Raises one event per permission. A grant result of 0, Android's PERMISSION_GRANTED,
		// becomes true. For example, two permissions with results {0, -1} raise (p0, true) and
		// then (p1, false).
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}
	/**
	 * Calls initializeProcessGlobals on the package's main class through reflection. Any failure
	 * is rethrown unchecked and aborts setup.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public static String _mime_type_output = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example3.customlistview _clv_result = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spn_sortfile = null;
/**
 * _add_result_item_finish writes to these item fields right after loading each row layout, so they
 * are expected to refer to the newest row's views.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _img_thumbnail_item = null;
public anywheresoftware.b4a.objects.LabelWrapper _filename_details_item = null;
public anywheresoftware.b4a.objects.LabelWrapper _filesize_details_item = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_item_file_item = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsavepath = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdmenuexit = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_header = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_titleapp = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * _main supplies the layout names, the folder name and the ad unit ids. _starter supplies the file
 * provider used for sharing.
 */
public smart.anime.profile.picture.maker.best.cute.girl.boy.main _main = null;
public smart.anime.profile.picture.maker.best.cute.girl.boy.starter _starter = null;
public smart.anime.profile.picture.maker.best.cute.girl.boy.httputils2service _httputils2service = null;
public static String  _process_globals() throws Exception{
_mime_type_output = "image/*";
return "";
}
/**
 * Allocates a fresh wrapper for every view and ad field on mostCurrent. It must run before
 * _activity_create uses them.
 */
public static String  _globals() throws Exception{
mostCurrent._clv_result = new b4a.example3.customlistview();
mostCurrent._spn_sortfile = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._img_thumbnail_item = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._filename_details_item = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._filesize_details_item = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnl_item_file_item = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblsavepath = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._cmdmenuexit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnl_header = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbl_titleapp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._interstitialad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
/**
 * Loads the gallery layout and fills the sort spinner: index 0 sorts by date and index 1 by name.
 * It then sets the path label and header colour, starts the ads and lists the files once.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _ssb = null;
mostCurrent._activity.LoadLayout(mostCurrent._main.galleryLayoutName,mostCurrent.activityBA);
_ssb = new anywheresoftware.b4a.objects.CSBuilder();
mostCurrent._spn_sortfile.Clear();
// Each spinner entry is rich text: an icon glyph in the icon font tinted with colorPrimary, then
// the label in the default typeface. PopAll closes the open spans.
mostCurrent._spn_sortfile.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_ssb.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(_getthemecolor("colorPrimary")).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf073)))).Typeface(TypefaceWrapper.DEFAULT).Append(BA.ObjectToCharSequence("  "+"Date Time")).PopAll().getObject()),(Object)(_ssb.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(_getthemecolor("colorPrimary")).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf15d)))).Typeface(TypefaceWrapper.DEFAULT).Append(BA.ObjectToCharSequence("  "+"File Name")).PopAll().getObject())}));
mostCurrent._spn_sortfile.setSelectedIndex((int) (0));
// The folder shown here, root plus "/" plus folderName, is the same one that _refreshfilelist
// lists.
mostCurrent._lblsavepath.setText(BA.ObjectToCharSequence(("Save Path: "+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+mostCurrent._main.folderName)));
mostCurrent._pnl_header.setColor(_getthemecolor("colorPrimaryDark"));
_initads();
_refreshfilelist();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _cmdmenuexit_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Any spinner change rebuilds the list. _refreshfilelist reads the sort order from the selected
 * index.
 */
public static String  _spn_sortfile_itemclick(int _position,Object _value) throws Exception{
_refreshfilelist();
return "";
}
/**
 * Resolves a colour attribute, such as colorPrimary, from the current activity's theme.
 */
public static int  _getthemecolor(String _attribute) throws Exception{
return new AppCompatBase().GetThemeAttribute(mostCurrent.activityBA,_attribute);
}
/**
 * Clears the list and builds one row per file, in sorted order, with a 1-based id. It then scrolls
 * to the first row.
 */
public static String  _refreshfilelist() throws Exception{
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.collections.List _sortfile = null;
int _a = 0;
_filenameanddate _obj = null;
mostCurrent._clv_result._clear();
_sortfile = new anywheresoftware.b4a.objects.collections.List();
_sortfile.Initialize();
// A selected index of 1 sorts by name. Any other index sorts by modification time.
_sortfile = _sortfilebydateandname(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+mostCurrent._main.folderName,(mostCurrent._spn_sortfile.getSelectedIndex()==1));
// An uninitialized list means the directory could not be listed, and the view stays empty.
if (_sortfile.IsInitialized()) { 
{
final int step4 = 1;
// With 0 files the limit is -1, so the loop body never runs.
final int limit4 = (int) (_sortfile.getSize()-1);
_a = (int) (0) ;
for (;_a <= limit4 ;_a = _a + step4 ) {
_obj = new _filenameanddate();
_obj = (_filenameanddate)(_sortfile.Get(_a));
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
// The id counts from 1, so the third file in sort order is shown as "3.".
_data.Put((Object)("id"),(Object)((_a+1)));
_data.Put((Object)("filename"),(Object)(_obj.filenamestr));
// The row shows the time, then " - ", then the date of the last modification. The row is as wide
// as the list is now, and the filename is the item value that _clv_result_itemclick receives.
mostCurrent._clv_result._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _add_result_item_finish(_data,anywheresoftware.b4a.keywords.Common.DateTime.Time(_obj.TimeStr)+" - "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_obj.TimeStr),(int) (mostCurrent._clv_result._asview().getWidth())).getObject())),(Object)(_obj.filenamestr));
 }
};
// Scrolls to the top only when at least one row exists.
if (mostCurrent._clv_result._getsize()>0) { 
mostCurrent._clv_result._jumptoitem((int) (0));
 };
 };
return "";
}
/**
 * Pairs each file name with its last-modified time, then sorts by name in ascending order or by
 * time in descending order (newest first). If the directory cannot be listed, it returns a list
 * wrapping Null, which callers detect with IsInitialized.
 */
public static anywheresoftware.b4a.objects.collections.List  _sortfilebydateandname(String _directory,boolean _sortbyname) throws Exception{
anywheresoftware.b4a.objects.collections.List _filelist = null;
int _a = 0;
_filenameanddate _kv = null;
anywheresoftware.b4a.objects.collections.List _l = null;
_filelist = new anywheresoftware.b4a.objects.collections.List();
_filelist.Initialize();
_filelist = anywheresoftware.b4a.keywords.Common.File.ListFiles(_directory);
if (_filelist.IsInitialized()) { 
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
{
final int step10 = 1;
final int limit10 = (int) (_filelist.getSize()-1);
_a = (int) (0) ;
for (;_a <= limit10 ;_a = _a + step10 ) {
_kv = new _filenameanddate();
_kv.filenamestr = BA.ObjectToString(_filelist.Get(_a));
// The last-modified time in milliseconds, stored in the long field TimeStr.
_kv.TimeStr = anywheresoftware.b4a.keywords.Common.File.LastModified(_directory,_kv.filenamestr);
_l.Add((Object)(_kv));
 }
};
if (_sortbyname) { 
_l.SortType("filenamestr",true);
 }else {
// Descending order, so the newest file comes first.
_l.SortType("TimeStr",false);
 };
return _l;
 }else {
return (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null);
 }
}
// Scale factor for list items: 1.0 when the screen's width plus height equals 750dip.
public static double  _devicescalevalue() throws Exception{
double _density = 0;
double _sizeratio = 0;
// Pixels per dip. For example, if 100dip converts to 275px, _density is 2.75.
_density = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))/(double)100;
// Worked example: on a 360x640dip screen, width plus height is 1000dip, so _sizeratio is 1000/750 ≈
// 1.333 and the result is 1 + 0.3 × 0.333 ≈ 1.1. Only 30% of the size difference is passed on, so
// items grow or shrink more gently than the screen does.
_sizeratio = (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA))/(double)_density/(double)750;
return 1+(0.3*(_sizeratio-1));
}
/**
 * Builds one row panel. Its height is 105dip times the scale factor, so at a scale of 1.1 it is
 * about 115.5dip. The panel's tag is the data map, and the three views just loaded from the item
 * layout are filled in.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _add_result_item_finish(anywheresoftware.b4a.objects.collections.Map _data,String _datetext,int _wpanel) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
double _hpanel = 0;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = mostCurrent._xui.CreatePanel(processBA,"");
// 80 + 15 + 10 gives a base height of 105dip before scaling.
_hpanel = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80+15+10))*_devicescalevalue();
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_wpanel,(int) (_hpanel));
_p.LoadLayout(mostCurrent._main.galleryItemLayoutName,mostCurrent.activityBA);
_p.setTag(_data.getObject());
_set_numberlines(mostCurrent._filename_details_item,(int) (3));
_set_numberlines(mostCurrent._filesize_details_item,(int) (1));
// The first label reads, for example, "3. photo.png\nSize: 1.46 KB". The size comes from the file
// in the same folder that was listed.
mostCurrent._filename_details_item.setText(BA.ObjectToCharSequence(BA.ObjectToString(_data.Get((Object)("id")))+". "+BA.ObjectToString(_data.Get((Object)("filename")))+"\n"+"Size: "+_formatfilesize((float) (anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+mostCurrent._main.folderName,BA.ObjectToString(_data.Get((Object)("filename"))))))));
mostCurrent._filesize_details_item.setText(BA.ObjectToCharSequence(_datetext));
// If the bitmap fails to load, the exception is recorded and the row is still returned, just
// without this thumbnail.
try {
mostCurrent._img_thumbnail_item.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+mostCurrent._main.folderName,BA.ObjectToString(_data.Get((Object)("filename")))).getObject());
 } 
       catch (Exception e50) {
			processBA.setLastException(e50);
 };
// Rewraps the underlying ViewGroup as a PanelWrapper for the list.
return (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p.getObject())));
}
/**
 * Calls TextView.setLines through JavaObject, which sets the label's height to exactly that many
 * lines.
 */
public static String  _set_numberlines(anywheresoftware.b4a.objects.LabelWrapper _label,int _numberoflines) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.setObject(_label.getObject());
_jo.RunMethod("setLines",new Object[]{(Object)(_numberoflines)});
return "";
}
/**
 * The popup callback only receives an item id, so the selected filename is stored in the list
 * view's tag for the handlers to read. The popup is anchored to the row panel's child at index 3.
 */
public static String  _clv_result_itemclick(int _index,Object _value) throws Exception{
String _selected = "";
RSPopupMenu _pm = null;
anywheresoftware.b4a.objects.PanelWrapper _rowpanel = null;
_selected = BA.ObjectToString(_value);
mostCurrent._clv_result._asview().setTag((Object)(_selected));
_pm = new RSPopupMenu();
_rowpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_rowpanel.setObject((ViewGroup)(mostCurrent._clv_result._getpanel(_index).getObject()));
// GetView(3) depends on the child order of the item layout. Changing that layout moves the anchor.
_pm.Initialize(mostCurrent.activityBA,"popmenu_itemresult",_rowpanel.GetView((int) (3)));
// The ids and orders are: Open 0/0, Edit 3/0, Share 1/1, Delete 2/2.
// _popmenu_itemresult_menuitemclick matches on these ids, not on their position in the menu.
_addpopupmenuitem(_pm,(int) (0),(int) (0),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf115)))+"  Open",Colors.Black);
_addpopupmenuitem(_pm,(int) (3),(int) (0),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf044)))+"  Edit",Colors.Black);
_addpopupmenuitem(_pm,(int) (1),(int) (1),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf1e0)))+"  Share",Colors.Black);
_addpopupmenuitem(_pm,(int) (2),(int) (2),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf1f8)))+"  Delete",Colors.Red);
_pm.Show();
return "";
}
/**
 * Gets the popup's Menu through getMenu and calls add(group 0, itemId, order, title), so the
 * rich-text title keeps its styling.
 */
public static String  _addpopupmenuitem(RSPopupMenu _menu,int _itemid,int _order,String _title,int _color) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.setObject(_menu.getObject());
_jo.RunMethodJO("getMenu",(Object[])(Common.Null)).RunMethod("add",new Object[]{(Object)(0),(Object)(_itemid),(Object)(_order),(Object)(_createiconrichstring(_title,_color).getObject())});
return "";
}
/**
 * Applies the colour, the icon typeface and a 1.1× relative size to the whole text, from 0 to its
 * length.
 */
public static RichStringBuilder.RichString  _createiconrichstring(String _text,int _color) throws Exception{
RichStringBuilder.RichString _rs = null;
_rs = new RichStringBuilder.RichString();
_rs.Initialize(BA.ObjectToCharSequence(_text));
_rs.Color(_color,(int) (0),_rs.getLength()).TypefaceCustom(TypefaceWrapper.getFONTAWESOME(),(int) (0),_rs.getLength()).RelativeSize((float) (1.1),(int) (0),_rs.getLength());
return _rs;
}
/**
 * Places the banner full width and 50dip tall at the bottom. Its top is 100%y minus 50dip, so with
 * an 800px screen and a density of 2 it is at 700px. Both ads start loading at once.
 */
public static String  _initads() throws Exception{
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._main.primaryAdUnitId,mostCurrent._bannerad.SIZE_BANNER);
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"iaadeventes",mostCurrent._main.interstitialAdUnitId);
mostCurrent._bannerad.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._bannerad.LoadAd();
mostCurrent._interstitialad.LoadAd();
return "";
}
/**
 * Shows the interstitial only if one is ready, and always requests the next one. Any error is
 * recorded, not thrown.
 */
public static String  _showinterstitialad() throws Exception{
try {
if (mostCurrent._interstitialad.getReady()) { 
mostCurrent._interstitialad.Show();
mostCurrent._interstitialad.LoadAd();
 }else {
mostCurrent._interstitialad.LoadAd();
 };
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
 };
return "";
}
/**
 * Loads the next ad as soon as one is closed, so a later show can find one ready.
 */
public static String  _iaadeventes_adclosed() throws Exception{
mostCurrent._interstitialad.LoadAd();
return "";
}
/**
 * power = floor(log base 1024 of bytes). For example, 1500 bytes gives log ≈ 1.05, so power is 1,
 * 1500/1024 ≈ 1.46 and the result is "1.46 KB". Exactly 0 bytes gives "N/A".
 */
public static String  _formatfilesize(float _bytes) throws Exception{
String[] _units = new String[]{" B"," KB"," MB"," GB"," TB"," PB"," EB"," ZB"," YB"};
String _result = "";
if (_bytes==0) { 
_result = "N/A";
 }else {
int _power = (int) (Common.Floor(Common.Logarithm(_bytes,1024)));
// NumberFormat2(…, 1, 2, 2, false) always prints exactly two decimals. Indexes past " YB" cannot be reached
// by a float file size.
_result = Common.NumberFormat2(_bytes/(double)Common.Power(1024,_power),(int) (1),(int) (2),(int) (2),false)+_units[_power];
 };
return _result;
}
/**
 * Shows a rate dialog that cannot be cancelled, with three buttons. Its result arrives in
 * _alertdialogxinsao_onclick through the event prefix given to Initialize.
 */
public static String  _showratedialog() throws Exception{
AlertDialogBuilder _builder = null;
_builder = new AlertDialogBuilder();
_builder.Initialize(mostCurrent.activityBA,"alertdialogxinsao");
_builder.setCancelable(false).setNeutralButton(BA.ObjectToCharSequence("Cancel")).setNegativeButton(BA.ObjectToCharSequence("1-4 Stars")).setPositiveButton(BA.ObjectToCharSequence("5 Stars")).setIcon2(_createrateicon(BA.ObjectToString(Common.Chr((int) (0xf087))),(float) (30),Colors.RGB((int) (9),(int) (119),(int) (210))).getObject()).setTitle(BA.ObjectToCharSequence("Rate app")).setMessage(BA.ObjectToCharSequence("I'm a new programmer, programming is my passion, if you like the app you can rate 5 stars or give suggestions!")).show();
return "";
}
/**
 * POSITIVE opens the store page for this package, NEGATIVE opens a suggestion email and CANCEL
 * tries the interstitial. The thank-you toast is shown for every result.
 */
public static String  _alertdialogxinsao_onclick(int _which,int _result) throws Exception{
IntentWrapper _market = null;
if (_result==DialogResponse.POSITIVE) { 
_market = new IntentWrapper();
_market.Initialize("android.intent.action.VIEW","market://details?id="+B4AApplication.getPackageName());
Common.StartActivity(processBA,(Object)(_market.getObject()));
 };
if (_result==DialogResponse.NEGATIVE) { 
_sendemail("Suggest for app "+B4AApplication.getLabelName(),"Suggest:");
 };
if (_result==DialogResponse.CANCEL) { 
_showinterstitialad();
 };
Common.ToastMessageShow(BA.ObjectToCharSequence("Thank you !!"),true);
return "";
}
/**
 * Starts an email intent with the given subject and body. If that fails, the exception is recorded
 * and a short error toast is shown.
 */
public static String  _sendemail(String _subject,String _body) throws Exception{
Phone.Email _email = null;
try {
_email = new Phone.Email();
_email.To.Add((Object)("feedback@mail.example"));
_email.Subject = _subject;
_email.Body = _body;
Common.StartActivity(processBA,(Object)(_email.GetIntent()));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
Common.ToastMessageShow(BA.ObjectToCharSequence("Has error when send email!"),false);
 };
return "";
}
/**
 * Reads the filename saved in the list view's tag. Id 0 opens in mode 0, id 1 shares in mode 1, id
 * 3 edits in mode 2 and id 2 asks for confirmation before deleting. It always returns false.
 */
public static boolean  _popmenu_itemresult_menuitemclick(int _itemid) throws Exception{
String _data_selected = "";
AlertDialogBuilder _builder = null;
_data_selected = BA.ObjectToString(mostCurrent._clv_result._asview().getTag());
if (_itemid==0) { 
_openorsharefile(_data_selected,(int) (0));
 };
if (_itemid==1) { 
_openorsharefile(_data_selected,(int) (1));
 };
if (_itemid==3) { 
_openorsharefile(_data_selected,(int) (2));
 };
if (_itemid==2) { 
_builder = new AlertDialogBuilder();
_builder.Initialize(mostCurrent.activityBA,"dialogremovefile");
_builder.setCancelable(true).setNegativeButton(BA.ObjectToCharSequence("No")).setPositiveButton(BA.ObjectToCharSequence("Yes")).setIcon2(_createdeleteicon(BA.ObjectToString(Common.Chr((int) (0xf128))),(float) (30),Colors.Red).getObject()).setTitle(BA.ObjectToCharSequence("Delete")).setMessage(BA.ObjectToCharSequence("Do you want to delete?")).show();
 };
return false;
}
/**
 * Only Yes deletes. A failed delete is recorded, and the list is refreshed either way.
 */
public static String  _dialogremovefile_onclick(int _which,int _result) throws Exception{
String _filename = "";
if (_result==DialogResponse.POSITIVE) { 
_filename = BA.ObjectToString(mostCurrent._clv_result._asview().getTag());
try {
File.Delete(File.getDirRootExternal()+"/"+mostCurrent._main.folderName,_filename);
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
 };
_refreshfilelist();
 };
return "";
}
/**
 * Draws a single glyph, centred, on a 32×32dip panel canvas and returns it as a drawable. The
 * canvas is released only after the bitmap has been taken. The panel is square, so its centre X
 * also serves as the vertical centre in the baseline formula.
 */
public static BitmapDrawable  _createdeleteicon(String _text,float _fontsize,int _color) throws Exception{
PanelWrapper _panel = null;
B4XCanvas _canvas = null;
B4XViewWrapper.B4XFont _font = null;
B4XCanvas.B4XRect _rect = null;
int _baseline = 0;
B4XViewWrapper.B4XBitmapWrapper _bitmap = null;
BitmapDrawable _drawable = null;
_panel = new PanelWrapper();
_panel.setObject((ViewGroup)(mostCurrent._xui.CreatePanel(processBA,"").getObject()));
_panel.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32)));
_canvas = new B4XCanvas();
_canvas.Initialize((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _panel.getObject())));
_font = mostCurrent._xui.CreateFont(TypefaceWrapper.getFONTAWESOME(),_fontsize);
_rect = _canvas.MeasureText(_text,_font);
// The baseline is the centre minus half the text height minus the text's top offset, which puts
// the glyph's vertical middle at the centre.
_baseline = (int) (_canvas.getTargetRect().getCenterX()-_rect.getHeight()/(double)2-_rect.getTop());
_canvas.DrawText(processBA,_text,_canvas.getTargetRect().getCenterX(),_baseline,_font,_color,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_bitmap = _canvas.CreateBitmap();
_drawable = new BitmapDrawable();
_drawable.Initialize(_bitmap.getObject());
_canvas.Release();
return _drawable;
}
/**
 * Same drawing steps as _createdeleteicon, used for the rate dialog icon.
 */
public static BitmapDrawable  _createrateicon(String _text,float _fontsize,int _color) throws Exception{
PanelWrapper _panel = null;
B4XCanvas _canvas = null;
B4XViewWrapper.B4XFont _font = null;
B4XCanvas.B4XRect _rect = null;
int _baseline = 0;
B4XViewWrapper.B4XBitmapWrapper _bitmap = null;
BitmapDrawable _drawable = null;
_panel = new PanelWrapper();
_panel.setObject((ViewGroup)(mostCurrent._xui.CreatePanel(processBA,"").getObject()));
_panel.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32)));
_canvas = new B4XCanvas();
_canvas.Initialize((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _panel.getObject())));
_font = mostCurrent._xui.CreateFont(TypefaceWrapper.getFONTAWESOME(),_fontsize);
_rect = _canvas.MeasureText(_text,_font);
_baseline = (int) (_canvas.getTargetRect().getCenterX()-_rect.getHeight()/(double)2-_rect.getTop());
_canvas.DrawText(processBA,_text,_canvas.getTargetRect().getCenterX(),_baseline,_font,_color,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_bitmap = _canvas.CreateBitmap();
_drawable = new BitmapDrawable();
_drawable.Initialize(_bitmap.getObject());
_canvas.Release();
return _drawable;
}
/**
 * Mode 0 sends a VIEW intent, mode 1 sends a SEND intent and any other value sends an EDIT intent.
 * parent is null, but every parent.* access below names a static field, so it is never
 * dereferenced.
 */
public static void  _openorsharefile(String _filenameopenorshare,int _openfile) throws Exception{
ResumableSub_openOrShareFile rsub = new ResumableSub_openOrShareFile(null,_filenameopenorshare,_openfile);
rsub.resume(processBA, null);
}
/**
 * A state machine: each return suspends it, and WaitFor or Sleep calls resume again later,
 * continuing from the saved state.
 */
public static class ResumableSub_openOrShareFile extends BA.ResumableSub {
public ResumableSub_openOrShareFile(smart.anime.profile.picture.maker.best.cute.girl.boy.ixvfnjbyb918 parent,String _filenameopenorshare,int _openfile) {
this.parent = parent;
this._filenameopenorshare = _filenameopenorshare;
this._openfile = _openfile;
}
smart.anime.profile.picture.maker.best.cute.girl.boy.ixvfnjbyb918 parent;
String _filenameopenorshare;
int _openfile;
boolean _success = false;
 anywheresoftware.b4a.objects.IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // break moves to the next state in the same call, while return waits for a callback. State -1
    // ends the sub.
    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait...."));
// Copies the file into the provider's shared folder without blocking, behind a progress dialog.
// The "complete" event resumes the machine in state 27, with the copy result in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(anywheresoftware.b4a.keywords.Common.File.CopyAsync(processBA,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+parent.mostCurrent._main.folderName,_filenameopenorshare,parent.mostCurrent._starter._provider._sharedfolder,_filenameopenorshare)));
this.state = 27;
return;
case 27:
this.state = 1;
_success = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 28;
return;
case 28:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_in = new anywheresoftware.b4a.objects.IntentWrapper();
 // The intent is created once here, before the mode decides which action it gets.
 if (true) break;

case 1:
this.state = 26;
if (_openfile==0) { 
this.state = 3;
}else if(_openfile==1) { 
this.state = 11;
}else {
this.state = 19;
}if (true) break;

case 3:
this.state = 4;
_in.Initialize("android.intent.action.VIEW","");
parent.mostCurrent._starter._provider._setfileuriasintentdata(_in,_filenameopenorshare);
_in.SetType(parent._mime_type_output);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 4:
this.state = 9;
// catchState 8 means an exception from StartActivity lands in state 8 and shows the "no apps"
// message instead of propagating.
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 29;
return;
case 29:
this.state = 9;
 if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Sorry no apps to open file!"),BA.ObjectToCharSequence("No app to open!"),processBA);
 if (true) break;

case 9:
this.state = 26;
this.catchState = 0;
 if (true) break;

case 11:
this.state = 12;
_in.Initialize("android.intent.action.SEND","");
// The file URI is passed as the stream extra, not as the intent data as with VIEW and EDIT.
_in.PutExtra("android.intent.extra.STREAM",(Object)(parent.mostCurrent._starter._provider._getfileuri(_filenameopenorshare)));
_in.setFlags((int) (1));
_in.SetType(parent._mime_type_output);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 12:
this.state = 17;
this.catchState = 16;
this.state = 14;
if (true) break;

case 14:
this.state = 17;
this.catchState = 16;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 30;
return;
case 30:
this.state = 17;
 if (true) break;

case 16:
this.state = 17;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Sorry no apps to share file!"),BA.ObjectToCharSequence("No app to share!"),processBA);
 if (true) break;

case 17:
this.state = 26;
this.catchState = 0;
 if (true) break;

case 19:
this.state = 20;
_in.Initialize("android.intent.action.EDIT","");
parent.mostCurrent._starter._provider._setfileuriasintentdata(_in,_filenameopenorshare);
_in.SetType(parent._mime_type_output);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 20:
this.state = 25;
this.catchState = 24;
this.state = 22;
if (true) break;

case 22:
this.state = 25;
this.catchState = 24;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 31;
return;
case 31:
this.state = 25;
 if (true) break;

case 24:
this.state = 25;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Sorry no apps to open file!"),BA.ObjectToCharSequence("No app to open!"),processBA);
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
 if (true) break;

case 26:
// Ending state. The next loop pass returns through case -1.
this.state = -1;
 if (true) break;

            }
        }
        catch (Exception e0) {
            // With no catch state active, the exception propagates to the caller. Otherwise it is
            // recorded and the machine jumps to the catch state.
            if (this.catchState == 0)
                throw e0;
            this.state = this.catchState;
            processBA.setLastException(e0);
        }
    }
}
}
/**
 * Empty handler named after the "complete" event that the copy step waits for.
 */
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Holds one listed file: its name, and its last-modified time in milliseconds in the long field
 * TimeStr. The sorting code sorts on these two field names.
 */
public static class _filenameanddate{
public boolean IsInitialized;
public String filenamestr;
public long TimeStr;
public void Initialize() {
IsInitialized = true;
filenamestr = "";
TimeStr = 0L;
}
@Override
public String toString() {
// Text form built by BA.TypeToString from the fields.
return BA.TypeToString(this, false);
}
}
}
