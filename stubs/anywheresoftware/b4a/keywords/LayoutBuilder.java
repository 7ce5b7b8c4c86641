// Stand-in for the B4A runtime's LayoutBuilder: builds a layout file's views, binds them to the
// module's fields and runs the layout's designer script.
//
// Layout file: the asset <name>.json, a JSON object {"views": [view, ...]}; each view is
//   {"name": "titleLabel", "type": "Label", "parent": "", "left": 10, "top": 10, "width": 300,
//    "height": 40, "text": "", "textSize": 18, "textColor": "#FF000000", "color": "#FFFFFFFF",
//    "typeface": "FontAwesome", "class": "b4a.example3.customlistview", "props": {"Key": value}}
// type: Panel, Label, Button, ImageView, Spinner or CustomView ("class" names the custom view,
// "props" are its designer properties). parent: the name of an earlier Panel, or "" for the root.
// Positions and sizes are in dip; -1 as width or height fills the parent. Only name, type and the
// position are required. A view binds to the module field of the same name (case and a leading
// "_" ignored); its events use the lowercase name.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.view.ViewGroup;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales every position and size by 1 + rate * ((W + H) / density / 750 - 1) of the screen. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double s = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / 750 - 1);
		for (ViewWrapperAndAnchor v : views.values())
			v.vw.SetLayout((int) (v.vw.getLeft() * s), (int) (v.vw.getTop() * s), (int) (v.vw.getWidth() * s), (int) (v.vw.getHeight() * s));
	}

	public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String file, BA ba, ViewGroup root, int width, int height) throws Exception {
		InputStream in = BA.applicationContext.getAssets().open(file + ".json");
		JSONArray list;
		try {
			list = new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONArray("views");
		} finally {
			in.close();
		}
		Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
		HashMap<String, Field> fields = new HashMap<String, Field>();
		for (Field f : module.getClass().getDeclaredFields())
			fields.put(f.getName().replaceFirst("^_", "").toLowerCase(BA.cul), f);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = 0; i < list.length(); i++) {
			JSONObject v = list.getJSONObject(i);
			String name = v.getString("name").toLowerCase(BA.cul);
			String type = v.getString("type");
			String parentName = v.optString("parent", "").toLowerCase(BA.cul);
			PanelWrapper parent = new PanelWrapper();
			int pw = width, ph = height;
			if (parentName.length() == 0) {
				parent.setObject(root);
			} else {
				parent.setObject((ViewGroup) views.get(parentName).vw.getObject());
				pw = parent.getWidth();
				ph = parent.getHeight();
			}
			ViewWrapper<?> w = type.equals("Label") ? new LabelWrapper() : type.equals("Button") ? new ButtonWrapper()
					: type.equals("ImageView") ? new ImageViewWrapper() : type.equals("Spinner") ? new SpinnerWrapper() : new PanelWrapper();
			w.Initialize(ba, type.equals("CustomView") ? "" : name);
			int wd = v.getInt("width") < 0 ? pw : Common.DipToCurrent(v.getInt("width"));
			int ht = v.getInt("height") < 0 ? ph : Common.DipToCurrent(v.getInt("height"));
			parent.AddView(w.getObject(), Common.DipToCurrent(v.getInt("left")), Common.DipToCurrent(v.getInt("top")), wd, ht);
			if (v.has("color"))
				w.setColor(Color.parseColor(v.getString("color")));
			Object bound = w;
			if (w instanceof TextViewWrapper) {
				TextViewWrapper<?> t = (TextViewWrapper<?>) w;
				t.setText(v.optString("text", ""));
				if (v.has("textSize"))
					t.setTextSize((float) v.getDouble("textSize"));
				if (v.has("textColor"))
					t.setTextColor(Color.parseColor(v.getString("textColor")));
				if ("FontAwesome".equals(v.optString("typeface")))
					t.setTypeface(TypefaceWrapper.getFONTAWESOME());
			}
			if (type.equals("CustomView"))
				bound = createCustomView(v, ba, module, name, (PanelWrapper) w);
			views.put(name, new ViewWrapperAndAnchor(w));
			Field f = fields.get(name);
			if (f != null && f.getType().isInstance(bound)) {
				f.setAccessible(true);
				f.set(module, bound);
			}
		}
		try {
			Class.forName(BA.packageName + ".designerscripts.LS_" + file)
					.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
					.invoke(null, views, width, height, Common.Density);
		} catch (ClassNotFoundException e) {
			// a layout without a designer script
		}
		return views;
	}

	/** _initialize(ba, module, event) then the designer-create call of a class or Java custom view. */
	private static Object createCustomView(JSONObject v, BA ba, Object module, String name, PanelWrapper base) throws Exception {
		Class<?> cls = Class.forName(v.getString("class"));
		Object cv = cls.getConstructor().newInstance();
		LabelWrapper lbl = new LabelWrapper();
		lbl.Initialize(ba, "");
		lbl.setText(v.optString("text", ""));
		Map props = new Map();
		props.Initialize();
		JSONObject p = v.optJSONObject("props");
		if (p != null) {
			for (Iterator<String> it = p.keys(); it.hasNext();) {
				String k = it.next();
				props.Put(k, p.get(k));
			}
		}
		if (cv instanceof Common.DesignerCustomView) {
			((Common.DesignerCustomView) cv)._initialize(ba, module, name);
			((Common.DesignerCustomView) cv).DesignerCreateView(base, lbl, props);
		} else {
			cls.getMethod("_initialize", BA.class, Object.class, String.class).invoke(cv, ba, module, name);
			cls.getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class).invoke(cv, base, lbl, props);
		}
		return cv;
	}
}
