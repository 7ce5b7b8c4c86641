/*
 * Runs the app's start screen on the BA runtime. Android lifecycle callbacks become named events
 * such as activity_create, activity_resume, activity_pause, key events and permission results, and
 * these reach the static underscore subs further down. Those subs read and write the live instance
 * through mostCurrent. On creation the screen fills two image lists and starts an update download;
 * the downloaded text decides whether a forced or optional update prompt appears and supplies the
 * ad unit ids used to load a native ad into adHostPanel and an interstitial. The screen keeps
 * asking for external storage permission until it is granted, then creates folderName on external
 * storage, and a popup menu offers share, rate, feedback, privacy and more-apps actions.
 */
package smart.anime.profile.picture.maker.best.cute.girl.boy;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.google.android.gms.ads.AdListener;
import com.rootsoft.rspopupmenu.RSPopupMenu;

import de.donmanfred.AlertDialogBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import smm.smmpromptdialogwrapper.promptdialogwrapper;

/**
 * The static fields (processBA, mostCurrent, isFirst, previousOne) outlive each activity instance,
 * so a recreated activity reuses the process-level BA and its event subs while the per-instance
 * views and wrappers are rebuilt.
 */
public class main extends Activity implements B4AActivity{
	public static final boolean fullScreen = false;
	/**
	 * Because this is false, onCreate requests FEATURE_NO_TITLE for every instance.
	 */
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the instance is not finishing, so the next onCreate can finish that
     * older instance; cleared in onDestroy. It is a weak reference so it does not keep the old
     * activity alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * True only until the first activity_create of the process has been raised. It is passed as
     * that event's first-time flag and also gates the SHELL event.
     */
    static boolean isFirst = true;
	/**
	 * Set in onCreate and onResume and nulled in onPause. WaitForLayout, ResumeMessage and the
	 * static subs compare against it to ignore instances that are no longer in front.
	 */
	public static main mostCurrent;
	/**
	 * Reset by each onCreate and set once WaitForLayout sees a measured layout, which stops any
	 * further polling.
	 */
	static boolean afterFirstLayout;
    /**
     * Makes initializeProcessGlobals run its body once per process, however many activity
     * instances are created.
     */
    private static boolean processGlobalsRun = false;
	ActivityWrapper _activity;
	/**
	 * Null until addMenuItem is first called; onCreateOptionsMenu treats null as having no menu
	 * and returns false.
	 */
	ArrayList<B4AMenuItem> menuItems;
    /**
     * Created by the first onCreate in the process and reused by later instances; every event
     * raised from this class goes through it.
     */
    public static BA processBA;
    /**
     * Per-instance BA, null until afterFirstLayout runs; onResume uses that null to tell that
     * creation is still waiting for layout.
     */
    BA activityBA;
    BALayout layout;
	    
	    /**
	     * Turns Google Mobile Ads listener callbacks into BA events named prefix plus suffix.
	     * loadNativeAd builds it by name with the prefix "UnifiedNativeAd", which gives events
	     * such as unifiednativead_receivead that match the empty handler subs below.
	     */
	    public static class MyAdListener extends AdListener {
	    	String eventName;
	    	public MyAdListener(String event) {
	    		// Lowercased with BA.cul so the built event names match the lowercase sub names
	    		// regardless of the device locale.
	    		eventName = event.toLowerCase(BA.cul);
	    	}
	    	@Override
	    	public void onAdClosed() {
	        	processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_adclosed", false, null);
	    	}
	    	@Override
	        public void onAdFailedToLoad(int errorCode) {
	        	// The numeric error code is sent as a string, which matches the String parameter
	        	// of _unifiednativead_failedtoreceivead.
	        	processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_failedtoreceivead", false, new Object[] {String.valueOf(errorCode)});
	        }

	    	@Override
	        public void onAdLeftApplication() {
	        	processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_adleftapplication", false, null);
	        }

	    	@Override
	        public void onAdOpened() {
	        	processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_adopened", false, null);
	        }

	    	@Override
	        public void onAdLoaded() {
	        	// A successful load is reported under the suffix "_receivead" rather than a name
	        	// taken from the callback.
	        	processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_receivead", false, null);
	        }
	    }

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this; 
        // On the first creation in the process, the process BA is built, the subs of this class
        // are registered for lookup by name, and the display density is stored for dip
        // conversions.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "smart.anime.profile.picture.maker.best.cute.girl.boy", "smart.anime.profile.picture.maker.best.cute.girl.boy.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until activity_resume is raised at the end of
        // afterFirstLayout.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android requires requestFeature before content is added, so this must come before
        	// setContentView.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Clears the previous instance's activity BA until afterFirstLayout creates the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout does its work for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout poll starts 5 ms later; wl is also
        // handed to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))     
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, meaning Android has measured it;
	 * only then does the activity-level setup run.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixel size so that layouts loaded later have
			// a fixed parent size to fill.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    private void afterFirstLayout() {
        // Skips the setup if another instance became current while the poll was waiting.
        if (this != mostCurrent)
			return;
		
		activityBA = new BA(this, layout, processBA, "smart.anime.profile.picture.maker.best.cute.girl.boy", "smart.anime.profile.picture.maker.best.cute.girl.boy.main");
		 
        // Stored weakly so the process BA does not keep this activity alive after it is destroyed.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event (first creation only) and the CREATE event carry the
        // runtime objects before the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "smart.anime.profile.picture.maker.best.cute.girl.boy.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals (folderName, runtimePermissions, ad ids) and then
        // instance globals (view wrappers) must exist before activity_create reads them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or finish this one; if mostCurrent changed
		// meanwhile, the resume event is not raised for this stale instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated by reflection, so it is rebuilt with
        // any items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	/**
	 * Creates the list lazily on the first item and keeps the insertion order, which becomes the
	 * order of the menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<anywheresoftware.b4a.B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; reflection failures are only printed.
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
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items
			            // flagged addToBar.
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each click raises eventName_click with the item title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the selection; other items
    // go to the base class.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true so the menu is shown after the hook has had a chance to change it.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when an activity_windowfocuschanged sub exists, carrying the focus flag.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
    /**
     * Returns the class that StartActivity calls and the update job use to refer to this activity.
     */
    public static Class<?> getObject() {

		return main.class;
	}


