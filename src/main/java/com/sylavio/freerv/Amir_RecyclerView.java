/*
 * Wraps an AndroidX RecyclerView so the B4A framework can configure it, lay it out and receive its
 * events. `_initialize` (reached directly or through `Initializer`) creates the view with the
 * stored or the activity context, keeps the BA and a lower-cased event prefix, and calls `init` to
 * attach listeners. Those listeners raise B4A events named prefix plus suffix, mostly only when a
 * sub of that name exists. Layout managers are set up through builder inner classes: `Layouts`
 * makes fresh managers and `ULayouts` edits the installed one, and each builder's `Build` installs
 * its manager. `DesignerCreateView` puts the view in place of a designer panel and applies the
 * panel's properties. Every inner class and most methods act on the one shared `rv` field.
 */
package com.sylavio.freerv;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.sylavio.freerv.utils.ItemAnimatorManager;
import com.sylavio.freerv.utils.ItemOffsets;
import com.sylavio.freerv.utils.Listeners;
import com.sylavio.freerv.utils.ScrollBarSettings;

@BA.Author("ExampleAuthor")
@BA.ShortName("Amir_RecyclerView")
@BA.Version(1.0f)
public class Amir_RecyclerView extends ViewWrapper<RecyclerView> implements Common.DesignerCustomView {

@Override
public void DesignerCreateView(PanelWrapper base, LabelWrapper lw,
					Map Props)
	{
		// `rv` must already exist here. It is added to the designer panel's parent at the panel's
		// own left, top, width and height, so it takes the panel's place on screen.
		AddToParent((ViewGroup)base.getObject().getParent(),base.getLeft(),base.getTop(),base.getWidth(),base.getHeight());
		if (base.getBackground()!=null)
			rv.setBackground(base.getBackground());
		// The panel is removed only after its parent, bounds and background have been read from
		// it.
		base.RemoveView();

		// Each Props value is cast straight to its type, so every key read below must be present
		// with that type. A missing boolean key unboxes null and fails.
		String type = (String)Props.Get("Layout");
		Layouts layouts = new Layouts();

				// Types are matched with `contains`. "StaggeredGridView" also contains "GridView",
				// so the grid branch excludes it; that value skips both earlier tests and reaches
				// the third. A type matching none of the three leaves `rv` without a layout
				// manager.
				if (type.contains("ListView"))
				{
					LinerLayoutBuilder builder = layouts.ListView();
					if (((String)Props.Get("Orientation")).contains("Horizontal"))
						builder.Horizontal();
					else
						builder.Vertical();
					builder.ReverseLayout((Boolean) Props.Get("ReverseLayout"));
					builder.StackFromEnd((Boolean) Props.Get("StackFromEnd"));
					builder.Build();
				}
				else if (type.contains("GridView") && !type.contains("StaggeredGridView"))
				{
					// "Count" is the span count: the number of columns when vertical, or rows when
					// horizontal.
					GridLayoutBuilder builder = layouts.GridView((Integer)Props.Get("Count"));
					if (((String)Props.Get("Orientation")).contains("Horizontal"))
						builder.Horizontal();
					else
						builder.Vertical();
					builder.ReverseLayout((Boolean) Props.Get("ReverseLayout"));
					builder.StackFromEnd((Boolean) Props.Get("StackFromEnd"));
					builder.Build();
				}
				else if (type.contains("StaggeredGridView"))
				{
					// Only reverse layout is applied here, since the staggered builder offers no
					// stack-from-end setting.
					StaggeredGridLayoutBuilder builder = layouts.StaggeredGridView((Integer)Props.Get("Count"));
					if (((String)Props.Get("Orientation")).contains("Horizontal"))
						builder.Horizontal();
					else
						builder.Vertical();
					builder.ReverseLayout((Boolean) Props.Get("ReverseLayout"));
					builder.Build();
				}

		// A value naming neither helper leaves scrolling without snapping.
		String snaphelper = (String)Props.Get("SnapHelper");
		if (snaphelper.contains("LinearSnapHelper"))
			LinearSnapHelper();
		else if (snaphelper.contains("PagerSnapHelper"))
			PagerSnapHelper();

		String direction = (String)Props.Get("LayoutDirection");
		if (direction.contains("LTR"))
			setLayoutDirection(LAYOUT_DIRECTION_LTR);
		else if (direction.contains("RTL"))
			setLayoutDirection(LAYOUT_DIRECTION_RTL);

		// `DefaultAdapter` reads `ba` and `ev`, so `_initialize` must have run before this point.
		if ((boolean)Props.Get("Adapter"))
			DefaultAdapter();
	}

/**
 * Takes one of the `LAYOUT_DIRECTION_*` values below. `ViewCompat` applies it on every API level
 * the support library covers.
 */
public void setLayoutDirection(int direction){
	ViewCompat.setLayoutDirection(rv, direction);
}
public int getLayoutDirection(){
	return ViewCompat.getLayoutDirection(rv);
}

//annotation------RecyclerView Consts------

/**
 * Inherit Int.
 */
public int LAYOUT_DIRECTION_INHERIT = View.LAYOUT_DIRECTION_INHERIT;
/**
 * Locale Int.
 */
public int LAYOUT_DIRECTION_LOCALE = View.LAYOUT_DIRECTION_LOCALE;
/**
 * LTR Int.
 */
public int LAYOUT_DIRECTION_LTR = View.LAYOUT_DIRECTION_LTR;
/**
 * RTL Int.
 */
public int LAYOUT_DIRECTION_RTL = View.LAYOUT_DIRECTION_RTL;

/**
 * Layout Type.
 */
public int LAYOUT_GRID = 2;
/**
 * Layout Type.
 */
public int LAYOUT_LINEAR = 1;
/**
 * Layout Type.
 */
public int LAYOUT_STAGGERED_GRID = 3;
/**
 * Layout Type.
 */
public int LAYOUT_UNKNOW = -1;

/**
 * Touch Mode.
 */
public int TOUCH_SLOP_DEFAULT = RecyclerView.TOUCH_SLOP_DEFAULT;
/**
 * Touch Mode.
 */
public int TOUCH_SLOP_PAGING = RecyclerView.TOUCH_SLOP_PAGING;
/**
 * Const.
 */
public int NO_POSITION = RecyclerView.NO_POSITION;
/**
 * Const.
 */
public long NO_ID = RecyclerView.NO_ID;
/**
 * Const.
 */
public int SCROLL_AXIS_HORIZONTAL = View.SCROLL_AXIS_HORIZONTAL;
/**
 * Const.
 */
public int SCROLL_AXIS_VERTICAL = View.SCROLL_AXIS_VERTICAL;

/**
 * Scroll State of RecyclerView.
 */
public static final int SCROLL_STATE_DRAGGING = RecyclerView.SCROLL_STATE_DRAGGING;
/**
 * Scroll State of RecyclerView.
 */
public static final int SCROLL_STATE_IDLE = RecyclerView.SCROLL_STATE_IDLE;
/**
 * Scroll State of RecyclerView.
 */
public static final int SCROLL_STATE_SETTLING = RecyclerView.SCROLL_STATE_SETTLING;
//annotation------RecyclerView Consts------

ItemOffsets itemoffsets;
/**
 * The single wrapped view. Every builder, inner class and wrapper method reads and writes this
 * field.
 */
@BA.Hide
public RecyclerView rv;
/**
 * Left empty. Real setup happens in `Initializer` or `_initialize`.
 */
@BA.Hide
public void Initialize(){}
//annotation------General------
/**
 * For Using _RecyclerViewTheme.
 */
public void SetRecyclerViewStyle(BA ba,String styleName)
{
	// The style is looked up by name in the application's resources. This must be called before
	// `Initializer`, because `_initialize` only falls back to `ba.context` while `context` is
	// still null.
	context = new ContextThemeWrapper(ba.context, ba.applicationContext.getResources().getIdentifier(styleName,"style",ba.packageName));
}
public String getAbout(){
	return "ExampleAuthor";
}
/**
 * Returns a `Layouts` so a layout can be chosen straight after setup, for example
 * `Initializer(...).ListView().Vertical().Build()`.
 */
public Layouts Initializer(BA ba,String eventname){
	_initialize(ba,null,eventname);
	return new Layouts();
}
/**
 * Null until a style is set or the first `_initialize` runs. After that it is reused by any later
 * `_initialize`.
 */
Context context = null;
@Override
@BA.Hide
public void _initialize(BA ba, Object vg, String eventname){
	if (context == null){
		context = ba.context;
	}
	// the library's own RecyclerView subclass from this package
	rv = new com.sylavio.freerv.RecyclerView(context);
	this.ba = ba;
	// Every event name is this lower-cased prefix plus a lower-case suffix. For example, "MyList"
	// with "_onscrolled" becomes "mylist_onscrolled".
	ev = eventname.toLowerCase(BA.cul);
	// After this call the inherited ViewWrapper members act on `rv`.
	setObject(rv);
	// Must follow the assignments of `ba` and `ev` above, because `init` builds event names from
	// both.
	init();
}
@BA.Hide
public String ev;
@BA.Hide
public BA ba;
@BA.Hide
public void init()
{
	// The attach-state listener is only added if at least one of its two subs exists at this
	// moment. Each callback still checks its own sub, since only one of the two may exist.
	if (ba.subExists(ev + "_onchilddetachedfromwindow") ||
			ba.subExists(ev + "_onchildattachedtowindow"))
	{
		rv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
			@Override
			public void onChildViewDetachedFromWindow(View view) {
				if (ba.subExists(ev + "_onchilddetachedfromwindow")) {
					ba.raiseEvent(view, ev + "_onchilddetachedfromwindow", view);
				}
			}
			@Override
			public void onChildViewAttachedToWindow(View view) {
				if (ba.subExists(ev + "_onchildattachedtowindow")) {
					ba.raiseEvent(view, ev + "_onchildattachedtowindow", view);
				}
			}
		});
	}

	// The scroll listener is always added. Each callback raises its event only when the matching
	// sub exists, and passes the listener object as the sender.
	rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			if (ba.subExists(ev + "_onscrollstatechanged")) {
				// `newState` is one of the `SCROLL_STATE_*` constants declared above.
				ba.raiseEvent(this ,ev + "_onscrollstatechanged", newState);
			}
        }
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			if (ba.subExists(ev + "_onscrolled")) {
				ba.raiseEvent(this ,ev + "_onscrolled", dx, dy);
			}
        }
    });

	// Item offsets are wired automatically only when the offsets sub exists at initialisation.
	// Otherwise `ItemOffsetsListener` must be called by hand.
	if (ba.subExists(ev + "_getitemoffsets")){
		ItemOffsetsListener(true);
	}
}
//annotation------Layout Type------
public Layouts SwitchLayout(){
	return new Layouts();
}
/**
 * Each method makes a new, unattached layout manager wrapped in a builder. Nothing on `rv` changes
 * until the builder's `Build` is called.
 */
