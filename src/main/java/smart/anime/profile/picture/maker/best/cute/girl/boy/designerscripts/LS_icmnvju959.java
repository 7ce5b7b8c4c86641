/*
 * Scales all views at rate 0.3, then splits each of two rows into two equal columns with 10dip
 * margins and gap. It also insets one inner view 10dip into each column, with sizes read from
 * views already set above, so the step order matters.
 */
package smart.anime.profile.picture.maker.best.cute.girl.boy.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_icmnvju959 {
  public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int layoutWidth, int layoutHeight, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
  // first row: two equal columns with a 10dip gap and 10dip margins
    views.get("bprqoi675").vw.setWidth((int)((1.0d*layoutWidth - 30d * scale) / 2));
    views.get("gooxmk621").vw.setWidth((views.get("bprqoi675")).vw.getWidth());
    // The right column starts 10dip past the end of the left column, so in the example it sits at
    // left + 495 + 30.
    views.get("gooxmk621").vw.setLeft((int)((views.get("bprqoi675")).vw.getLeft() + (views.get("bprqoi675")).vw.getWidth() + (10d * scale)));
    // The inner view is 20dip narrower than its column and sits 10dip in, so in the example it is
    // 435 wide at left 30.
    views.get("bvdxsm553").vw.setWidth((int)((views.get("bprqoi675")).vw.getWidth() - (20d * scale)));
    views.get("bvdxsm553").vw.setLeft((int)(10d * scale));
    views.get("lblicon_mainuioutput").vw.setWidth((int)((views.get("gooxmk621")).vw.getWidth() - (20d * scale)));
    views.get("lblicon_mainuioutput").vw.setLeft((int)(10d * scale));
  // second row: same two-column split
    views.get("jqkqyl738").vw.setWidth((int)((1.0d*layoutWidth - 30d * scale) / 2));
    views.get("nqmuej353").vw.setWidth((views.get("jqkqyl738")).vw.getWidth());
    views.get("nqmuej353").vw.setLeft((int)((views.get("jqkqyl738")).vw.getLeft() + (views.get("jqkqyl738")).vw.getWidth() + (10d * scale)));
    views.get("lblicon_mainuigift").vw.setWidth((int)((views.get("jqkqyl738")).vw.getWidth() - (20d * scale)));
    views.get("lblicon_mainuigift").vw.setLeft((int)(10d * scale));
    views.get("lblicon_mainuimoreapps").vw.setWidth((int)((views.get("nqmuej353")).vw.getWidth() - (20d * scale)));
    views.get("lblicon_mainuimoreapps").vw.setLeft((int)(10d * scale));
  }
}
