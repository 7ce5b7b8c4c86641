// Stand-in for the B4A runtime's List: a java.util.List wrapper; SortType sorts user types by a
// public field.
package anywheresoftware.b4a.objects.collections;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import anywheresoftware.b4a.AbsObjectWrapper;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	public void Add(Object item) { getObject().add(item); }
	public void AddAll(List items) { getObject().addAll(items.getObject()); }
	public Object Get(int index) { return getObject().get(index); }
	public int getSize() { return getObject().size(); }

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void SortType(final String fieldName, boolean ascending) throws Exception {
		java.util.List<Object> items = getObject();
		if (items.isEmpty())
			return;
		final Field f = items.get(0).getClass().getField(fieldName);
		Comparator<Object> c = new Comparator<Object>() {
			public int compare(Object a, Object b) {
				try {
					return ((Comparable) f.get(a)).compareTo(f.get(b));
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		};
		Collections.sort(items, ascending ? c : Collections.reverseOrder(c));
	}
}
