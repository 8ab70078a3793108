/*
 * Dialog button handler whose only action is cancelling the dialog it was clicked in.
 */
package cymelor.hairstylemustachechanger;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
	final GalleryActionModeCallback owner;
	CancelListener(GalleryActionModeCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