public class Layouts{

	public void NoLayout(){
		//nothing to do
	}
	public LinerLayoutBuilder ListView(){
		// Managers are built with the application context rather than the possibly themed
		// `context` field.
		return new LinerLayoutBuilder(new LinearLayoutManager(ba.applicationContext));
	}
	public GridLayoutBuilder GridView(int spanCount){
		return new GridLayoutBuilder(new GridLayoutManager(ba.applicationContext,spanCount));
	}
	public StaggeredGridLayoutBuilder StaggeredGridView(int spanCount){
		// Starts vertical. The builder's `Horizontal` changes it before `Build`.
		return new StaggeredGridLayoutBuilder(new StaggeredGridLayoutManager(spanCount,StaggeredGridLayoutManager.VERTICAL));
	}

}
/**
 * Wraps either a new manager or, when passed null, the one already on `rv`. Setters return the
 * builder so calls can be chained.
 */
public class LinerLayoutBuilder{
	LinearLayoutManager layoutManager;
	public LinerLayoutBuilder(LinearLayoutManager manager){
		if (manager == null){
			// When editing the installed manager, that manager must be a LinearLayoutManager or
			// the cast fails. A GridLayoutManager passes, because it extends LinearLayoutManager.
			layoutManager = (LinearLayoutManager)rv.getLayoutManager();
		}else {
			layoutManager = manager;
		}
	}
	public LinerLayoutBuilder RecycleChildrenOnDetach(boolean recycle){
		layoutManager.setRecycleChildrenOnDetach(recycle);
		return this;
	}
	public LinerLayoutBuilder ReverseLayout(boolean reverse){
		layoutManager.setReverseLayout(reverse);
		return this;
	}
	public LinerLayoutBuilder Horizontal(){
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		return this;
	}
	public LinerLayoutBuilder Vertical(){
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		return this;
	}
	public LinerLayoutBuilder StackFromEnd(boolean stackFromEnd){
		layoutManager.setStackFromEnd(stackFromEnd);
		return this;
	}
	public LinerLayoutBuilder SmoothScrollbarEnabled(boolean SmoothScrollbarEnabled){
		layoutManager.setSmoothScrollbarEnabled(SmoothScrollbarEnabled);
		return this;
	}
	/**
	 * Replaces whatever layout manager `rv` had before.
	 */
	public void Build(){
		rv.setLayoutManager(layoutManager);
	}
}
/**
 * Follows the same pattern as `LinerLayoutBuilder`, with a span-count setter added.
 */
