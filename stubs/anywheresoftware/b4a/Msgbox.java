// Stand-in for the B4A runtime's Msgbox: the dialogs that the keywords open, dismissed together
// when the activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	public static Dialog show(final Dialog d) {
		open.add(d);
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				open.remove(d);
			}
		});
		d.show();
		return d;
	}

	public static void dismiss(boolean includeAsync) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(open))
			d.dismiss();
		isDismissing = false;
	}
}
