package com.sylavio.freerv.utils;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("ViewHolderData")
public class ViewHolderData extends AbsObjectWrapper<RecyclerView.ViewHolder> {

	/**
	 * Wraps the holder and returns this object, so the call can be chained after the constructor.
	 */
	public ViewHolderData Initialize(RecyclerView.ViewHolder holder) {
		// Replaces any holder wrapped before, so one ViewHolderData can be reused across calls.
		setObject(holder);
		return this;
	}
}