public class GridLayoutBuilder{
	GridLayoutManager layoutManager;
	public GridLayoutBuilder(GridLayoutManager manager){
		if (manager == null){
			// The installed manager must be a GridLayoutManager here, or the cast fails.
			layoutManager = (GridLayoutManager)rv.getLayoutManager();
		}else {
			layoutManager = manager;
		}
	}
	public GridLayoutBuilder SpanCount(int SpanCount){
		layoutManager.setSpanCount(SpanCount);
		return this;
	}
	public GridLayoutBuilder RecycleChildrenOnDetach(boolean recycle){
		layoutManager.setRecycleChildrenOnDetach(recycle);
		return this;
	}
	public GridLayoutBuilder ReverseLayout(boolean reverse){
		layoutManager.setReverseLayout(reverse);
		return this;
	}
	public GridLayoutBuilder Horizontal(){
		layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
		return this;
	}
	public GridLayoutBuilder Vertical(){
		layoutManager.setOrientation(GridLayoutManager.VERTICAL);
		return this;
	}
	public GridLayoutBuilder StackFromEnd(boolean stackFromEnd){
		layoutManager.setStackFromEnd(stackFromEnd);
		return this;
	}
	public GridLayoutBuilder SmoothScrollbarEnabled(boolean SmoothScrollbarEnabled){
		layoutManager.setSmoothScrollbarEnabled(SmoothScrollbarEnabled);
		return this;
	}
	public void Build(){
		rv.setLayoutManager(layoutManager);
	}
}
public class StaggeredGridLayoutBuilder{
	StaggeredGridLayoutManager layoutManager;
	public StaggeredGridLayoutBuilder(StaggeredGridLayoutManager manager){
		if (manager == null){
			// The installed manager must be a StaggeredGridLayoutManager here, or the cast fails.
			layoutManager = (StaggeredGridLayoutManager)rv.getLayoutManager();
		}else {
			layoutManager = manager;
		}
	}
	public StaggeredGridLayoutBuilder SpanCount(int SpanCount){
		layoutManager.setSpanCount(SpanCount);
		return this;
	}
	/**
	 * Takes the constant's name as text. Any other string leaves the current gap strategy
	 * unchanged.
	 */
	public StaggeredGridLayoutBuilder GapStrategy(String GapStrategy){
		if ("GAP_HANDLING_LAZY".equals(GapStrategy))
		{
			layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_LAZY);
		}
		else if ("GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS".equals(GapStrategy)){
			layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
		}
		else if ("GAP_HANDLING_NONE".equals(GapStrategy)){
			layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
		}
		return this;
	}
	public StaggeredGridLayoutBuilder ReverseLayout(boolean reverse){
		layoutManager.setReverseLayout(reverse);
		return this;
	}
	public StaggeredGridLayoutBuilder Horizontal(){
		layoutManager.setOrientation(StaggeredGridLayoutManager.HORIZONTAL);
		return this;
	}
	public StaggeredGridLayoutBuilder Vertical(){
		layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
		return this;
	}
	public void Build(){
		rv.setLayoutManager(layoutManager);
	}
}
public ULayouts UpdateLayout(){
	return new ULayouts();
}
/**
 * These builders wrap the manager already on `rv`, so each setter changes the live layout at once.
 * `Build` then only sets the same manager again.
 */