 @Override
 public boolean onKeyDown(int _keycode, android.view.KeyEvent _event) {
	 // A hook that returns true consumes the key before any sub is consulted.
	 if (processBA.runHook("onkeydown", this, new Object[] {_keycode, _event}))
		 return true;
	// Whether activity_keypress exists is looked up once and cached in onKeySubExist.
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		// On API 18 and later the back key is handled by a posted HandleKeyDelayed and reported as
		// consumed right away; the posted run may then finish the activity.
		if (_keycode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= 18) {
			HandleKeyDelayed hk = new HandleKeyDelayed();
			hk.kc = _keycode;
			BA.handler.post(hk);
			return true;
		}
		else {
			// Other keys are handled synchronously; a false result falls through to the default
			// handling.
			boolean res = new HandleKeyDelayed().runDirectly(_keycode);
			if (res)
				return true;
		}
	}
	return super.onKeyDown(_keycode, _event);
}
 @Override
 public boolean onKeyUp(int _keycode, android.view.KeyEvent _event) {
	 if (processBA.runHook("onkeyup", this, new Object[] {_keycode, _event}))
		 return true;
	if (onKeyUpSubExist == null)
		onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		// The sub's result consumes the key when it is true or null; only an explicit false passes
		// it to super.
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, _keycode);
		if (res == null || res == true)
			return true;
		
	}
	return super.onKeyUp(_keycode, _event);
}
private class HandleKeyDelayed implements Runnable{
	int kc;
	public void run() {
		runDirectly(kc);
	}
	/**
	 * Raises activity_keypress. A null or true result consumes the key. A false result for the
	 * back key finishes the activity and still consumes it. Any other false result returns false.
	 * For example, back with a sub that returns false calls finish() and returns true.
	 */
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) {
            return true;
        }
		else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
			finish();
			return true;
		}
        return false;
		
	}
	
}
    /**
     * Null means the sub lookup has not been done yet; after the first key event these hold the
     * cached answer.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is reported if the activity pauses before afterFirstLayout has created the
        // wrapper.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed so they do not outlive the paused activity.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // With mostCurrent nulled, static subs and isAnyActivityVisible treat main as not in
        // front.
        mostCurrent = null;
        // An instance that is only paused, not finishing, is remembered so that the next onCreate
        // can finish it.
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
        	// The resume is posted instead of raised inline so activity_resume runs after onResume
        	// returns; ResumeMessage holds the activity weakly.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Drops the resume if the activity paused or another instance became current before
			// the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The BA handles the result first, then the hook receives only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals to rebuild the per-instance fields.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission; 0 is
        // PackageManager.PERMISSION_GRANTED. For example, a denied storage request gives the pair
        // (permission, false), which sends _activity_permissionresult back into
        // requestStoragePermission.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Set in _process_globals and created under the external storage root once the storage permission
 * is granted.
 */
public static String folderName = "";
public static RuntimePermissions runtimePermissions = null;
// True while the storage rationale dialog is open (until its answer or a pause).
public static boolean storagePermissionAsking = false;
public static String primaryAdUnitId = "";
public static String interstitialAdUnitId = "";
public static String nativeAdUnitId = "";
/**
 * Asset font loaded for the native ad headline label.
 */
public static String fontFileName = "";
public static String galleryLayoutName = "";
public static String galleryItemLayoutName = "";
public static String categoryLayoutName = "";
/**
 * First line of the update text; _globals resets it to empty, and the more-apps prompt click opens
 * this publisher in the store.
 */
public static String promoPublisher = "";
public Common __c = null;
public B4XViewWrapper.XUI xui = null;
/**
 * Two animetadpng instances created in _globals and filled with asset image names in
 * _activity_create.
 */
public animetadpng topListPage = null;
public animetadpng bottomListPage = null;

/**
 * True when any of the three activities has a non-null mostCurrent, that is, one of them has
 * resumed and not paused. For example, with only CategoryActivity in front the result is false |
 * false | true, which is true.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (ixvfnjbyb918.mostCurrent != null);
vis = vis | (CategoryActivity.mostCurrent != null);
return vis;}


/**
 * Container for the native ad; its width and height decide where every native ad view is placed.
 */
public anywheresoftware.b4a.objects.PanelWrapper adHostPanel = null;
public anywheresoftware.b4a.objects.PanelWrapper moreAppsPanel = null;
public anywheresoftware.b4a.objects.PanelWrapper rateAppPanel = null;

public anywheresoftware.b4a.objects.PanelWrapper galleryPanel = null;
public anywheresoftware.b4a.objects.PanelWrapper categoryPanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper shareButton = null;
/**
 * Initialized in _loadinterstitialad with event prefix "iaadeventes"; shown and reloaded by
 * _showinterstitialad.
 */
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper interstitialAd = null;
/**
 * Initialized again on every share button click with event prefix "gmspxe47".
 */
public com.rootsoft.rspopupmenu.RSPopupMenu sharePopupMenu = null;
public anywheresoftware.b4a.objects.LabelWrapper titleLabel = null;
public anywheresoftware.b4a.objects.LabelWrapper subtitleLabel = null;
/**
 * Module references whose getObject results are passed to StartActivity.
 */
public smart.anime.profile.picture.maker.best.cute.girl.boy.ixvfnjbyb918 galleryActivity = null;

public smart.anime.profile.picture.maker.best.cute.girl.boy.CategoryActivity categoryActivity = null;
public smart.anime.profile.picture.maker.best.cute.girl.boy.starter _starter = null;
public smart.anime.profile.picture.maker.best.cute.girl.boy.httputils2service _httputils2service = null;

/**
 * Runs the process-global initializers of this class and the four other modules once per process;
 * checked exceptions are rethrown wrapped in a RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            ixvfnjbyb918._process_globals();
            CategoryActivity._process_globals();
            starter._process_globals();
            httputils2service._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
	}
/**
 * Builds a rich string whose color, FontAwesome typeface and relative size 1 all span from 0 to
 * the full length, so every character of _icon gets the same style.
 */
