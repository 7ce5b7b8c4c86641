/*
 * Shows the app's twelve asset pictures in a grid inside an activity run by the B4A runtime.
 * onCreate builds the process-wide processBA on the first create only, installs an empty BALayout,
 * and hands a WaitForLayout to the starter helper. WaitForLayout polls every 5 ms until the layout
 * has a width, then calls afterFirstLayout, which builds activityBA and raises activity_create so
 * the layout loads. The _rvcategory_ subs answer the grid's events: count, one ImageView per
 * holder, and a bitmap per bind. The static mostCurrent is set on create and resume and cleared on
 * pause; each step returns early when this instance is no longer current.
 */
package smart.anime.profile.picture.maker.best.cute.girl.boy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.sylavio.freerv.Amir_RecyclerView;

/**
 * The category screen: the app's twelve pictures in the Amir_RecyclerView grid of the layout
 * named by main's categoryLayoutName.
 */
public class CategoryActivity extends Activity {
	/**
	 * The instance in front, or null while paused; every lifecycle step compares against it so
	 * that a replaced instance stops its work.
	 */
	public static CategoryActivity mostCurrent;
	/**
	 * Reset on each create; it keeps WaitForLayout from running the setup twice.
	 */
	static boolean afterFirstLayout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	BALayout layout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first create in a process builds processBA and loads its subs; later instances
		// reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "smart.anime.profile.picture.maker.best.cute.girl.boy", "smart.anime.profile.picture.maker.best.cute.girl.boy.CategoryActivity");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		// Stays paused until afterFirstLayout has raised activity_create.
		processBA.setActivityPaused(true);
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Drops the previous instance's activity BA until afterFirstLayout stores this one's.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// Only a true result posts the wait from here; wl is also passed to the helper.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when setup already ran, or when the activity was paused before it was
			// measured.
			if (afterFirstLayout || mostCurrent == null)
				return;
			// Width is 0 until Android has measured the layout.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, so later layout passes use these
			// fixed pixel values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// Another instance may have been created while the wait was polling.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "smart.anime.profile.picture.maker.best.cute.girl.boy", "smart.anime.profile.picture.maker.best.cute.girl.boy.CategoryActivity");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		// Restarts view ids before the layout creates its views.
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		BA.LogInfo("** Activity (CategoryActivity) Create **");
		processBA.raiseEvent2(null, true, "activity_create", false, true);
		// activity_create can run long enough for this instance to be paused or replaced, so only
		// the current one is unpaused.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
	}
	@Override
	public void onPause() {
		super.onPause();
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(true);
		// Clearing it makes a pending WaitForLayout stop at its next run.
		mostCurrent = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// Unpauses only after afterFirstLayout has built activityBA; before that, afterFirstLayout
		// unpauses itself.
		if (activityBA != null)
			processBA.setActivityPaused(false);
	}
	public static Class<?> getObject() {
		return CategoryActivity.class;
	}

public static String[] _pictures = null;
public Amir_RecyclerView _rvcategory = null;
public static String  _process_globals() throws Exception{
// Asset file names, one per grid item, in display order.
_pictures = new String[]{"jcvfhmu34.png","gjhjcdf89.png","iwoovqc84.png","ojkzzjo468.png","rdmpauo546.png","lorepje50.png","wxpavjs596.png","qvafaoh127.png","jzsdole574.png","zllosid822.png","gelezpk519.png","mdhpunf858.png"};
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout(main.categoryLayoutName,mostCurrent.activityBA);
return "";
}
public static int  _rvcategory_getitemcount() throws Exception{
return _pictures.length;
}
public static String  _rvcategory_oncreateviewholder(PanelWrapper _parent,int _viewtype) throws Exception{
ImageViewWrapper _iv = new ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"");
_iv.setGravity(Common.Gravity.FILL);
// the grid sets the item width; items are square
_parent.setHeight(_parent.getWidth());
// The image is inset by 4 dip on each side of the square item. With a 200 px item at density 1, it
// sits at (4, 4) and is 192 by 192.
_parent.AddView((View)(_iv.getObject()),Common.DipToCurrent((int) (4)),Common.DipToCurrent((int) (4)),(int) (_parent.getWidth()-Common.DipToCurrent((int) (8))),(int) (_parent.getWidth()-Common.DipToCurrent((int) (8))));
return "";
}
public static String  _rvcategory_onbindviewholder(PanelWrapper _parent,int _position) throws Exception{
((ImageView) _parent.GetView((int) (0)).getObject()).setImageBitmap(Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),_pictures[_position]).getObject());
// The panel's first child is the ImageView added when the holder was created; each bind loads the
// bitmap from assets again.
return "";
}
}