public class ULayouts{
	public LinerLayoutBuilder ListView(){
		return new LinerLayoutBuilder(null);
	}
	public GridLayoutBuilder GridView(){
		return new GridLayoutBuilder(null);
	}
	public StaggeredGridLayoutBuilder StaggeredGridView(){
		return new StaggeredGridLayoutBuilder(null);
	}
}
//annotation------X,Y------
@Override
public void setLeft(int l) {
	((BALayout.LayoutParams)rv.getLayoutParams()).left = l;
	// `rv` must have been added with `BALayout.LayoutParams`, as `AddToParent` does, or the cast
	// fails. The parent is asked to lay out again so the new position takes effect.
	rv.getParent().requestLayout();
}
@Override
public int getLeft() {
	// Returns the stored layout value, not the measured position of the view.
	return ((BALayout.LayoutParams)rv.getLayoutParams()).left;
}

@Override
public void setTop(int t) {
	((BALayout.LayoutParams)rv.getLayoutParams()).top = t;
	rv.getParent().requestLayout();
}
@Override
public int getTop() {
	return ((BALayout.LayoutParams)rv.getLayoutParams()).top;
}
//annotation------width/height------
@Override
public void setWidth(int w) {
	((BALayout.LayoutParams)rv.getLayoutParams()).width = w;
	rv.getParent().requestLayout();
}

@Override
public int getWidth() {
	return ((BALayout.LayoutParams)rv.getLayoutParams()).width;
}

@Override
public void setHeight(int h) {
	((BALayout.LayoutParams)rv.getLayoutParams()).height = h;
	rv.getParent().requestLayout();
}

@Override
public int getHeight() {
	return ((BALayout.LayoutParams)rv.getLayoutParams()).height;
}

//annotation------AddToParent------
@BA.Hide
public void AddToParent(ViewGroup vg,@BA.Pixel int l,@BA.Pixel int t,@BA.Pixel int w,@BA.Pixel int h){
	// Values are in pixels.
	vg.addView(rv,new BALayout.LayoutParams(l, t, w, h));
}
//annotation------DividerItemDecoration------
public void DividerItemDecoration(RecyclerView.ItemDecoration decor,boolean vertical)
{
	// A supplied decoration takes priority and `vertical` is then ignored. Only a null decoration
	// makes a built-in divider for the chosen orientation.
	if (decor != null){
		rv.addItemDecoration(decor);
	}
	else if (vertical){
		rv.addItemDecoration(new DividerItemDecoration(ba.context, DividerItemDecoration.VERTICAL));
	}
	else
	{
		rv.addItemDecoration(new DividerItemDecoration(ba.context, DividerItemDecoration.HORIZONTAL));
	}
}
//annotation------Adapter------

public void setAdapter(RecyclerView.Adapter adapter){
	rv.setAdapter(adapter);
}
public RecyclerView.Adapter getAdapter(){
	return rv.getAdapter();
}
public void setHasFixedSize(boolean hasfixedsize){
	rv.setHasFixedSize(hasfixedsize);
}
public boolean getHasFixedSize(){
	return rv.hasFixedSize();
}
//annotation------Scroll------
/**
 * Scroll State Of RecyclerView by : Scroll Events.
 */
public int getScrollState(){
	return rv.getScrollState();
}
public void ScrollBy(int dx,int dy){
	rv.scrollBy(dx,dy);
}
public void SmoothScrollBy(int dx,int dy){
	rv.smoothScrollBy(dx,dy);
}
public boolean Fling(int velX,int velY){
	return rv.fling(velX,velY);
}
/**
 * Jumps with no animation, while `SmoothScrollToPosition` below animates the move.
 */
