// Stand-in for the Google Mobile Ads SDK's MediaView: a plain FrameLayout that UnifiedNativeAdView fills with the ad's main image.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
	public MediaView(Context context) {
		super(context);
	}
}