public static RichStringBuilder.RichString createColoredIconText (final String _icon, final int _color) throws Exception{
final RichStringBuilder.RichString _lbltext = new RichStringBuilder.RichString();
_lbltext.Initialize(BA.ObjectToCharSequence(_icon));
_lbltext.Color(_color,(int) (0),_lbltext.getLength()).TypefaceCustom(TypefaceWrapper.getFONTAWESOME(),(int) (0),_lbltext.getLength()).RelativeSize((float) (1),(int) (0),_lbltext.getLength());
return _lbltext;
}
/**
 * Loads the layout before titleLabel and the two list pages are used. It then fills both pages
 * with asset names, starts the update check and either asks for storage permission or creates the
 * folder.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("icmnvju959",mostCurrent.activityBA);
mostCurrent.titleLabel.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
animetadpng st = mostCurrent.topListPage;
st._listanh.Initialize();
// Initialize clears the list, then the seven asset names are added before _napanh is called on the
// top page.
st._listanh.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"jcvfhmu34.png","gjhjcdf89.png","iwoovqc84.png","ojkzzjo468.png","rdmpauo546.png","lorepje50.png","wxpavjs596.png"}));
st._napanh();


// The same local is reused for the bottom page, which gets five asset names.
st = mostCurrent.bottomListPage;

st._listanh.Initialize();
st._listanh.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"qvafaoh127.png","jzsdole574.png","zllosid822.png","gelezpk519.png","mdhpunf858.png"}));

st._napanh();

mostCurrent.subtitleLabel.setText(BA.ObjectToCharSequence("Search Anime Profile"));

// The download runs asynchronously; its result arrives later in _jobdone.
_checkforupdate();

// Without the permission the rationale flow starts; with it, folderName is created under the
// external root.
if (runtimePermissions.Check(runtimePermissions.PERMISSION_WRITE_EXTERNAL_STORAGE) == false) {
 
requestStoragePermission(); 
}
else {

anywheresoftware.b4a.objects.streams.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),folderName);

}
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// A pause dismisses the rationale dialog, so the next resume may ask again.
storagePermissionAsking = false;
return "";
}
/**
 * Only the storage permission is handled: a denial starts the rationale dialog again, and a grant
 * creates folderName under the external root.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
if ((_permission).equals(runtimePermissions.PERMISSION_WRITE_EXTERNAL_STORAGE)) { 
if (_result == false) { 
requestStoragePermission();
 }else {
anywheresoftware.b4a.objects.streams.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),folderName);
 };
 };
return "";
}
/**
 * Every resume checks again, so revoking the permission in settings brings the dialog back; the
 * storagePermissionAsking flag prevents a second dialog while one is open.
 */
public static String  _activity_resume() throws Exception{
if (runtimePermissions.Check(runtimePermissions.PERMISSION_WRITE_EXTERNAL_STORAGE) == false) { 
requestStoragePermission();
 }else {
anywheresoftware.b4a.objects.streams.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),folderName);
 };
return "";
}
/**
 * Handles all three buttons of the rate dialog. Positive opens the store page, negative opens a
 * feedback email and the neutral Cancel shows an interstitial; the thank-you toast appears for
 * every button.
 */
public static String  _alertdialogxinsao_onclick(int _which,int _buttontype) throws Exception{
// "5 Stars": open the store page
if (_buttontype==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
IntentWrapper _sf = new IntentWrapper();
// A market: URI built from the package name, so the store app opens this app's page.
_sf.Initialize("android.intent.action.VIEW","market://details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName());
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_sf.getObject()));
 };
// "1-4 Stars": ask for feedback
if (_buttontype==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
_sendfeedbackemail("Suggest for app "+anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"Suggest:");
 };
if (_buttontype==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_showinterstitialad();
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Thank you !!"),true);
return "";
}
/**
 * Opens CategoryActivity through the module reference set in the fields.
 */
public static String  _categorypanel_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent.categoryActivity.getObject()));
return "";
}
/**
 * Runs for each new activity instance through the "globals" event and gives mostCurrent fresh
 * wrappers. It also empties promoPublisher until a new update text arrives.
 */
public static String  _globals() throws Exception{
mostCurrent.xui = new B4XViewWrapper.XUI();
promoPublisher = "";
mostCurrent.topListPage = new animetadpng();
mostCurrent.bottomListPage = new animetadpng();
mostCurrent.adHostPanel = new PanelWrapper();
mostCurrent.moreAppsPanel = new PanelWrapper();
mostCurrent.rateAppPanel = new PanelWrapper();
mostCurrent.galleryPanel = new PanelWrapper();
mostCurrent.categoryPanel = new PanelWrapper();
mostCurrent.shareButton = new ButtonWrapper();
mostCurrent.interstitialAd = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent.sharePopupMenu = new RSPopupMenu();
mostCurrent.titleLabel = new LabelWrapper();
mostCurrent.subtitleLabel = new LabelWrapper();
return "";
}
/**
 * Handles the popup items added in _sharebutton_click. Id 2 shares and id 3 opens the rate dialog;
 * the else branch then checks 4 (feedback), 5 (privacy page) and 7 (more apps), so id 2 also
 * passes through it without a match. It always returns false.
 */
public static boolean  _gmspxe47_menuitemclick(int _itemid) throws Exception{
if (_itemid==2) {
_shareapp(anywheresoftware.b4a.keywords.Common.Application.getLabelName()+" is a very good app! You can download here : https://play.google.com/store/apps/details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName(),"choose");
 };
if (_itemid==3) {
showRateDialog();
 }else {
if (_itemid==4) {
_sendfeedbackemail("About app : "+anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"Some things need improve: ");
 };
if (_itemid==5) {
// Opens the privacy policy page in the browser through a Phone intent.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(new Phone.PhoneIntents().OpenBrowser("https://privacy.example/privacy-policy/")));
 };
if (_itemid==7) {
_showmoreappsdialog();
 };
 };
return false;
}
public static String  _gallerypanel_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent.galleryActivity.getObject()));
return "";
}
/**
 * Opens a store search for the given publisher; if the intent cannot start, the exception is
 * stored and a short toast is shown.
 */
public static String  _openpublisherstore(String _publisher) throws Exception{
try {
IntentWrapper _market = new IntentWrapper();
_market.Initialize("android.intent.action.VIEW","market://search?q=pub:"+_publisher);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_market.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Has error to open!"),false);
 };
return "";
}
/**
 * Reloads after each close so the next _showinterstitialad call can find an ad ready.
 */
