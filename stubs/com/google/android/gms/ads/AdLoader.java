// Stand-in for the Google Mobile Ads SDK's AdLoader: delivers, on the main looper, a local native ad made from its unit id (no network).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
	/** The "no fill" error code, reported for an empty unit id. */
	private static final int ERROR_CODE_NO_FILL = 3;
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final String adUnitId;
	private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
	private final AdListener adListener;

	private AdLoader(Builder b) {
		adUnitId = b.adUnitId;
		nativeListener = b.nativeListener;
		adListener = b.adListener;
	}

	/** Posts the load: the native ad to its listener, then onAdLoaded; onAdFailedToLoad(3) for an empty unit id. */
	public void loadAd(AdRequest request) {
		// request is ignored and every non-empty unit id succeeds; the SDK fetches over the
		// network and can fail.
		mainHandler.post(new Runnable() {
			public void run() {
				if (adUnitId == null || adUnitId.length() == 0) {
					if (adListener != null)
						adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
					return;
				}
				UnifiedNativeAd ad = new UnifiedNativeAd(adUnitId);
				if (nativeListener != null)
					nativeListener.onUnifiedNativeAdLoaded(ad);
				if (adListener != null)
					adListener.onAdLoaded();
			}
		});
	}

	public static class Builder {
		private final String adUnitId;
		private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
		private AdListener adListener;

		public Builder(Context context, String adUnitId) {
			this.adUnitId = adUnitId;
		}

		public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
			nativeListener = listener;
			return this;
		}

		public Builder withAdListener(AdListener listener) {
			adListener = listener;
			return this;
		}

		public AdLoader build() {
			return new AdLoader(this);
		}
	}
}
