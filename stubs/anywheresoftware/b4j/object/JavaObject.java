// Stand-in for the B4A JavaObject library: constructors and methods called by reflection, and
// interface events through a java.lang.reflect.Proxy.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** A class by name; nested classes may be named with dots ("a.b.Outer.Inner"). */
	private static Class<?> classFor(String name) throws ClassNotFoundException {
		String n = name;
		while (true) {
			try {
				return Class.forName(n);
			} catch (ClassNotFoundException e) {
				int dot = n.lastIndexOf('.');
				if (dot < 0)
					throw new ClassNotFoundException(name);
				n = n.substring(0, dot) + "$" + n.substring(dot + 1);
			}
		}
	}

	private static Class<?> boxed(Class<?> c) {
		if (!c.isPrimitive())
			return c;
		return c == int.class ? Integer.class : c == boolean.class ? Boolean.class : c == long.class ? Long.class
				: c == float.class ? Float.class : c == double.class ? Double.class : c == char.class ? Character.class
				: c == short.class ? Short.class : Byte.class;
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			if (args[i] == null ? types[i].isPrimitive() : !boxed(types[i]).isInstance(args[i]))
				return false;
		}
		return true;
	}

	private static Object rethrowCause(InvocationTargetException e) throws Exception {
		Throwable c = e.getCause();
		throw c instanceof Exception ? (Exception) c : new RuntimeException(c);
	}

	public void InitializeNewInstance(String className, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Constructor<?> c : classFor(className).getConstructors()) {
			if (fits(c.getParameterTypes(), a)) {
				try {
					setObject(c.newInstance(a));
				} catch (InvocationTargetException e) {
					rethrowCause(e);
				}
				return;
			}
		}
		throw new NoSuchMethodException("No matching constructor of " + className);
	}

	/** The module's current activity when there is one, else its context. */
	public JavaObject InitializeContext(BA ba) {
		setObject(Common.currentContext(ba));
		return this;
	}

	public Object RunMethod(String methodName, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		Object target = getObject();
		for (Method m : target.getClass().getMethods()) {
			if (m.getName().equals(methodName) && fits(m.getParameterTypes(), a)) {
				try {
					return m.invoke(target, a);
				} catch (InvocationTargetException e) {
					return rethrowCause(e);
				}
			}
		}
		throw new NoSuchMethodException(methodName + " of " + target.getClass().getName());
	}

	public JavaObject RunMethodJO(String methodName, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(methodName, args));
		return jo;
	}

	/**
	 * An implementation of the interface whose calls raise <eventName>_event(methodName, args),
	 * with this object as sender, and return returnValue.
	 */
	public Object CreateEventFromUI(final BA ba, String interfaceName, String eventName, final Object returnValue) throws ClassNotFoundException {
		final String event = eventName.toLowerCase(BA.cul) + "_event";
		final Object sender = getObject();
		return Proxy.newProxyInstance(JavaObject.class.getClassLoader(), new Class<?>[] {classFor(interfaceName)}, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				if (method.getDeclaringClass() == Object.class) {
					if (method.getName().equals("equals"))
						return proxy == args[0];
					return method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "JavaObject event " + event;
				}
				ba.raiseEventFromUI(sender, event, method.getName(), args);
				return returnValue;
			}
		});
	}
}
