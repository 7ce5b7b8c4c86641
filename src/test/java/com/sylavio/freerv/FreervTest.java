/*
 * Robolectric tests of the Amir_RecyclerView library. They run against a BA whose module is M, so
 * the view's events call M's _rv_ subs. Each test builds its views under a BALayout root of a
 * fresh activity and changes them. It then runs lay() before it checks any child, because
 * RecyclerView makes item views only while it lays out. M records events as strings in log, and
 * its count and off fields set the item count and the top offset that the subs return.
 */
package com.sylavio.freerv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class FreervTest {
	/** The module whose subs the BA calls; prefix "rv". */
	public static class M {
		/**
		 * count is the item count the adapter reports; off is the top inset set by
		 * _rv_getitemoffsets.
		 */
		public int count = 3, off;
		public BA ba;
		public boolean holderOk = true;
		public final List<String> log = new ArrayList<>();
		public int _rv_getitemcount() { return count; }
		public void _rv_oncreateviewholder(PanelWrapper p, int t) { log.add("create" + t); }
		public void _rv_onbindviewholder(PanelWrapper p, int pos) {
			p.getObject().setTag(pos);
			// Checks that GetViewHolder, called during a bind, returns the holder of the panel
			// being bound; with &=, one failure keeps it false.
			holderOk &= new Amir_RVUtils().GetViewHolder(ba).getObject().itemView == p.getObject();
		}
		/**
		 * Alternating types 0 and 1 make the adapter create both holder types, logged as create0
		 * and create1.
		 */
		public int _rv_getitemviewtype(int pos) { return pos % 2; }
		/**
		 * Ids are 100 plus the position, so position 2 gives the 102 checked in adapterEvents.
		 */
		public long _rv_getitemid(int pos) { return 100 + pos; }
		public void _rv_onitemclick(PanelWrapper p, int pos) { log.add("click" + pos); }
		public void _rv_onitemlongclick(PanelWrapper p, int pos) { log.add("long" + pos); }
		/**
		 * a is the MotionEvent action, so an ACTION_UP (1) on item 1 logs touch1,1.
		 */
		public void _rv_onitemtouch(PanelWrapper p, int pos, int a, float x, float y) { log.add("touch" + pos + "," + a); }
		public void _rv_onviewrecycled(PanelWrapper p, int pos) { log.add("recycled"); }
		public void _rv_getitemoffsets(Rect r, int pos) { r.top = off; }
		public void _rv_onscrolled(int dx, int dy) { log.add("scrolled" + dy); }
		public void _rv_onchanged() { log.add("changed"); }
		public void _rv_onitemrangeinserted(int s, int c) { log.add("ins" + s + "," + c); }
		public void _rv_onitemrangeremoved(int s, int c) { log.add("rem" + s + "," + c); }
		public void _rv_onitemrangechanged(int s, int c) { log.add("chg" + s + "," + c); }
	}

	M m = new M();
	BA ba;
	Activity act;
	BALayout root;

	@Before
	public void setUp() {
		act = Robolectric.buildActivity(Activity.class).setup().get();
		root = new BALayout(act);
		act.setContentView(root);
		// The outer BA runs m's subs under the name m, on an inner BA built from the activity;
		// m.ba lets the bind sub reach GetViewHolder.
		ba = m.ba = new BA(new BA(act, null, null, act.getPackageName(), "t"), m, "m");
	}

	/**
	 * A vertical list of 400 by 800 placed at (0, top) in root.
	 */
	Amir_RecyclerView rv(int top) {
		Amir_RecyclerView a = new Amir_RecyclerView();
		a.Initializer(ba, "RV").ListView().Build();
		a.AddToParent(root, 0, top, 400, 800);
		return a;
	}

	void lay() {
		// Posted work runs first, then an exact 1000 by 1000 measure and layout makes the
		// RecyclerView create its children.
		shadowOf(Looper.getMainLooper()).idle();
		int s = MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY);
		root.measure(s, s);
		root.layout(0, 0, 1000, 1000);
	}

	@Test
	public void designerCreate() {
		for (String type : new String[] {"ListView", "GridView", "StaggeredGridView"}) {
			PanelWrapper base = new PanelWrapper();
			base.Initialize(ba, "base");
			ColorDrawable bg = new ColorDrawable(Color.RED);
			base.setBackground(bg);
			root.addView(base.getObject(), new BALayout.LayoutParams(10, 20, 300, 400));
			Map p = new Map();
			p.Initialize();
			Object[] kv = {"Layout", type, "Orientation", "Horizontal", "ReverseLayout", false, "StackFromEnd", false,
					"Count", 3, "SnapHelper", "PagerSnapHelper", "LayoutDirection", "RTL", "Adapter", true};
			for (int i = 0; i < kv.length; i += 2)
				p.Put(kv[i], kv[i + 1]);
			Amir_RecyclerView a = new Amir_RecyclerView();
			a._initialize(ba, null, "rv");
			a.DesignerCreateView(base, null, p);
			RecyclerView r = a.getObject();
			// DesignerCreateView puts the recycler in place of the base panel: the base is
			// detached, and the recycler takes its parent, bounds and background.
			assertNull(base.getObject().getParent());
			assertSame(root, r.getParent());
			assertEquals(Arrays.asList(10, 20, 300, 400), Arrays.asList(a.getLeft(), a.getTop(), a.getWidth(), a.getHeight()));
			assertSame(bg, r.getBackground());
			// The replace calls map the designer names to manager class names, for example
			// GridView to GridLayoutManager and ListView to LinearLayoutManager.
			assertEquals(type.replace("View", "LayoutManager").replace("List", "Linear"), a.getUtils().GetRVLayoutName(r));
			// The Count of 3 is the span count of both grids, while the list reports 1.
			assertEquals(type.equals("ListView") ? 1 : 3, a.getLayoutSpanCount());
			assertTrue(a.getCanScrollHorizontally());
			assertTrue(r.getOnFlingListener() instanceof PagerSnapHelper);
			assertEquals(View.LAYOUT_DIRECTION_RTL, r.getRawLayoutDirection());
			lay();
			// In an RTL horizontal layout, item 0 starts at the right edge, which is 300, the
			// view's width.
			assertEquals(300, r.findViewHolderForAdapterPosition(0).itemView.getRight());
			assertTrue(r.getAdapter() instanceof Amir_RVAdapter.Amir_RVAdapterWrapper);
		}
	}

	@Test
	public void codeBuilders() {
		Amir_RecyclerView a = new Amir_RecyclerView();
		a.Initializer(ba, "rv").StaggeredGridView(2).Horizontal().Build();
		assertEquals(a.LAYOUT_STAGGERED_GRID, a.getLayoutType());
		assertTrue(a.getCanScrollHorizontally());
		a.SwitchLayout().GridView(4).Build();
		assertEquals(a.LAYOUT_GRID, a.getLayoutType());
		// UpdateLayout changes take effect without a Build call, as the asserts after it show.
		a.UpdateLayout().GridView().SpanCount(5).Horizontal();
		assertEquals(5, a.getLayoutSpanCount());
		assertTrue(a.getCanScrollHorizontally());
		a.SwitchLayout().ListView().StackFromEnd(true).Build();
		a.UpdateLayout().ListView().ReverseLayout(true);
		LinearLayoutManager lm = (LinearLayoutManager) a.getObject().getLayoutManager();
		assertEquals(a.LAYOUT_LINEAR, a.getLayoutType());
		assertTrue(lm.getStackFromEnd() && lm.getReverseLayout() && a.getCanScrollVertically());
	}

	@Test
	public void adapterEvents() {
		Amir_RecyclerView a = rv(0);
		a.DefaultAdapter();
		lay();
		RecyclerView r = a.getObject();
		assertEquals(3, r.getChildCount());
		assertEquals(Arrays.asList(0, 1, 2), Arrays.asList(r.getChildAt(0).getTag(), r.getChildAt(1).getTag(), r.getChildAt(2).getTag()));
		// The default adapter gives items the full 400 px width and a 50 px height.
		assertEquals(Arrays.asList(400, 50), Arrays.asList(r.getChildAt(2).getWidth(), r.getChildAt(2).getHeight()));
		assertEquals(1, r.getAdapter().getItemViewType(1));
		assertEquals(102, r.getAdapter().getItemId(2));
		View v = r.getChildAt(1);
		v.performClick();
		v.performLongClick();
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		assertTrue(m.log.containsAll(Arrays.asList("create0", "create1", "click1", "long1", "touch1,1")));
		m.count = 5;
		// Inserting two items at position 1 moves the old item 1 to position 3, so the same view v
		// now reports click3, long3 and touch3,1.
		r.getAdapter().notifyItemRangeInserted(1, 2);
		lay();
		v.performClick();
		v.performLongClick();
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		assertTrue(m.log.containsAll(Arrays.asList("click3", "long3", "touch3,1")));
		m.count = 1;
		// Shrinking to one item leaves one child and recycles the rest, which is logged as
		// recycled.
		r.getAdapter().notifyDataSetChanged();
		lay();
		assertEquals(1, r.getChildCount());
		assertTrue(m.log.contains("recycled"));
	}

	@Test
	public void loopModes() {
		Amir_RecyclerView a = rv(0);
		RecyclerView r = a.getObject();
		Amir_RVAdapter ad = new Amir_RVAdapter();
		ad.Initialize(ba, "rv", ad.LOOP_BOTTOM);
		ad.IntoRecyclerView(r);
		m.count = 5;
		lay();
		// LOOP_BOTTOM reports Integer.MAX_VALUE items and maps each position modulo the real
		// count. With 50 px items, child 12 is position 12, and 12 mod 5 is 2.
		assertEquals(Integer.MAX_VALUE, r.getAdapter().getItemCount());
		assertEquals(2, r.getChildAt(12).getTag());
		assertEquals(2, a.getUtils().GetPositionFromLoop(r.getAdapter(), 12));
		r.getChildAt(12).performClick();
		assertTrue(m.log.contains("click2"));
		ad.Initialize(ba, "rv", ad.LOOP_FULL);
		ad.IntoRecyclerView(r);
		// With no view cache, views scrolled off are rebound, so every child checked below has
		// come through a bind.
		a.setItemViewCacheSize(0);
		m.count = 12;
		lay();
		// LOOP_FULL starts at Integer.MAX_VALUE / 2, which shows item 0. Any position p shows item
		// floorMod(p - s, 12), and this holds on both sides of s after scrolling down 500 and back
		// 100.
		int s = Integer.MAX_VALUE / 2;
		assertEquals(s, a.GetVisibleItemPosition(true, false));
		r.scrollBy(0, 500);
		r.scrollBy(0, -100);
		for (int i = 0; i < r.getChildCount(); i++) {
			View c = r.getChildAt(i);
			assertEquals(Math.floorMod(r.getChildAdapterPosition(c) - s, 12), c.getTag());
		}
	}

	@Test
	@Config(qualifiers = "xhdpi")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void utils() {
		Amir_RecyclerView a = rv(0);
		a.SwitchLayout().GridView(3).Build();
		a.DefaultAdapter();
		m.count = 10;
		lay();
		RecyclerView r = a.getObject();
		Amir_RVUtils u = a.getUtils();
		// Three columns in 400 px give 400 / 3 = 133 px per item.
		assertEquals(133, r.getChildAt(0).getWidth());
		assertTrue(m.holderOk);
		// Ten items in three columns fill the rows 0–2, 3–5, 6–8 and 9. So 2 is in the first row
		// and 3 is not; 9 is in the last row and 7 is not.
		assertTrue(u.IsFirstRow(2, r) && !u.IsFirstRow(3, r) && u.IsLastRow(9, r) && !u.IsLastRow(7, r));
		assertEquals(1, u.GetSpanSize(4, r));
		((GridLayoutManager) r.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			public int getSpanSize(int p) { return p == 9 ? 3 : 1; }
		});
		// With item 9 spanning all three columns, it still sits alone in the last row, and 8 stays
		// in the row of 6 to 8.
		assertTrue(u.IsLastRow(9, r) && !u.IsLastRow(8, r));
		assertEquals(4, u.ViewIndexToAdapterPosition(r, 4));
		assertEquals(4, u.ViewIndexToViewHolder(r, 4).getObject().getAdapterPosition());
		assertSame(r.getChildAt(4), u.GetParentFromItemObject(r, u.ViewIndexToItemObject(r, 4)).getObject());
		// The default adapter does not loop, and GetLoopPosition returns -1 for it here.
		assertEquals(-1, u.GetLoopPosition(r.getAdapter(), 0, 0));
		TextView tv = new TextView(act);
		tv.setLayoutParams(new BALayout.LayoutParams(0, 0, 200, -2));
		tv.setText("abcdef");
		// The text width must match Paint.measureText within half a pixel.
		assertEquals(tv.getPaint().measureText("abcdef"), u.GetTextWidth(tv), 0.5);
		assertTrue(u.GetTextHeight(tv, "a\nb\nc") > u.GetTextHeight(tv, "a"));
	}

	@Test
	public void adapterDataObserver() {
		Amir_RecyclerView a = rv(0);
		a.DefaultAdapter().EnableAdapterDataObserver();
		m.count = 5;
		lay();
		AdapterData d = a.getAdapter2();
		assertEquals(5, d.getItemCount());
		assertEquals(103, d.ItemId(3));
		m.log.clear();
		d.NotifyDataItemRangeInserted(2, 3);
		d.NotifyItemRemoved(1);
		d.NotifyDataItemChanged(0);
		d.NotifyItemChanged2(4, "x");
		d.NotifyDataSetChanged();
		// Each notify reaches the observer in call order. A range insert of 3 at 2 logs ins2,3,
		// and a single removal or change logs a count of 1; a change with a payload is logged as a
		// plain change.
		assertEquals(Arrays.asList("ins2,3", "rem1,1", "chg0,1", "chg4,1", "changed"), m.log);
	}

	@Test
	public void scrollVisibleCentre() {
		Amir_RecyclerView a = rv(100);
		a.DefaultAdapter();
		m.count = 100;
		lay();
		a.ScrollToPosition(20);
		lay();
		// The list sits at top 100 and is 800 px tall, so it ends at 900, inside the 1000 px root.
		// ScrollToPosition(20) scrolls only until item 20 is fully shown, so it ends at the bottom
		// edge. With 50 px items, items 5 to 20 are then shown in full.
		assertEquals(5, a.GetVisibleItemPosition(true, true));
		assertEquals(20, a.GetVisibleItemPosition(false, false));
		// The centre at 400 px falls in item 5 + 400 / 50 = 13.
		assertEquals(13, a.getCenterItemPosition());
		assertEquals(13, a.getObject().getChildAdapterPosition(a.getCenterItemView()));
		a.ScrollBy(0, 25);
		assertTrue(m.log.contains("scrolled25"));
		// After 25 px, item 5 is half hidden, so the first fully shown item is 6.
		assertEquals(6, a.GetVisibleItemPosition(true, true));
		a.FlingListener(true);
		assertTrue(a.Fling(0, 5000));
		// Five seconds of looper time lets the fling finish, so the list is idle and has moved
		// past item 6.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(RecyclerView.SCROLL_STATE_IDLE, a.getObject().getScrollState());
		assertTrue(a.GetVisibleItemPosition(true, true) > 6);
	}

	@Test
	public void scrollBarSettings() {
		Amir_RecyclerView a = rv(0);
		Amir_RecyclerView.ScrollBar sb = a.getScrollSettings();
		sb.setScrollBarSize(12);
		ShapeDrawable thumb = new ShapeDrawable(), h = new ShapeDrawable();
		sb.setVerticalScrollbarThumbDrawable(thumb);
		sb.setVerticalScrollbarTrackDrawable(new ShapeDrawable());
		sb.setAlwaysDrawVerticalScrollbarTrack(true);
		assertTrue(sb.getAlwaysDrawVerticalScrollbarTrack());
		assertFalse(sb.getAlwaysDrawHorizontalScrollbarTrack());
		// Scaling alpha to 128 wraps the drawables, and h, which is set afterwards, gets the same
		// scale. With fading off, a draw passes 255, so both end at 255 * 128 / 255 = 128.
		sb.setScrollBarAlpha(128);
		sb.setHorizontalScrollbarThumbDrawable(h);
		sb.setScrollbarFadingEnabled(false);
		lay();
		a.getObject().draw(new Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)));
		assertEquals(Arrays.asList(128, 128), Arrays.asList(thumb.getAlpha(), h.getAlpha()));
		// The view holds the wrapper, and the thumb that was set stays inside it.
		assertSame(thumb, ((DrawableWrapper) a.getObject().getVerticalScrollbarThumbDrawable()).getDrawable());
		// The always-draw flag survives the drawable changes because it is kept by the view's
		// ScrollBarDrawable, not by the track.
		assertTrue(sb.getAlwaysDrawVerticalScrollbarTrack());
	}

	@Test
	public void itemOffsets() {
		m.off = 7;
		Amir_RecyclerView a = rv(0);
		a.DefaultAdapter();
		lay();
		// With off = 7, each item is inset 7 px at the top, so item 1 starts at 7 + 50 + 7 = 64.
		// When the listener is removed, it starts at 50.
		assertEquals(64, a.getObject().getChildAt(1).getTop());
		a.ItemOffsetsListener(false);
		lay();
		assertEquals(50, a.getObject().getChildAt(1).getTop());
	}

	@Test
	public void filterSearchList() {
		List<Object> all = Arrays.asList("anime", "Banana", "cat", 12);
		// Matching ignores case, so AN finds anime and Banana. The number 12 is matched by its
		// String.valueOf text.
		assertEquals(Arrays.asList("anime", "Banana"), new Amir_RVUtils().FilterSearchList("AN", all).getObject());
		assertEquals(Arrays.asList(12), new Amir_RVUtils().FilterSearchList("1", all).getObject());
	}
}
