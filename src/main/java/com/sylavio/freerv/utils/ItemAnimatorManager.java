package com.sylavio.freerv.utils;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;

/**
 * Returned by Amir_RecyclerView.getItemAnimatorManager for the given RecyclerView.
 */
@BA.ShortName("ItemAnimatorManager")
public class ItemAnimatorManager {
	RecyclerView rv;

	/**
	 * Stores the view as given, with no check, so each manager stays bound to one view.
	 */
	public ItemAnimatorManager(RecyclerView rv) {
		this.rv = rv;
	}
}
