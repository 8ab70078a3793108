package cymelor.hairstylemustachechanger;

import android.content.DialogInterface;

/**
 * Only dismisses: the help dialog's OK, and the save dialog's Edit, which stays in the editor.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
	final SecondActivity activity;

	CancelClickListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
