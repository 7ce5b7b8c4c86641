/*
 * Applies a 0.3 scale rate to every view in the given map, and changes no size or position beyond
 * that.
 */
package smart.anime.profile.picture.maker.best.cute.girl.boy.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_qmadfpx417 {
  public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int layoutWidth, int layoutHeight, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
  }
}
