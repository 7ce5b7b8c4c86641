package com.sylavio.freerv.utils;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;

/**
 * Returned by Amir_RecyclerView.getListeners for the given RecyclerView.
 */
@BA.ShortName("Listeners")
public class Listeners {
	RecyclerView rv;

	/**
	 * Stores the view as given, with no check, so these listeners stay bound to one view.
	 */
	public Listeners(RecyclerView rv) {
		this.rv = rv;
	}
}
