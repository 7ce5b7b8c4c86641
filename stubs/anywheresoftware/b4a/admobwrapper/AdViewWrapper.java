// Stand-in for the B4A AdMob library's AdViewWrapper and InterstitialAdWrapper: plain local views and dialogs, no ad service, no network.
package anywheresoftware.b4a.admobwrapper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/** A banner: a view labelled "Ad" of the requested size (in dip). */
public class AdViewWrapper extends ViewWrapper<View> {
	public static final Size SIZE_BANNER = new Size(320, 50);
	private String unitId;

	public void Initialize2(BA ba, String eventName, String unitId, Size size) {
		this.unitId = unitId;
		TextView label = new TextView(ba.context);
		label.setText("Ad");
		label.setGravity(Gravity.CENTER);
		float density = ba.context.getResources().getDisplayMetrics().density;
		label.setMinimumWidth(Math.round(size.getWidth() * density));
		label.setMinimumHeight(Math.round(size.getHeight() * density));
		setObject(label);
		innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
	}

	/** Raises <event>_receivead, or <event>_failedtoreceivead(error) for an empty unit id, from the main looper. */
	public void LoadAd() {
		if (unitId.length() == 0)
			ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_failedtoreceivead", false, new Object[] {"3"});
		else
			ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_receivead", false, null);
	}

	/** An interstitial: loading makes it ready; showing opens a plain "Ad" dialog whose closing raises <event>_adclosed. */
	public static class InterstitialAdWrapper {
		private BA ba;
		private String eventName;
		private String unitId;
		private boolean ready;

		public void Initialize(BA ba, String eventName, String unitId) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
			this.unitId = unitId;
			ready = false;
		}

		private void checkInitialized() {
			if (ba == null)
				throw new RuntimeException("Object should first be initialized (InterstitialAd).");
		}

		public void LoadAd() {
			checkInitialized();
			// Any non-empty unit id counts as loaded here. With the real AdMob library, a valid id
			// can still raise failedtoreceivead when no ad is served or the network fails.
			if (unitId.length() == 0) {
				ready = false;
				ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_failedtoreceivead", false, new Object[] {"3"});
			} else {
				ready = true;
				ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_receivead", false, null);
			}
		}

		public boolean getReady() {
			return ready;
		}

		public void Show() {
			checkInitialized();
			if (!ready)
				throw new RuntimeException("Interstitial ad is not ready.");
			ready = false;
			new AlertDialog.Builder(ba.context)
					.setTitle("Ad")
					.setMessage(unitId)
					.setPositiveButton("Close", null)
					.setOnDismissListener(new DialogInterface.OnDismissListener() {
						public void onDismiss(DialogInterface dialog) {
							ba.raiseEvent(InterstitialAdWrapper.this, eventName + "_adclosed");
						}
					})
					.show();
		}
	}
}