public void ScrollToPosition(int Positions){
	rv.scrollToPosition(Positions);
}
public void SmoothScrollToPosition(int AdapterPositions){
	rv.smoothScrollToPosition(AdapterPositions);
}

/**
 * Useful For Scrolling.
 */
public View getCenterItemView(){

	View view=null;
	if (rv != null) {
		// Midpoint in the view's own coordinates, which findChildViewUnder uses. For example,
		// width 400 gives x = 200.
		int x = rv.getWidth() / 2;
		int y = rv.getHeight() / 2;
		view = rv.findChildViewUnder(x, y);
	}
	return view;
}
/**
 * Useful For Scrolling.
 */
public int getCenterItemPosition(){
	View view=null;
	if (rv != null) {
		int x = rv.getWidth() / 2;
		int y = rv.getHeight() / 2;
		view = rv.findChildViewUnder(x, y);
	}
	// Stays -1 when `rv` is null or no child lies under the midpoint.
	int pos = -1;
	if (rv != null && view != null) {
		// This can also give `NO_POSITION` (-1), for example for a child whose adapter position is
		// not yet known.
		pos = rv.getChildAdapterPosition(view);
	}
	return pos;
}
//annotation------AmirRVAdapter------
/**
 * Returns AmirRVAdapter Class.
 */
public Amir_RVAdapter DefaultAdapter(){
	// The adapter shares this view's BA and event prefix, and is then handed to `rv`.
	Amir_RVAdapter adapter = new Amir_RVAdapter();
	adapter.Initialize(ba,ev,adapter.LOOP_NEVER);
	adapter.IntoRecyclerView(rv);
	return adapter;
}
public void LinearSnapHelper()
{
	// The library's snap helpers throw if `rv` already has a fling listener. That includes one set
	// by `FlingListener`, and a second snap helper.
	new LinearSnapHelper().attachToRecyclerView(rv);
}

