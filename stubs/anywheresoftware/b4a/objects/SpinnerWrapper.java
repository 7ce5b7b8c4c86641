// Stand-in for the B4A runtime's SpinnerWrapper: a Spinner of texts; choosing an item raises
// <event>_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<Object> adapter;
	private int reported = -1;

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new Spinner(ba.context));
		adapter = new ArrayAdapter<Object>(ba.context, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		getObject().setAdapter(adapter);
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == reported)
					return;
				reported = position;
				ba.raiseEvent(getObject(), eventName + "_itemclick", position, adapter.getItem(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		super.innerInitialize(ba, eventName, true);
	}

	public void Clear() {
		adapter.clear();
	}

	public void AddAll(List items) {
		adapter.addAll(items.getObject());
	}

	/** Selecting by code raises no event. */
	public void setSelectedIndex(int index) {
		reported = index;
		getObject().setSelection(index);
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}
}
