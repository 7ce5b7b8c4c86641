// Stand-in for the B4A runtime's ServiceHelper: the starter module runs before the first activity.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		private static Context startedFor;

		/**
		 * Once a process (an application context): main's process globals, then the starter
		 * module's service_create; then the activity goes on (true).
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isService) {
			Context app = activity.getApplicationContext();
			if (startedFor == app)
				return true;
			startedFor = app;
			String pkg = app.getPackageName();
			try {
				Class.forName(pkg + ".main").getMethod("initializeProcessGlobals").invoke(null);
				Class<?> starter = Class.forName(pkg + ".starter");
				BA ba = new BA(app, null, null, pkg, pkg + ".starter");
				ba.loadHtSubs(starter);
				starter.getField("processBA").set(null, ba);
				ba.raiseEvent2(null, true, "service_create", false);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			return true;
		}
	}
}
