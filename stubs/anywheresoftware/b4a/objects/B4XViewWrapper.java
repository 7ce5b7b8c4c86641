// Stand-in for the B4A runtime's B4XViewWrapper (with XUI, B4XFont and B4XBitmapWrapper): a
// cross-platform view handle over an Android view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	private ConcreteViewWrapper view() {
		ConcreteViewWrapper c = new ConcreteViewWrapper();
		c.setObject((View) getObject());
		return c;
	}

	public int getWidth() { return view().getWidth(); }
	public int getHeight() { return view().getHeight(); }
	public void setTag(Object tag) { ((View) getObject()).setTag(tag); }
	public Object getTag() { return ((View) getObject()).getTag(); }

	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		view().SetLayoutAnimated(duration, left, top, width, height);
	}

	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		// Reads the asset <name>.json, where B4A reads a .bal designer file.
		LayoutBuilder.loadLayout(layoutFile, ba, (ViewGroup) getObject(), getWidth(), getHeight());
	}

	public static class XUI {
		/** A transparent panel with the given event name. */
		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			PanelWrapper p = new PanelWrapper();
			p.Initialize(ba, eventName);
			B4XViewWrapper b = new B4XViewWrapper();
			b.setObject(p.getObject());
			return b;
		}

		public B4XFont CreateFont(Typeface typeface, float size) {
			B4XFont f = new B4XFont();
			f.typeface = typeface;
			f.size = size;
			return f;
		}
	}

	public static class B4XFont {
		public Typeface typeface;
		public float size;
	}

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}
}
