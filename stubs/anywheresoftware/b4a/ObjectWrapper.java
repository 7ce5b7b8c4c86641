// Stand-in for the B4A runtime's ObjectWrapper: what AbsObjectWrapper.ConvertToWrapper fills.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
	T getObject();

	void setObject(T object);
}
