// Stand-in for the SMM PromptDialog B4A library: an android.app.AlertDialog whose OK button raises <event>_promptclick.
package smm.smmpromptdialogwrapper;

import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.BA;

public class promptdialogwrapper {
	private static final int DIALOG_TYPE_HELP = 1;
	private BA ba;
	private String event;
	private int dialogType;
	private String title = "";
	private String contentText = "";
	private boolean animationEnable;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.event = eventName.toLowerCase(BA.cul) + "_promptclick";
	}

	public int getDIALOG_TYPE_HELP() {
		return DIALOG_TYPE_HELP;
	}

	public void setDialogType(int type) {
		dialogType = type;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContentText(String text) {
		contentText = text;
	}

	public void setAnimationEnable(boolean enable) {
		animationEnable = enable;
	}

	/** Shows the dialog; an empty label leaves its button out. */
	public void Show(String okText, String cancelText) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context)
				.setTitle(title)
				.setMessage(contentText)
				.setIcon(dialogType == DIALOG_TYPE_HELP ? android.R.drawable.ic_menu_help : android.R.drawable.ic_dialog_info);
		if (okText.length() > 0) {
			b.setPositiveButton(okText, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					ba.raiseEvent(dialog, event);
				}
			});
		}
		if (cancelText.length() > 0)
			b.setNegativeButton(cancelText, null);
		AlertDialog dialog = b.create();
		dialog.getWindow().setWindowAnimations(animationEnable ? android.R.style.Animation_Dialog : 0);
		dialog.show();
	}
}
