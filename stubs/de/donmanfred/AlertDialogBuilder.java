// Stand-in for DonManfred's AlertDialogBuilder B4A library: an android.app.AlertDialog whose buttons raise <event>_onclick(which, button).
package de.donmanfred;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class AlertDialogBuilder {
	private AlertDialog.Builder builder;
	private DialogInterface.OnClickListener listener;

	public void Initialize(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul) + "_onclick";
		builder = new AlertDialog.Builder(ba.context);
		listener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				int button = which == DialogInterface.BUTTON_POSITIVE ? DialogResponse.POSITIVE
						: which == DialogInterface.BUTTON_NEGATIVE ? DialogResponse.NEGATIVE : DialogResponse.CANCEL;
				ba.raiseEvent(dialog, event, which, button);
			}
		};
	}

	public AlertDialogBuilder setCancelable(boolean cancelable) {
		builder.setCancelable(cancelable);
		return this;
	}

	public AlertDialogBuilder setPositiveButton(CharSequence text) {
		builder.setPositiveButton(text, listener);
		return this;
	}

	public AlertDialogBuilder setNegativeButton(CharSequence text) {
		builder.setNegativeButton(text, listener);
		return this;
	}

	public AlertDialogBuilder setNeutralButton(CharSequence text) {
		builder.setNeutralButton(text, listener);
		return this;
	}

	public AlertDialogBuilder setIcon2(Drawable icon) {
		builder.setIcon(icon);
		return this;
	}

	public AlertDialogBuilder setTitle(CharSequence title) {
		builder.setTitle(title);
		return this;
	}

	public AlertDialogBuilder setMessage(CharSequence message) {
		builder.setMessage(message);
		return this;
	}

	public void show() {
		builder.show();
	}
}
