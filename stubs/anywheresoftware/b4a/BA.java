// Stand-in for the B4A runtime's BA (no registry serves it): the process and activity contexts,
// event raising by sub name, resumable subs and the conversions that the generated code calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Locale cul = Locale.US;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static String packageName;

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final Object eventsTarget;
	public final SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs = new HashMap<String, Method>();
	private boolean activityPaused;
	private Object sender;

	/** Waiting resumable subs: one entry per Common.WaitFor call, used once. */
	private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	/** The process BA of an activity (processBA null) or an activity's own BA (handing events to processBA). */
	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.eventsTarget = null;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		applicationContext = context.getApplicationContext();
		packageName = applicationContext.getPackageName();
	}

	/** The BA of a class module instance: its subs are instance methods of target. */
	public BA(BA parent, Object target, String className) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.vg = parent.vg;
		this.processBA = null;
		this.eventsTarget = target;
		this.sharedProcessBA = parent.sharedProcessBA;
		loadHtSubs(target.getClass());
	}

	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
				htSubs.put(m.getName().toLowerCase(cul), m);
		}
	}

	private BA target() {
		return processBA != null ? processBA : this;
	}

	public boolean subExists(String sub) {
		return target().htSubs.containsKey("_" + sub.toLowerCase(cul));
	}

	public Object getSender() {
		return target().sender;
	}

	public void setActivityPaused(boolean value) {
		target().activityPaused = value;
	}

	public boolean runHook(String hookName, Object target, Object[] args) {
		return false; // the program registers no hooks
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		LogInfo("onActivityResult: request " + requestCode + ", result " + resultCode);
	}

	public void setLastException(Exception e) {
		LogInfo("Error: " + e);
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * Calls the sub _event of this module: first a resumable sub waiting for it, else the sub
	 * itself. A missing sub returns null; events of a paused activity are dropped unless allowed.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		BA t = target();
		String name = event.toLowerCase(cul);
		if (t.activityPaused && !allowDuringPause && t.eventsTarget == null) {
			LogInfo("ignoring event (paused): " + name);
			return null;
		}
		Waiter w = t.takeWaiter(name, sender);
		if (w != null) {
			try {
				w.sub.resume(w.ba, params);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			return null;
		}
		Method m = t.htSubs.get("_" + name);
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + name + " was not found.");
			return null;
		}
		Object old = t.sender;
		t.sender = sender;
		try {
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : t.eventsTarget, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			t.sender = old;
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
			}
		});
	}

	private static class Waiter {
		BA target;
		String event;
		Object sender;
		ResumableSub sub;
		BA ba;
	}

	/**
	 * Common.WaitFor: the next event of that name (from that sender, unless null) resumes sub; of
	 * several subs waiting for one event, the latest (the dialog on top) goes first.
	 */
	public void waitFor(String event, ResumableSub sub, Object sender) {
		Waiter w = new Waiter();
		w.target = target();
		w.event = event.toLowerCase(cul);
		w.sender = sender;
		w.sub = sub;
		w.ba = this;
		synchronized (waiters) {
			waiters.add(w);
		}
	}

	private Waiter takeWaiter(String event, Object sender) {
		synchronized (waiters) {
			for (int i = waiters.size() - 1; i >= 0; i--) {
				Waiter w = waiters.get(i);
				if (w.target == this && w.event.equals(event) && (w.sender == null || w.sender == sender))
					return waiters.remove(i);
			}
		}
		return null;
	}

	public static abstract class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	/** The index of the first value equal to test (numbers by value), or -1. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (test instanceof Number && v instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) v).doubleValue())
					return i;
			} else if (test != null && test.equals(v)) {
				return i;
			}
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}

	/** "[field=value, ...]" over the public fields of a user type. */
	public static String TypeToString(Object o, boolean clazz) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			if (sb.length() > 1)
				sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface ShortName {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Author {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Version {
		float value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Hide {
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Pixel {
	}
}
