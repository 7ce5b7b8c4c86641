// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAdView: a BALayout that registers the asset views and fills them from the ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;

public class UnifiedNativeAdView extends BALayout {
	private View headlineView, bodyView, iconView, mediaView, imageView, callToActionView;

	public UnifiedNativeAdView(Context context) {
		super(context);
	}

	public void setHeadlineView(View v) { headlineView = v; }
	public void setBodyView(View v) { bodyView = v; }
	public void setIconView(View v) { iconView = v; }
	public void setMediaView(MediaView v) { mediaView = v; }
	public void setImageView(View v) { imageView = v; }
	public void setCallToActionView(View v) { callToActionView = v; }

	/** Binds the ad: its texts go to the text views, its icon and first image to the icon, media and image views. */
	public void setNativeAd(UnifiedNativeAd ad) {
		setText(headlineView, ad.getHeadline());
		setText(bodyView, ad.getBody());
		setText(callToActionView, ad.getCallToAction());
		if (ad.getIcon() != null)
			setPicture(iconView, ad.getIcon());
		if (!ad.getImages().isEmpty()) {
			setPicture(mediaView, ad.getImages().get(0));
			setPicture(imageView, ad.getImages().get(0));
		}
	}

	private static void setText(View v, String text) {
		if (v instanceof TextView)
			((TextView) v).setText(text);
	}

	private static void setPicture(View v, UnifiedNativeAd.Image image) {
		if (v instanceof ImageView)
			((ImageView) v).setImageDrawable(image.getDrawable());
		else if (v != null)
			v.setBackground(image.getDrawable());
	}
}
