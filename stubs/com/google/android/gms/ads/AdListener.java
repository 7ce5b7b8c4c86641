// Stand-in for the Google Mobile Ads SDK's AdListener: the ad lifecycle callbacks that main.MyAdListener implements.
package com.google.android.gms.ads;

/**
 * Every callback is abstract here, whereas the SDK gives each one an empty default.
 */
public abstract class AdListener {
	public abstract void onAdClosed();

	public abstract void onAdFailedToLoad(int errorCode);

	public abstract void onAdLeftApplication();

	public abstract void onAdOpened();

	public abstract void onAdLoaded();
}
