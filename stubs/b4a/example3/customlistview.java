// Stand-in for the xCustomListView class library (b4a.example3.customlistview): a vertical scrolling list of panels inside a designer base panel.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class customlistview {
	private BA ba;
	private String eventName;
	private ViewGroup base;
	private ScrollView scrollView;
	private BALayout items;
	private final ArrayList<View> panels = new ArrayList<View>();
	private final ArrayList<Object> values = new ArrayList<Object>();
	private int itemsHeight;

	/** ba is the BA of the callback module; itemclick events are raised through it. */
	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		return "";
	}

	/** Builds the list inside base (a PanelWrapper placed by the layout loader): a ScrollView holding a BALayout of item panels. */
	public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
		this.base = (ViewGroup) (base instanceof ObjectWrapper ? ((ObjectWrapper<?>) base).getObject() : base);
		scrollView = new ScrollView(ba.context);
		items = new BALayout(ba.context);
		scrollView.addView(items, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
		this.base.addView(scrollView, new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, BALayout.LayoutParams.MATCH_PARENT));
		return "";
	}

	public String _clear() {
		items.removeAllViews();
		panels.clear();
		values.clear();
		setItemsHeight(0);
		return "";
	}

	/** Adds the panel under the last item, at its own height and the list's width. */
	public String _add(B4XViewWrapper panel, Object value) {
		final View v = (View) panel.getObject();
		int height = panel.getHeight();
		if (v.getParent() != null)
			((ViewGroup) v.getParent()).removeView(v);
		// Items sit edge to edge with no divider and props are ignored; xCustomListView spaces
		// items by its divider size.
		items.addView(v, new BALayout.LayoutParams(0, itemsHeight, BALayout.LayoutParams.MATCH_PARENT, height));
		panels.add(v);
		values.add(value);
		setItemsHeight(itemsHeight + height);
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View clicked) {
				int index = panels.indexOf(clicked);
				ba.raiseEvent(customlistview.this, eventName + "_itemclick", index, values.get(index));
			}
		});
		return "";
	}

	private void setItemsHeight(int height) {
		itemsHeight = height;
		items.getLayoutParams().height = height;
		items.requestLayout();
	}

	public B4XViewWrapper _asview() {
		B4XViewWrapper b = new B4XViewWrapper();
		b.setObject(base);
		return b;
	}

	public int _getsize() {
		return panels.size();
	}

	/** The panel that was added at index. */
	public B4XViewWrapper _getpanel(int index) {
		B4XViewWrapper b = new B4XViewWrapper();
		b.setObject(panels.get(index));
		return b;
	}

	/** Scrolls the item to the top of the list. */
	public String _jumptoitem(int index) {
		final int top = ((BALayout.LayoutParams) panels.get(index).getLayoutParams()).top;
		if (items.isLayoutRequested()) {
			// before the next layout pass the ScrollView would clamp the offset to the old height
			scrollView.post(new Runnable() {
				public void run() {
					scrollView.scrollTo(0, top);
				}
			});
		} else {
			scrollView.scrollTo(0, top);
		}
		return "";
	}
}
