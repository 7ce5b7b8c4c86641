package com.sylavio.freerv.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;

/**
 * The scroll bar drawables of a RecyclerView, through View's scroll bar drawable methods (API 29+).
 * <p>
 * Always-draw-track is kept by the view's ScrollBarDrawable, which has no public API: it is
 * reached as the callback that the view's scroll bar setters give each drawable, and its
 * setAlwaysDraw/getAlwaysDraw methods are called by reflection.
 * <p>
 * Each time the view draws its scroll bars it sets its ScrollBarDrawable's alpha (255, or the fade
 * value), which passes it on to the four drawables. So setAlpha wraps the four drawables in an
 * AlphaScaled, which scales each alpha it is given; the drawables set afterwards are wrapped with
 * the same scale.
 */
public class ScrollBarSettings {
	private static final int VERTICAL_THUMB = 0;
	private static final int VERTICAL_TRACK = 1;
	private static final int HORIZONTAL_THUMB = 2;
	private static final int HORIZONTAL_TRACK = 3;

	RecyclerView rv;

	public ScrollBarSettings(RecyclerView rv) {
		this.rv = rv;
	}

	public void setVerticalThumbDrawable(Drawable drawable) {
		set(VERTICAL_THUMB, drawable);
	}
	public void setVerticalTrackDrawable(Drawable drawable) {
		set(VERTICAL_TRACK, drawable);
	}
	public void setHorizontalThumbDrawable(Drawable drawable) {
		set(HORIZONTAL_THUMB, drawable);
	}
	public void setHorizontalTrackDrawable(Drawable drawable) {
		set(HORIZONTAL_TRACK, drawable);
	}

	/**
	 * When true, the track is drawn even while the content does not scroll (no thumb is drawn
	 * then).
	 */
	public void setAlwaysDrawVerticalTrack(boolean always) {
		callScrollBar("setAlwaysDrawVerticalTrack", always);
	}
	public void setAlwaysDrawHorizontalTrack(boolean always) {
		callScrollBar("setAlwaysDrawHorizontalTrack", always);
	}
	public boolean getAlwaysDrawVerticalTrack() {
		return (Boolean) callScrollBar("getAlwaysDrawVerticalTrack", null);
	}
	public boolean getAlwaysDrawHorizontalTrack() {
		return (Boolean) callScrollBar("getAlwaysDrawHorizontalTrack", null);
	}

	/**
	 * 0 (invisible) to 255 (opaque), applied on top of the view's own fading. Empty slots get an
	 * empty AlphaScaled, so a drawable set there later is scaled too.
	 */
	public void setAlpha(int alpha) {
		// Clamped to 0..255, so 300 becomes 255 and -5 becomes 0, and AlphaScaled's product stays
		// in range.
		int scale = Math.max(0, Math.min(255, alpha));
		// The bar's current alpha is pushed into each wrapper at once, so the new scale shows
		// without waiting for the next fade step.
		int current = scrollBar().getAlpha();
		for (int slot = VERTICAL_THUMB; slot <= HORIZONTAL_TRACK; slot++) {
			Drawable d = get(slot);
			AlphaScaled w;
			// An existing wrapper only gets its scale replaced. Wrapping it again would multiply
			// the scales: 128 over 128 gives 64.
			if (d instanceof AlphaScaled) {
				w = (AlphaScaled) d;
				w.scale = scale;
			} else {
				// A null slot gets a wrapper around nothing, which keeps the scale for a drawable
				// set there later.
				w = new AlphaScaled(d, scale);
				put(slot, w);
			}
			w.setAlpha(current);
		}
		rv.invalidate();
	}

	private void set(int slot, Drawable drawable) {
		Drawable old = get(slot);
		// A new drawable inherits the slot's scale, so one set after setAlpha(128) is still drawn
		// at half alpha.
		if (old instanceof AlphaScaled)
			put(slot, new AlphaScaled(drawable, ((AlphaScaled) old).scale));
		else
			put(slot, drawable);
		rv.invalidate();
	}

	private Drawable get(int slot) {
		switch (slot) {
			case VERTICAL_THUMB:
				return rv.getVerticalScrollbarThumbDrawable();
			case VERTICAL_TRACK:
				return rv.getVerticalScrollbarTrackDrawable();
			case HORIZONTAL_THUMB:
				return rv.getHorizontalScrollbarThumbDrawable();
			default:
				return rv.getHorizontalScrollbarTrackDrawable();
		}
	}

	private void put(int slot, Drawable drawable) {
		switch (slot) {
			case VERTICAL_THUMB:
				rv.setVerticalScrollbarThumbDrawable(drawable);
				break;
			case VERTICAL_TRACK:
				rv.setVerticalScrollbarTrackDrawable(drawable);
				break;
			case HORIZONTAL_THUMB:
				rv.setHorizontalScrollbarThumbDrawable(drawable);
				break;
			default:
				rv.setHorizontalScrollbarTrackDrawable(drawable);
				break;
		}
	}

	/**
	 * The view's ScrollBarDrawable (created by the setter if missing): a probe drawable set as the
	 * vertical track gets it as its callback; the old track is then put back.
	 */
	private Drawable scrollBar() {
		Drawable keep = rv.getVerticalScrollbarTrackDrawable();
		Drawable probe = new ColorDrawable(Color.TRANSPARENT);
		// Setting a drawable makes the view's ScrollBarDrawable its callback. That callback is the
		// only way this class reaches that object.
		rv.setVerticalScrollbarTrackDrawable(probe);
		Drawable bar = (Drawable) probe.getCallback();
		// The old track must go back, or the transparent probe would stay as the track.
		rv.setVerticalScrollbarTrackDrawable(keep);
		return bar;
	}

	/**
	 * Calls a public method of the ScrollBarDrawable: with one boolean argument, or none when arg
	 * is null.
	 */
	private Object callScrollBar(String method, Boolean arg) {
		Drawable bar = scrollBar();
		try {
			// A null arg means a getter, which changes nothing, so only the setter path
			// invalidates.
			if (arg == null)
				return bar.getClass().getMethod(method).invoke(bar);
			Object r = bar.getClass().getMethod(method, boolean.class).invoke(bar, arg);
			rv.invalidate();
			return r;
		} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
			// Reflection failures are rethrown unchecked, so a platform without these methods
			// fails at the call itself.
			throw new RuntimeException("ScrollBarDrawable." + method + ": " + e, e);
		}
	}

	/**
	 * Draws its drawable (possibly none) with each alpha it is given times scale / 255.
	 */
	static class AlphaScaled extends DrawableWrapper {
		int scale;

		AlphaScaled(Drawable drawable, int scale) {
			super(drawable);
			this.scale = scale;
		}

		@Override
		public void setAlpha(int alpha) {
			// Integer math: alpha 255 with scale 128 gives 128, and alpha 1 with scale 128 gives
			// 0.
			super.setAlpha(alpha * scale / 255);
		}
	}
}