public static String  _iaadeventes_adclosed() throws Exception{
mostCurrent.interstitialAd.LoadAd();
return "";
}
public static void  requestStoragePermission() throws Exception{
// Create, resume and a denial all ask; one rationale dialog at a time.
if (storagePermissionAsking) return;
// The flag is set before the dialog opens and cleared when the dialog is answered or the activity
// pauses. For example, onCreate and an immediate onResume both call here, but only the first call
// shows a dialog.
storagePermissionAsking = true;
ResumableSub_requestStoragePermission rsub = new ResumableSub_requestStoragePermission(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the rationale dialog. State 0 shows it and returns to wait for msgbox_result;
 * the next resume goes 5 (store the button), 1 (check for POSITIVE), 3 (system permission
 * request), then 4 (clear the flag) and ends at -1.
 */
public static class ResumableSub_requestStoragePermission extends BA.ResumableSub {
public ResumableSub_requestStoragePermission(smart.anime.profile.picture.maker.best.cute.girl.boy.main parent) {
this.parent = parent;
}
smart.anime.profile.picture.maker.best.cute.girl.boy.main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// A non-cancelable message box with only an OK button and the app icon.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Please allow app to save files on your phone to continue!"),BA.ObjectToCharSequence("Allow Permissions"),"OK","","",anywheresoftware.b4a.keywords.Common.Application.getIcon(),processBA,false);
// WaitFor registers this sub to be resumed on msgbox_result; state 5 is set first so the resume
// continues from there.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
// result[0] holds the DialogResponse code of the button that was pressed.
_result = (int) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The system answer arrives later as activity_permissionresult.
runtimePermissions.CheckAndRequest(processBA,runtimePermissions.PERMISSION_WRITE_EXTERNAL_STORAGE);
 if (true) break;

case 4:
this.state = -1;
// Cleared once the dialog is answered, so a denial reported through activity_permissionresult can
// show the dialog again.
storagePermissionAsking = false;
;
if (true) break;

            }
        }
    }
}
/**
 * Empty target event; the resumable subs pick up its result through WaitFor.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * main.getObject() is passed as the update job's target at initialization, and this sub receives
 * the finished httpjob and handles it in a resumable sub.
 */
