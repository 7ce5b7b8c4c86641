// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd: a local native ad whose texts and pictures are made from its unit id.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class UnifiedNativeAd {
	private final String adUnitId;
	private final Image icon;
	private final List<Image> images = new ArrayList<Image>();

	public UnifiedNativeAd(String adUnitId) {
		this.adUnitId = adUnitId;
		int rgb = adUnitId.hashCode() & 0xFFFFFF;
		icon = new Image(new ColorDrawable(0xFF000000 | rgb));
		images.add(new Image(new ColorDrawable(0xFF000000 | (~rgb & 0xFFFFFF))));
	}

	public String getHeadline() {
		return "Ad " + adUnitId;
	}

	public String getBody() {
		return "Sponsored by " + adUnitId;
	}

	public String getCallToAction() {
		return "Open";
	}

	public Image getIcon() {
		return icon;
	}

	public List<Image> getImages() {
		return images;
	}

	/** These local ads carry no video, so there is no video controller. */
	public Object getVideoController() {
		return null;
	}

	public static class Image {
		private final Drawable drawable;

		public Image(Drawable drawable) {
			this.drawable = drawable;
		}

		public Drawable getDrawable() {
			return drawable;
		}
	}

	public interface OnUnifiedNativeAdLoadedListener {
		void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
	}
}