public void PagerSnapHelper()
{
	new PagerSnapHelper().attachToRecyclerView(rv);
}
public AdapterData getAdapter2(){
	// Wraps whatever adapter is current at the time of the call. Null is possible if none is set.
	return new AdapterData(rv.getAdapter());
}
//annotation------Layout Type------
public int getLayoutType()
{
	// Grid is tested before linear because GridLayoutManager extends LinearLayoutManager. A grid
	// manager therefore returns `LAYOUT_GRID` (2), not `LAYOUT_LINEAR` (1). A null manager matches
	// nothing and gives -1.
	if (rv.getLayoutManager() instanceof GridLayoutManager)
		return LAYOUT_GRID;
	else if (rv.getLayoutManager() instanceof LinearLayoutManager)
		return LAYOUT_LINEAR;
	else if (rv.getLayoutManager() instanceof StaggeredGridLayoutManager)
		return LAYOUT_STAGGERED_GRID;
	return LAYOUT_UNKNOW;
}
public int getLayoutSpanCount()
{
	// A linear list counts as one span. No known manager gives -1.
	if (rv.getLayoutManager() instanceof GridLayoutManager)
		return ((GridLayoutManager)rv.getLayoutManager()).getSpanCount();
	else if (rv.getLayoutManager() instanceof LinearLayoutManager)
		return 1;
	else if (rv.getLayoutManager() instanceof StaggeredGridLayoutManager)
		return ((StaggeredGridLayoutManager)rv.getLayoutManager()).getSpanCount();
	return -1;
}
//annotation------GET Item View And Position------
public int GetVisibleItemPosition(boolean first,boolean complete)
{
	if (first)
		return firstVisibleItemPosition(complete);
	else
		return lastVisibleItemPosition(complete);
}
public int GetVisibleItemCount(){
	// Counts the child views currently attached, not the adapter's items. A layout manager must be
	// set, or this throws.
	return rv.getLayoutManager().getChildCount();
}
private int firstVisibleItemPosition(boolean complete){
	// The codes are 0 for grid, 1 for linear, 2 for staggered and -1 for none, tested in the same
	// subclass-safe order as `getLayoutType`.
	int type = -1;
	RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
	if (layoutManager instanceof GridLayoutManager)
	{
		type = 0;
	}
	else if (layoutManager instanceof LinearLayoutManager)
	{
		type = 1;
	}
	else if (layoutManager instanceof StaggeredGridLayoutManager)
	{
		type = 2;
	}
	switch (type)
	{
		case 0:
			if (complete == false)
				return ((GridLayoutManager)layoutManager).findFirstVisibleItemPosition();
			else
				return ((GridLayoutManager)layoutManager).findFirstCompletelyVisibleItemPosition();
		case 1:
			if (complete == false)
				return ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
			else
				return ((LinearLayoutManager)layoutManager).findFirstCompletelyVisibleItemPosition();
		case 2:
			StaggeredGridLayoutManager sgl = ((StaggeredGridLayoutManager)layoutManager);
			// The library fills one entry per span into this array.
			int[] firstVisibles = new int[sgl.getSpanCount()];
			int[] positions;
			if (complete == false)
				positions = sgl.findFirstVisibleItemPositions(firstVisibles);
			else
				positions = sgl.findFirstCompletelyVisibleItemPositions(firstVisibles);
			// The earliest position over all spans. For example, spans at 4, 2 and 7 give 2. A
			// span entry of -1 (a span with no such item) is passed over.
			return findMin(positions);
		default:
			return -1;
	}
}
private int lastVisibleItemPosition(boolean complete) {
	int type = -1;
	RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
	if (layoutManager instanceof GridLayoutManager)
	{
		type = 0;
	}
	else if (layoutManager instanceof LinearLayoutManager)
	{
		type = 1;
	}
	else if (layoutManager instanceof StaggeredGridLayoutManager)
	{
		type = 2;
	}
	switch (type) {
		case 0:
			if (complete == false)
				return ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
			else
				return ((GridLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
		case 1:
			if (complete == false)
				return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
			else
				return ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
		case 2:
			StaggeredGridLayoutManager sgl = ((StaggeredGridLayoutManager) layoutManager);
			int[] lastVisibleItemPositions = new int[sgl.getSpanCount()];
			int[] positions;
			if (complete == false)
				positions = sgl.findLastVisibleItemPositions(lastVisibleItemPositions);
			else
				positions = sgl.findLastCompletelyVisibleItemPositions(lastVisibleItemPositions);
			// The latest position over all spans.
			return findMax(positions);
		default:
			return -1;
	}
}
private int findMax(int[] lastVisibleItemPositions) {
	// Seeded with the first entry. A -1 entry can never beat a real position, because real
	// positions are at least 0. For example, [-1, 9, 6] gives 9, and all -1 gives -1.
	int max = lastVisibleItemPositions[0];
	for (int value : lastVisibleItemPositions) {
		if (value > max)
			max = value;
	}
	return max;
}
/**
 * The least entry other than -1 (NO_POSITION); -1 only when every entry is -1.
 */
private int findMin(int[] positions){
	int min = -1;
	for (int value:positions){
		// For example, [-1, 5, 3] keeps 5 first (min was -1), then 3, and returns 3.
		if (value != -1 && (min == -1 || value < min))
			min = value;
	}
	return min;
}
//annotation------Amir_RVUtils------
public Amir_RVUtils getUtils(){
	return new Amir_RVUtils();
}

public void setScrollingTouchSlop(int slopConstant)
{
	rv.setScrollingTouchSlop(slopConstant);
}
public int ComputeScrollExtent(boolean horizontal){
	// `horizontal` picks the axis, and the vertical value is the default.
	if (horizontal)
		return rv.computeHorizontalScrollExtent();
	return rv.computeVerticalScrollExtent();
}
public int ComputeScrollOffset(boolean horizontal){
	if (horizontal)
		return rv.computeHorizontalScrollOffset();
	return rv.computeVerticalScrollOffset();
}
public int ComputeScrollRange(boolean horizontal){
	if (horizontal)
		return rv.computeHorizontalScrollRange();
	return rv.computeVerticalScrollRange();
}

public void setItemAnimator(RecyclerView.ItemAnimator animator){
	rv.setItemAnimator(animator);
}
/**
 * Installs a new default animator, replacing any animator set through `setItemAnimator`.
 */
public void DefaultItemAnimator(){
	rv.setItemAnimator(new DefaultItemAnimator());
}
/**
 * Returns the maximum fling velocity used by this RecyclerView.
 */
public int getFlingVelocityMax(){
	return rv.getMaxFlingVelocity();
}
public int getFlingVelocityMin(){
	return rv.getMinFlingVelocity();
}
public boolean getHasNestedScrollingParent(){
	return rv.hasNestedScrollingParent();
}
public boolean getNestedScrollingEnabled(){
	return rv.isNestedScrollingEnabled();
}
public void setNestedScrollingEnabled(boolean SetTo){
	rv.setNestedScrollingEnabled(SetTo);
}
public void InvalidateItemDecorations(){
	rv.invalidateItemDecorations();
}
public boolean getIsAnimating(){
	return rv.isAnimating();
}
public boolean getIsAttachedToWindow(){
	return rv.isAttachedToWindow();
}
public boolean getIsComputingLayout(){
	return rv.isComputingLayout();
}
public boolean getLayoutFrozen(){
	return rv.isLayoutFrozen();
}
/**
 * While frozen, `rv` does not lay out or scroll.
 */
public void setLayoutFrozen(boolean v){
	rv.setLayoutFrozen(v);
}
public void setClipToPadding(boolean Bol){
	rv.setClipToPadding(Bol);
}
public boolean getClipToPadding(){
	return rv.getClipToPadding();
}
public void setPreserveFocusAfterLayout(boolean v){
	rv.setPreserveFocusAfterLayout(v);
}
public boolean getPreserveFocusAfterLayout(){
	return rv.getPreserveFocusAfterLayout();
}
public void setItemViewCacheSize(int v){
	rv.setItemViewCacheSize(v);
}
public RecyclerView.ItemAnimator getItemAnimator(){
	return rv.getItemAnimator();
}
public ItemAnimatorManager getItemAnimatorManager(){
	return new ItemAnimatorManager(rv);
}
/**
 * Scroll-bar, fading-edge and over-scroll settings on `rv`. A new `ScrollBarSettings` is built
 * around `rv` for each drawable or track call, so this object holds no state of its own.
 */
public class ScrollBar
{
	/**
	 * Value.
	 */
	@SuppressWarnings("unused")
	public static final int SCROLLBARS_INSIDE_INSET = View.SCROLLBARS_INSIDE_INSET;
	/**
	 * Value.
	 */
	@SuppressWarnings("unused")
	public static final int SCROLLBARS_INSIDE_OVERLAY = View.SCROLLBARS_INSIDE_OVERLAY;
	/**
	 * Value.
	 */
	@SuppressWarnings("unused")
	public static final int SCROLLBARS_OUTSIDE_INSET = View.SCROLLBARS_OUTSIDE_INSET;
	/**
	 * Value.
	 */
	@SuppressWarnings("unused")
	public static final int SCROLLBARS_OUTSIDE_OVERLAY = View.SCROLLBARS_OUTSIDE_OVERLAY;
	/**
	 * Value.
	 */
	@SuppressWarnings("unused")
	public static final int SCROLLBAR_POSITION_DEFAULT = View.SCROLLBAR_POSITION_DEFAULT;
	/**
	 * Value.
	 */
	@SuppressWarnings("unused")
	public static final int SCROLLBAR_POSITION_LEFT = View.SCROLLBAR_POSITION_LEFT;
	/**
	 * Value.
	 */
	@SuppressWarnings("unused")
	public static final int SCROLLBAR_POSITION_RIGHT = View.SCROLLBAR_POSITION_RIGHT;

	/**
	 * Always Showing the OverScroll_Effect.
	 */
	@SuppressWarnings("unused")
	public static final int OVER_SCROLL_ALWAYS = View.OVER_SCROLL_ALWAYS;
	/**
	 * Showing the OverScroll_Effect If Content_Scrolls.
	 */
	@SuppressWarnings("unused")
	public static final int OVER_SCROLL_IF_CONTENT_SCROLLS = View.OVER_SCROLL_IF_CONTENT_SCROLLS;
	/**
	 * Never Showing the OverScroll_Effect.
	 */
	@SuppressWarnings("unused")
	public static final int OVER_SCROLL_NEVER = View.OVER_SCROLL_NEVER;

	public void setScrollBarDelayBeforeFade(int v){
		rv.setScrollBarDefaultDelayBeforeFade(v);
	}
	public int getScrollBarDelayBeforeFade(){
		return rv.getScrollBarDefaultDelayBeforeFade();
	}
	public void setHorizontalFadingEdgeEnabled(boolean v){
		rv.setHorizontalFadingEdgeEnabled(v);
	}
	public boolean getHorizontalFadingEdgeEnabled(){
		return rv.isHorizontalFadingEdgeEnabled();
	}
	public void setHorizontalScrollBarEnabled(boolean v1){
		rv.setHorizontalScrollBarEnabled(v1);
	}
	public boolean getHorizontalScrollBarEnabled(){
		return rv.isHorizontalScrollBarEnabled();
	}
	public void setVerticalFadingEdgeEnabled(boolean v){
		rv.setVerticalFadingEdgeEnabled(v);
	}
	public boolean getVerticalFadingEdgeEnabled(){
		return rv.isVerticalFadingEdgeEnabled();
	}
	public void setVerticalScrollBarEnabled(boolean v){
		rv.setVerticalScrollBarEnabled(v);
	}
	public boolean getVerticalScrollBarEnabled(){
		return rv.isVerticalScrollBarEnabled();
	}
	public void setVerticalScrollbarPosition(int posi){
		rv.setVerticalScrollbarPosition(posi);
	}
	public int getVerticalScrollbarPosition(){
		return rv.getVerticalScrollbarPosition();
	}
	public void setScrollbarFadingEnabled(boolean v){
		rv.setScrollbarFadingEnabled(v);
	}
	public boolean getScrollbarFadingEnabled(){
		return rv.isScrollbarFadingEnabled();
	}
	public void setScrollBarSize(int SizePixel){
		rv.setScrollBarSize(SizePixel);
	}
	public int getScrollBarSize(){
		return rv.getScrollBarSize();
	}
	//annotation------Drawable------
	public void setVerticalScrollbarThumbDrawable(Drawable drawable){
		new ScrollBarSettings(rv).setVerticalThumbDrawable(drawable);
	}
	public void setVerticalScrollbarTrackDrawable(Drawable drawable){
		new ScrollBarSettings(rv).setVerticalTrackDrawable(drawable);
	}
	public void setHorizontalScrollbarThumbDrawable(Drawable drawable){
		new ScrollBarSettings(rv).setHorizontalThumbDrawable(drawable);
	}
	public void setHorizontalScrollbarTrackDrawable(Drawable drawable){
		new ScrollBarSettings(rv).setHorizontalTrackDrawable(drawable);
	}
	public void setAlwaysDrawHorizontalScrollbarTrack(boolean v1)
	{
		new ScrollBarSettings(rv).setAlwaysDrawHorizontalTrack(v1);
	}
	public void setAlwaysDrawVerticalScrollbarTrack(boolean v1)
	{
		new ScrollBarSettings(rv).setAlwaysDrawVerticalTrack(v1);
	}
	public boolean getAlwaysDrawVerticalScrollbarTrack(){
		return new ScrollBarSettings(rv).getAlwaysDrawVerticalTrack();
	}
	public boolean getAlwaysDrawHorizontalScrollbarTrack(){
		return new ScrollBarSettings(rv).getAlwaysDrawHorizontalTrack();
	}
	public void setScrollBarAlpha(int Alpha){
		new ScrollBarSettings(rv).setAlpha(Alpha);
	}
	public void setScrollBarStyle(int style){
		rv.setScrollBarStyle(style);
	}
	public void setOverScrollMode(int Mode)
	{
		rv.setOverScrollMode(Mode);
	}
	public int getOverScrollMode(){
		return rv.getOverScrollMode();
	}
}
/**
 * Returns a new wrapper on each call. Every wrapper acts on the same `rv`.
 */
public ScrollBar getScrollSettings(){
	return new ScrollBar();
}
public void StartNestedScroll(int axes){
	rv.startNestedScroll(axes);
}
public void StopNestedScroll(){
	rv.stopNestedScroll();
}
public void StopScroll(){
	rv.stopScroll();
}
public void SwapAdapter(RecyclerView.Adapter adapter,boolean RemoveAndRecycleExistingViews)
{
	// Unlike `setAdapter`, this keeps the view pool unless the flag asks for existing views to be
	// removed and recycled.
	rv.swapAdapter(adapter,RemoveAndRecycleExistingViews);
}
public boolean getCanScrollHorizontally(){
	// A layout manager must be set, or this throws.
	return rv.getLayoutManager().canScrollHorizontally();
}
public boolean getCanScrollVertically(){
	return rv.getLayoutManager().canScrollVertically();
}
/**
 * Replaces any fling listener on `rv`, including one set by a snap helper. `OnFlingSub` decides
 * whether a fling runs when the event gives no result.
 */
public void FlingListener(final boolean OnFlingSub)
{
	rv.setOnFlingListener(new RecyclerView.OnFlingListener(){
		boolean flinging;

		@Override
		public boolean onFling(int velocityX, int velocityY) {
			// rv.fling below asks this listener again; false then lets RecyclerView fling itself.
			if (flinging) return false;
			// Stays null when the sub is absent, so the fallback below decides the outcome.
			Object result = null;
			if (ba.subExists(ev + "_onfling"))
			{
				result = ba.raiseEvent(this,ev + "_onfling", velocityX,velocityY);
			}
			flinging = true;
			try {
				// The event's returned value wins whenever there is one. Otherwise `OnFlingSub`
				// true runs `rv.fling` and returns its outcome, and false returns false so `rv`
				// handles the fling as usual.
				return (Boolean)(result != null ? result : (OnFlingSub ? rv.fling(velocityX,velocityY) : false));
			} finally {
				// Cleared in `finally` so the flag cannot stay set if the fling throws.
				flinging = false;
			}
		}
	});
}
public boolean getHasPendingAdapterUpdates(){
	return rv.hasPendingAdapterUpdates();
}
/**
 * @return The baseline of the RecyclerView.
 */
public int getBaseline(){
	return rv.getBaseline();
}

public void OffsetChildrenHorizontal(int dx){
	rv.offsetChildrenHorizontal(dx);
}
public void OffsetChildrenVertical(int dy)
{
	rv.offsetChildrenVertical(dy);
}
public void setClickable(boolean clickable){
	rv.setClickable(clickable);
}
public boolean getClickable(){
	return rv.isClickable();
}
public void setLongClickable(boolean longClickable){
	rv.setLongClickable(longClickable);
}
public boolean getLongClickable(){
	return rv.isLongClickable();
}
public void setMotionEventSplitting(boolean splitMotionEvents){
	rv.setMotionEventSplittingEnabled(splitMotionEvents);
}
public boolean getMotionEventSplitting(){
	return rv.isMotionEventSplittingEnabled();
}
//annotation------Listeners------
public void ItemOffsetsListener(boolean set){
	// Adds at most one offsets decoration however often it is called with true.
	if (set){
	if (itemoffsets == null) {
		itemoffsets = new ItemOffsets(ba,ev);
		rv.addItemDecoration(itemoffsets);
	}
	}else{
		if (itemoffsets != null)
			rv.removeItemDecoration(itemoffsets);
		// Cleared so that a later call with true builds and adds a fresh decoration.
		itemoffsets = null;
	}
}
public void UpdateViews(){
	// Visits only attached children, so off-screen items raise no event.
	for (int i = 0; i<rv.getChildCount();i++){
		final View v = rv.getChildAt(i);
		final RecyclerView.ViewHolder vh = rv.getChildViewHolder(v);
		// The ViewHolder is the sender. The position is `NO_POSITION` (-1) while the holder's
		// position is not yet known.
		ba.raiseEvent(vh,this.ev + "_onupdateviews",v,vh.getAdapterPosition());
	}
}
public Listeners getListeners(){
	// Returns a new wrapper around `rv` on every call.
	return new Listeners(rv);
}
}