public static void  _jobdone(final smart.anime.profile.picture.maker.best.cute.girl.boy.httpjob _job) throws Exception{
ResumableSub_JobDone rsub = new ResumableSub_JobDone(null,_job);
rsub.resume(processBA, null);
}
public static class ResumableSub_JobDone extends BA.ResumableSub {
public ResumableSub_JobDone(smart.anime.profile.picture.maker.best.cute.girl.boy.main parent,smart.anime.profile.picture.maker.best.cute.girl.boy.httpjob _job) {
this.parent = parent;
this._job = _job;
}
smart.anime.profile.picture.maker.best.cute.girl.boy.main parent;
smart.anime.profile.picture.maker.best.cute.girl.boy.httpjob _job;
IntentWrapper _market = null;
String _uri = "";
int _result = 0;
stringfunctions _sf = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 27;
// A failed download goes to state 26 and ends with nothing shown.
if (_job._success) { 
this.state = 3;
}else {
this.state = 26;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 24;
// With catchState 23, an exception thrown in states 6 to 21 jumps to state 23 instead of leaving
// the sub.
this.catchState = 23;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 23;
if (true) break;

case 7:
this.state = 21;
// Only the job named at initialization in _checkforupdate is processed.
if ((_job._jobname).equals("wfiyuov406")) { 
this.state = 9;
}if (true) break;

case 9:
// the downloaded text is read line by line
this.state = 10;
promoPublisher = Common.Regex.Split(Common.CRLF,_job._getstring())[(int) (0)];
 if (true) break;

case 10:
this.state = 13;
if (Common.Regex.Split(Common.CRLF,_job._getstring())[(int) (1)].equals("1")) { 
this.state = 12;
}if (true) break;

case 12:
// A forced update finishes this activity, so the check ends here.
this.state = 24;
Common.MsgboxAsync(BA.ObjectToCharSequence(Common.Regex.Split(Common.CRLF,_job._getstring())[(int) (3)]),BA.ObjectToCharSequence("Update new version"),processBA);
_market = new IntentWrapper();
_uri = "";
_uri = Common.Regex.Split(Common.CRLF,_job._getstring())[(int) (2)];
_market.Initialize("android.intent.action.VIEW",_uri);
Common.StartActivity(processBA,(Object)(_market.getObject()));
main.mostCurrent._activity.Finish();
 if (true) break;

case 13:
this.state = 20;
if (Common.Regex.Split(Common.CRLF,_job._getstring())[(int) (4)].equals("1")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
// A two-button message box with no icon, since the bitmap wrapper holds Null.
Common.Msgbox2Async(BA.ObjectToCharSequence(Common.Regex.Split(Common.CRLF,_job._getstring())[(int) (5)]),BA.ObjectToCharSequence("New My App"),"OK","Cancel","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 28;
return;
case 28:
this.state = 16;
_result = (int) result[0];
;
if (true) break;

case 16:
this.state = 19;
if (_result==Common.DialogResponse.POSITIVE) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_market = new IntentWrapper();
_uri = "";
_uri = Common.Regex.Split(Common.CRLF,_job._getstring())[(int) (6)];
_market.Initialize("android.intent.action.VIEW",_uri);
Common.StartActivity(processBA,(Object)(_market.getObject()));
main.mostCurrent._activity.Finish();
 if (true) break;

case 19:
this.state = 20;
;
 if (true) break;

case 20:
this.state = 21;
;
 if (true) break;

case 21:
this.state = 24;
_sf = new stringfunctions();
_sf._initialize(processBA);
smart.anime.profile.picture.maker.best.cute.girl.boy.main._loadinterstitialad(_sf._vv3(Common.Regex.Split(Common.CRLF,_job._getstring())[(int) (7)]),_sf._vv3(Common.Regex.Split(Common.CRLF,_job._getstring())[(int) (8)]),_sf._vv3(Common.Regex.Split(Common.CRLF,_job._getstring())[(int) (9)]));
 if (true) break;

// Reached when parsing or showing throws; it recreates _sf and ends without loading ads, and the
// exception is already stored on processBA.
case 23:
this.state = 24;
this.catchState = 0;
_sf = new stringfunctions();
_sf._initialize(processBA);
 if (true) break;

case 24:
this.state = 27;
this.catchState = 0;
;
 if (true) break;

case 26:
this.state = 27;
;
 if (true) break;

case 27:
this.state = -1;
;
if (true) break;

            }
        } 
        catch (Exception e) {
            // catchState 0 means no handler is active, so the exception propagates; otherwise the
            // state machine jumps to the handler state.
            if (catchState == 0) 
                throw e;
            this.state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Opens the rate dialog and also tries to show an interstitial at the same time.
 */
public static String  _rateapppanel_click() throws Exception{
showRateDialog();
_showinterstitialad();
return "";
}
/**
 * Calls Menu.add(groupId, itemId, order, title) through JavaObject on the popup's menu, with group
 * 0 and a FontAwesome-styled rich string as the title.
 */
public static String  _addpopupmenuitem(RSPopupMenu _menu,int _itemid,int _order,String _text,int _color) throws Exception{
JavaObject _jo = new JavaObject();
_jo.setObject(_menu.getObject());
_jo.RunMethodJO("getMenu",(Object[])(Common.Null)).RunMethod("add",new Object[]{(Object)(0),(Object)(_itemid),(Object)(_order),(Object)(createColoredIconText(_text,_color).getObject())});
return "";
}
public static String  _sharebutton_click() throws Exception{
// Anchored to shareButton; because of the "gmspxe47" prefix, clicks go to _gmspxe47_menuitemclick.
mostCurrent.sharePopupMenu.Initialize(mostCurrent.activityBA,"gmspxe47",(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent.shareButton.getObject())));
// Each label is one FontAwesome character followed by text, drawn in black. The ids 2, 3, 4, 5 and
// 7 match the handler, and the orders run from 3 to 7.
_addpopupmenuitem(mostCurrent.sharePopupMenu,(int) (2),(int) (3),BA.ObjectToString(Common.Chr((int) (0xf1e0)))+"  Share App",Common.Colors.Black);
_addpopupmenuitem(mostCurrent.sharePopupMenu,(int) (3),(int) (4),BA.ObjectToString(Common.Chr((int) (0xf005)))+"  Rate app",Common.Colors.Black);
_addpopupmenuitem(mostCurrent.sharePopupMenu,(int) (4),(int) (5),BA.ObjectToString(Common.Chr((int) (0xf27a)))+"  Feedback",Common.Colors.Black);
_addpopupmenuitem(mostCurrent.sharePopupMenu,(int) (5),(int) (6),BA.ObjectToString(Common.Chr((int) (0xf06e)))+"  Privacy Policy",Common.Colors.Black);
_addpopupmenuitem(mostCurrent.sharePopupMenu,(int) (7),(int) (7),BA.ObjectToString(Common.Chr((int) (0xf009)))+"  More Apps",Common.Colors.Black);
mostCurrent.sharePopupMenu.Show();
return "";
}
/**
 * A click on the top list page only tries to show an interstitial.
 */
public static String  _toplistpage_click() throws Exception{
_showinterstitialad();
return "";
}
public static String  _toplistpage_exampleevent(int _value) throws Exception{
return "";
}
/**
 * Stores the three ids first, because loadNativeAd reads nativeAdUnitId when it starts. It then
 * initializes the interstitial with event prefix "iaadeventes" and requests an ad.
 */
public static String  _loadinterstitialad(String _primaryid,String _interstitialid,String _nativeid) throws Exception{
primaryAdUnitId = _primaryid;
interstitialAdUnitId = _interstitialid;
nativeAdUnitId = _nativeid;
_loadnativead();
mostCurrent.interstitialAd.Initialize(mostCurrent.activityBA,"iaadeventes",_interstitialid);
mostCurrent.interstitialAd.LoadAd();
return "";
}
public static void  _loadnativead() throws Exception{
ResumableSub_loadNativeAd rsub = new ResumableSub_loadNativeAd(null);
rsub.resume(processBA, null);
}
/**
 * Loads one native ad and builds its views inside adHostPanel. State 0 starts the request and
 * waits for UnifiedAdLoaded; state 15 places the headline and body; states 1 to 13 add the icon
 * and media when present; state 14 adds fixed images, the action button and attaches the whole
 * view.
 */
public static class ResumableSub_loadNativeAd extends BA.ResumableSub {
public ResumableSub_loadNativeAd(smart.anime.profile.picture.maker.best.cute.girl.boy.main parent) {
this.parent = parent;
}
smart.anime.profile.picture.maker.best.cute.girl.boy.main parent;
String _adunitid = "";
anywheresoftware.b4j.object.JavaObject _ctxt = null;
anywheresoftware.b4j.object.JavaObject _builder = null;
Object _onunifiedadloadedlistener = null;
anywheresoftware.b4j.object.JavaObject _listener = null;
anywheresoftware.b4j.object.JavaObject _adloader = null;
anywheresoftware.b4j.object.JavaObject _adrequestbuilder = null;
String _methodname = "";
Object[] _args = null;
anywheresoftware.b4j.object.JavaObject _nativeunifiedad = null;
anywheresoftware.b4j.object.JavaObject _nativeunifiedadview = null;
anywheresoftware.b4a.objects.PanelWrapper _pnativeadview = null;
int _toplbltitle = 0;
anywheresoftware.b4a.objects.PanelWrapper _content = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4j.object.JavaObject _logo = null;
anywheresoftware.b4a.objects.PanelWrapper _logoview = null;
anywheresoftware.b4j.object.JavaObject _vid = null;
int _mediaheight = 0;
int _mediawidth = 0;
int _medialeft = 0;
anywheresoftware.b4j.object.JavaObject _mediaview = null;
anywheresoftware.b4a.objects.collections.List _images = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgads = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgadschoiceicon = null;
anywheresoftware.b4a.objects.ButtonWrapper _btaction = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_adunitid = nativeAdUnitId;
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(processBA);
_builder = new anywheresoftware.b4j.object.JavaObject();
// AdLoader.Builder is built with the context and the native ad unit id.
_builder.InitializeNewInstance("com.google.android.gms.ads.AdLoader.Builder",new Object[]{_ctxt.getObject(),_adunitid});
// CreateEventFromUI builds a listener proxy whose callbacks become UnifiedAdLoaded events with
// _builder as the sender, which the WaitFor below waits for.
_onunifiedadloadedlistener = _builder.CreateEventFromUI(processBA,"com/google/android/gms/ads/formats/UnifiedNativeAd.OnUnifiedNativeAdLoadedListener".replace("/","."),"UnifiedAdLoaded",anywheresoftware.b4a.keywords.Common.Null);
_builder.RunMethod("forUnifiedNativeAd",new Object[]{_onunifiedadloadedlistener});
_listener = new anywheresoftware.b4j.object.JavaObject();
// The nested listener is built by its binary name, package plus "main$MyAdListener", with the
// event prefix "UnifiedNativeAd".
_listener.InitializeNewInstance(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".main$MyAdListener",new Object[]{"UnifiedNativeAd"});
_builder.RunMethod("withAdListener",new Object[]{_listener.getObject()});
_adloader = new anywheresoftware.b4j.object.JavaObject();
_adloader.setObject(_builder.RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_adrequestbuilder = new anywheresoftware.b4j.object.JavaObject();
_adrequestbuilder.InitializeNewInstance("com/google/android/gms/ads/AdRequest.Builder".replace("/","."),(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_adloader.RunMethod("loadAd",new Object[]{_adrequestbuilder.RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null))});
// The sub suspends until the ad loads; the next resume starts at state 15.
anywheresoftware.b4a.keywords.Common.WaitFor("unifiedadloaded_event", processBA, this, _builder.getObject());
this.state = 15;
return;
case 15:
this.state = 1;
// result[0] is the callback's method name and result[1] its arguments; the first argument is the
// loaded native ad.
_methodname = (String) result[0];
_args = (Object[])result[1];
;
_nativeunifiedad = new anywheresoftware.b4j.object.JavaObject();
_nativeunifiedad.setObject(_args[(int) (0)]);
_nativeunifiedadview = new anywheresoftware.b4j.object.JavaObject();
_nativeunifiedadview.InitializeNewInstance("com/google/android/gms/ads/formats/UnifiedNativeAdView".replace("/","."),new Object[]{_ctxt.getObject()});
_pnativeadview = new anywheresoftware.b4a.objects.PanelWrapper();
_pnativeadview.setObject((android.view.ViewGroup)(_nativeunifiedadview.getObject()));
_toplbltitle = 0;
// The headline and body rows sit 50dip above the bottom of adHostPanel. For example, with a 300 px
// panel at density 1, _toplbltitle is 250.
_toplbltitle = parent.mostCurrent.adHostPanel.getHeight()-parent.mostCurrent.__c.DipToCurrent((int) (50));
_content = new anywheresoftware.b4a.objects.PanelWrapper();
_content.Initialize(parent.mostCurrent.activityBA,"");
// The content panel fills adHostPanel, so every child offset below is relative to the panel's
// size.
_pnativeadview.AddView((android.view.View)(_content.getObject()),(int) (0),(int) (0),parent.mostCurrent.adHostPanel.getWidth(),parent.mostCurrent.adHostPanel.getHeight());
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(parent.mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(_nativeunifiedad.RunMethod("getHeadline",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_lbl.setTextColor(parent.mostCurrent.__c.Colors.Black);
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(fontFileName));
// The headline sits 60dip from the left, 20dip below _toplbltitle, is 70dip narrower than the
// panel and 60dip tall. With the numbers above and a 360 px panel, it is placed at (60, 270) with
// size 290 by 60.
_content.AddView((android.view.View)(_lbl.getObject()),parent.mostCurrent.__c.DipToCurrent((int) (60)),(int) (_toplbltitle+parent.mostCurrent.__c.DipToCurrent((int) (20))),(int) (parent.mostCurrent.adHostPanel.getWidth()-parent.mostCurrent.__c.DipToCurrent((int) (70))),parent.mostCurrent.__c.DipToCurrent((int) (60)));
_nativeunifiedadview.RunMethod("setHeadlineView",new Object[]{_lbl.getObject()});
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(parent.mostCurrent.activityBA,"");
_lbl2.setText(BA.ObjectToCharSequence(_nativeunifiedad.RunMethod("getBody",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
// The body label is 20dip tall at _toplbltitle itself, so it sits directly above the headline.
_content.AddView((android.view.View)(_lbl2.getObject()),parent.mostCurrent.__c.DipToCurrent((int) (60)),_toplbltitle,(int) (parent.mostCurrent.adHostPanel.getWidth()-parent.mostCurrent.__c.DipToCurrent((int) (70))),parent.mostCurrent.__c.DipToCurrent((int) (20)));
_nativeunifiedadview.RunMethod("setBodyView",new Object[]{_lbl2.getObject()});
_logo = new anywheresoftware.b4j.object.JavaObject();
_logo.setObject(_nativeunifiedad.RunMethod("getIcon",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
if (true) break;

case 1:
this.state = 4;
// IsInitialized is false when getIcon returned null, so ads without an icon get no icon view.
if (_logo.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_logoview = new anywheresoftware.b4a.objects.PanelWrapper();
_logoview.Initialize(parent.mostCurrent.activityBA,"");
// The icon's drawable becomes the background of a 40dip square placed 10dip from the left at
// _toplbltitle.
_logoview.setBackground((android.graphics.drawable.Drawable)(_logo.RunMethod("getDrawable",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_content.AddView((android.view.View)(_logoview.getObject()),parent.mostCurrent.__c.DipToCurrent((int) (10)),_toplbltitle,parent.mostCurrent.__c.DipToCurrent((int) (40)),parent.mostCurrent.__c.DipToCurrent((int) (40)));
_nativeunifiedadview.RunMethod("setIconView",new Object[]{_logoview.getObject()});
 if (true) break;

case 4:
this.state = 5;
;
_vid = new anywheresoftware.b4j.object.JavaObject();
_vid.setObject(_nativeunifiedad.RunMethod("getVideoController",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_mediaheight = (int) (0);
_mediawidth = (int) (0);
_medialeft = (int) (0);
// The media area starts at the top, spans the full panel width and leaves 60dip at the bottom; for
// a 300 px panel at density 1 it is 240 px tall.
_mediaheight = (int) (parent.mostCurrent.adHostPanel.getHeight()-parent.mostCurrent.__c.DipToCurrent((int) (60)));
_mediawidth = parent.mostCurrent.adHostPanel.getWidth();
_medialeft = parent.mostCurrent.__c.DipToCurrent((int) (0));
 if (true) break;

case 5:
// video ads get a media view, others show their first images
this.state = 14;
// IsInitialized tests whether getVideoController returned a non-null object.
if (_vid.IsInitialized()) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 14;
_mediaview = new anywheresoftware.b4j.object.JavaObject();
_mediaview.InitializeNewInstance("com/google/android/gms/ads/formats/MediaView".replace("/","."),new Object[]{_ctxt.getObject()});
_content.AddView((android.view.View)(_mediaview.getObject()),_medialeft,parent.mostCurrent.__c.DipToCurrent((int) (0)),_mediawidth,_mediaheight);
_nativeunifiedadview.RunMethod("setMediaView",new Object[]{_mediaview.getObject()});
 if (true) break;

case 9:
this.state = 10;
_images = new anywheresoftware.b4a.objects.collections.List();
_images.setObject((java.util.List)(_nativeunifiedad.RunMethod("getImages",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
 if (true) break;

case 10:
this.state = 13;
// A MediaView is added only when the image list is both initialized and non-empty; otherwise no
// media is shown.
if (_images.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && _images.getSize()>0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_mediaview = new anywheresoftware.b4j.object.JavaObject();
_mediaview.InitializeNewInstance("com/google/android/gms/ads/formats/MediaView".replace("/","."),new Object[]{_ctxt.getObject()});
_content.AddView((android.view.View)(_mediaview.getObject()),_medialeft,parent.mostCurrent.__c.DipToCurrent((int) (0)),_mediawidth,_mediaheight);
// The same MediaView type is registered through setImageView for image ads.
_nativeunifiedadview.RunMethod("setImageView",new Object[]{_mediaview.getObject()});
 if (true) break;

case 13:
this.state = 14;
;
 if (true) break;

case 14:
this.state = -1;
;
// Two fixed asset images are added: a 30 by 20 dip one at (10, 10) and a 10dip square 15dip from
// the right edge and 5dip from the top.
_imgads = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgads.Initialize(parent.mostCurrent.activityBA,"");
_imgads.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgads.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gcpcfsq318.png").getObject());
_content.AddView((android.view.View)(_imgads.getObject()),parent.mostCurrent.__c.DipToCurrent((int) (10)),parent.mostCurrent.__c.DipToCurrent((int) (10)),parent.mostCurrent.__c.DipToCurrent((int) (30)),parent.mostCurrent.__c.DipToCurrent((int) (20)));
_imgadschoiceicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgadschoiceicon.Initialize(parent.mostCurrent.activityBA,"");
_imgadschoiceicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_content.AddView((android.view.View)(_imgadschoiceicon.getObject()),(int) (parent.mostCurrent.adHostPanel.getWidth()-parent.mostCurrent.__c.DipToCurrent((int) (15))),parent.mostCurrent.__c.DipToCurrent((int) (5)),parent.mostCurrent.__c.DipToCurrent((int) (10)),parent.mostCurrent.__c.DipToCurrent((int) (10)));
_imgadschoiceicon.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"uxomywz898.png").getObject());
// call to action button
_btaction = new anywheresoftware.b4a.objects.ButtonWrapper();
_btaction.Initialize(parent.mostCurrent.activityBA,"");
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A color drawable of RGB(65, 105, 225) with a 3dip corner radius.
_cd.Initialize(parent.mostCurrent.__c.Colors.RGB((int) (65),(int) (105),(int) (225)),parent.mostCurrent.__c.DipToCurrent((int) (3)));
_btaction.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_btaction.setText(BA.ObjectToCharSequence(_nativeunifiedad.RunMethod("getCallToAction",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
// The button is centered horizontally and sits 80dip above the bottom. For example, with a 360 px
// panel at density 1 its left edge is 180 - 60 = 120 and its top is 300 - 80 = 220.
_content.AddView((android.view.View)(_btaction.getObject()),(int) ((parent.mostCurrent.adHostPanel.getWidth()/(double)2)-parent.mostCurrent.__c.DipToCurrent((int) (120))/(double)2),(int) (parent.mostCurrent.adHostPanel.getHeight()-parent.mostCurrent.__c.DipToCurrent((int) (80))),parent.mostCurrent.__c.DipToCurrent((int) (120)),parent.mostCurrent.__c.DipToCurrent((int) (40)));
_nativeunifiedadview.RunMethod("setCallToActionView",new Object[]{_btaction.getObject()});
// setNativeAd is called after all views are registered, so the ad view can bind them.
_nativeunifiedadview.RunMethod("setNativeAd",new Object[]{_nativeunifiedad.getObject()});
// The whole native ad view is added at 0,0 with 100% of the activity width and a fixed height of
// 500dip.
parent.mostCurrent.adHostPanel.AddView((android.view.View)(_pnativeadview.getObject()),(int) (0),(int) (0),parent.mostCurrent.__c.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),parent.mostCurrent.__c.DipToCurrent((int) (500)));
if (true) break;

            }
        }
    }
}
/**
 * Empty target event for the WaitFor in loadNativeAd.
 */
public static void  _unifiedadloaded_event(String _methodname,Object[] _args) throws Exception{
}
public static String  _nativead_adopened() throws Exception{
return "";
}
public static String  _nativead_failedtoreceivead(String _errorcode) throws Exception{
return "";
}
public static String  _nativead_receivead() throws Exception{
return "";
}
public static String  _moreappspanel_click() throws Exception{
_showmoreappsdialog();
return "";
}
/**
 * Sets the process-wide defaults: the folder name, the permissions object, the default ad ids and
 * the asset names for the font and layouts.
 */
public static String  _process_globals() throws Exception{
folderName = "Anime Profile Picture";
runtimePermissions = new anywheresoftware.b4a.objects.RuntimePermissions();
primaryAdUnitId = "ca-app-pub-0000000000000000/0000000000";
interstitialAdUnitId = "ca-app-pub-0000000000000000/0000000000";
nativeAdUnitId = "ca-app-pub-0000000000000000/0000000000";
fontFileName = "vszozph427.ttf";
galleryLayoutName = "xclczyb401";
galleryItemLayoutName = "qmadfpx417";
categoryLayoutName = "riljcnt264";
return "";
}
/**
 * Opens the store search for promoPublisher, which stays empty until an update text has been read.
 */
public static String  _promptmoremygoodapps_promptclick() throws Exception{
_openpublisherstore(promoPublisher);
return "";
}
/**
 * If an ad is ready it is shown and the next one is requested; otherwise only a load is started.
 * Any exception is stored, not shown.
 */
public static String  _showinterstitialad() throws Exception{
try { if (mostCurrent.interstitialAd.getReady()) { 
mostCurrent.interstitialAd.Show();
mostCurrent.interstitialAd.LoadAd();
 }else {
mostCurrent.interstitialAd.LoadAd();
 };
 } 
       catch (Exception e27) {
			processBA.setLastException(e27);
 };
return "";
}
/**
 * The "promptmoremygoodapps" prefix sends the OK click to _promptmoremygoodapps_promptclick.
 */
public static String  _showmoreappsdialog() throws Exception{
promptdialogwrapper _pd = new promptdialogwrapper();
_pd.Initialize(mostCurrent.activityBA,"promptmoremygoodapps");
_pd.setDialogType(_pd.getDIALOG_TYPE_HELP());
_pd.setTitle("More apps");
_pd.setAnimationEnable(anywheresoftware.b4a.keywords.Common.True);
_pd.setContentText("Views more our interesting apps from Store");
_pd.Show("OK","");
return "";
}
public static String  _checkforupdate() throws Exception{
try { smart.anime.profile.picture.maker.best.cute.girl.boy.httpjob _job = new smart.anime.profile.picture.maker.best.cute.girl.boy.httpjob();
_job._initialize(processBA,"wfiyuov406",main.getObject());
// The timeout is 300000 ms, which is five minutes.
_job._getrequest().setTimeout((int) (300000));
// The address comes from the "update.url" system property when it is set, otherwise from the
// built-in default.
_job._download(System.getProperty("update.url", "https://onedrive.live.com/download?cid=YOUR_CID&resid=YOUR_RESID&authkey=YOUR_AUTHKEY"));
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("An error occurred, please try again"),false);
 };
return "";
}
/**
 * Reduces the package name to one of two values: "choose" in any letter case becomes "choose", and
 * anything else becomes empty. For example, "Choose" becomes "choose" and "com.x" becomes "".
 */
public static String  _shareapp(String _message,String _packagename) throws Exception{
IntentWrapper _sif = new IntentWrapper();
anywheresoftware.b4j.object.JavaObject _shareobject = new anywheresoftware.b4j.object.JavaObject();
_shareobject.InitializeContext(processBA);
switch (BA.switchObjectToInt(_packagename.toLowerCase(),"choose")) {
case 0:
_packagename = "choose";
 break;
default:
_packagename = "";
 break;
}
;
// intnt is an instance method of this class, so it is called by name through a JavaObject wrapping
// the context.
_sif.setObject((android.content.Intent)(_shareobject.RunMethod("intnt",new Object[]{(Object)(_message),(Object)(_packagename)})));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_sif.getObject()));
return "";
}
/**
 * Builds an ACTION_SEND intent with text/plain content and msg as EXTRA_TEXT. The "choose" branch
 * wraps it in a chooser titled "Share using"; the other branch restricts it to package pk.
 */
public Intent intnt(String msg, String pk)
{
    Intent i = null;


		i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_TEXT, msg);
    if (pk=="choose") {
		 i = i.createChooser(i,"Share using");
	} else {
		i.setPackage(pk);
	}
	return i;
}

public static String  _unifiednativead_adopened() throws Exception{
return "";
}
public static String  _unifiednativead_failedtoreceivead(String _errorcode) throws Exception{
return "";
}
public static String  _unifiednativead_receivead() throws Exception{
return "";
}
/**
 * Draws one FontAwesome glyph at the given size and color on a 32 by 32 dip panel and returns the
 * result as a BitmapDrawable; showRateDialog uses it for its icon.
 */
public static anywheresoftware.b4a.objects.drawable.BitmapDrawable  _createicondrawable(String _icon,float _size,int _color) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
B4XCanvas _c = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _f = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _d = null;
B4XCanvas.B4XRect _r = null;
// draws the icon glyph on a 32dip panel and turns it into a drawable
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((ViewGroup)(mostCurrent.xui.CreatePanel(processBA,"").getObject()));
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32)));
_c = new B4XCanvas();
_c.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_p.getObject()))));
_f = mostCurrent.xui.CreateFont(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME(),_size);
// The measured text bounds are used to position the glyph vertically; horizontal centering comes
// from the center X of the canvas together with CENTER alignment.
_r = _c.MeasureText(_icon,_f);
_c.DrawText(processBA,_icon,_c.getTargetRect().getCenterX(),(int) (_c.getTargetRect().getCenterX()-_r.getHeight()/(double)2-_r.getTop()),_f,_color,(Paint.Align)(BA.getEnumFromString(Paint.Align.class,"CENTER")));
_b = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_b = _c.CreateBitmap();
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_d.Initialize((android.graphics.Bitmap)(_b.getObject()));
// The canvas is released after the bitmap has been taken, and the drawable keeps that bitmap.
_c.Release();
if (true) return _d;
return null;
}
/**
 * Opens an email intent with the given subject and body to the feedback address; if the intent
 * fails, the exception is stored and a toast is shown.
 */
public static String  _sendfeedbackemail(String _subject,String _body) throws Exception{
Phone.Email _em = null;
try { _em = new Phone.Email();
_em.To.Add("feedback@mail.example");
_em.Subject = _subject;
_em.Body = _body;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_em.GetIntent()));
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Has error when send email!"),false);
 };
return "";
}

public static String showRateDialog() throws Exception{
	AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder();
	
	// The "alertdialogxinsao" prefix sends the button clicks to _alertdialogxinsao_onclick.
	alertDialogBuilder.Initialize(mostCurrent.activityBA, "alertdialogxinsao");
   
	// The dialog cannot be dismissed without a button, so one of the three branches in the click
	// handler always runs.
	alertDialogBuilder.setCancelable(false)
		 .setNeutralButton(BA.ObjectToCharSequence("Cancel"))
		 .setNegativeButton(BA.ObjectToCharSequence("1-4 Stars"))
		 .setPositiveButton(BA.ObjectToCharSequence("5 Stars"))
		 .setIcon2(_createicondrawable(BA.ObjectToString(Common.Chr((int) (0xf087))),30f,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (9),(int) (119),(int) (210))).getObject())
		 .setTitle(BA.ObjectToCharSequence("Rate app"))
		 .setMessage(BA.ObjectToCharSequence("I'm a new programmer, programming is my passion, if you like the app you can rate 5 stars or give suggestions!"))
		 .show();
    
    
    return "";
}
}
