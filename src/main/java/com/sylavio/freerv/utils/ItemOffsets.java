package com.sylavio.freerv.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;

/**
 * Hands each item's offsets to the <ev>_getitemoffsets sub. The sub receives the Rect (all zero on
 * entry) and the item's adapter position, and sets the Rect's fields; RecyclerView then insets the
 * item by them. The event's sender is the item's ViewHolder.
 */
public class ItemOffsets extends RecyclerView.ItemDecoration {
	private final BA ba;
	private final String ev;

	public ItemOffsets(BA ba, String ev) {
		this.ba = ba;
		this.ev = ev;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// The position is NO_POSITION (-1) for an item that is being removed or is not yet laid
		// out, so the sub should check it before indexing its data. Offsets left at zero add no
		// space.
		ba.raiseEvent(parent.getChildViewHolder(view), ev + "_getitemoffsets", outRect, parent.getChildAdapterPosition(view));
	}
}
