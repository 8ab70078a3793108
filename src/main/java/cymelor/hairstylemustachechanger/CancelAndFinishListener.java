/*
 * Dialog button handler that cancels the dialog and then finishes the gallery activity it was
 * built with.
 */
package cymelor.hairstylemustachechanger;

import android.content.DialogInterface;

class CancelAndFinishListener implements DialogInterface.OnClickListener {
	final New_Gallery gallery;
	CancelAndFinishListener(New_Gallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		gallery.finish();
	}
}
