// Stand-in for the RSPopupMenu B4A library: an android.widget.PopupMenu anchored on a view, raising <event>_menuitemclick(itemId).
package com.rootsoft.rspopupmenu;

import android.view.MenuItem;
import android.widget.PopupMenu;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class RSPopupMenu extends AbsObjectWrapper<PopupMenu> {
	public void Initialize(final BA ba, String eventName, ConcreteViewWrapper anchor) {
		final String event = eventName.toLowerCase(BA.cul) + "_menuitemclick";
		final PopupMenu menu = new PopupMenu(ba.context, anchor.getObject());
		menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {
				Object handled = ba.raiseEvent(menu, event, item.getItemId());
				return handled instanceof Boolean && (Boolean) handled;
			}
		});
		setObject(menu);
	}

	public void Show() {
		getObject().show();
	}
}
