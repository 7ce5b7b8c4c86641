package com.sylavio.freerv;

import android.content.Context;
import android.os.Build;

/**
 * The library's RecyclerView, created by Amir_RecyclerView.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

	/**
	 * Only the Context constructor exists, so this view can be built from code but not inflated
	 * from an XML layout.
	 */
	public RecyclerView(Context context) {
		super(context);
		// View's scroll bar getters read the ScrollBarDrawable whenever the scroll cache exists, and
		// setScrollBarSize or the fading setters create that cache without it. Setting the track to
		// itself creates the drawable now (or keeps the one made from the theme), so the getters
		// that ScrollBarSettings uses are safe after any of those setters.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
			setVerticalScrollbarTrackDrawable(getVerticalScrollbarTrackDrawable());
	}
}
