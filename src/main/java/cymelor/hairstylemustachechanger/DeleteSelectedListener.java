/*
 * Handles the confirm-delete click. For each selected position it deletes the file at that index
 * of New_Gallery.imageFiles and broadcasts a media-scanner request for that file. It then finishes
 * the gallery, starts New_Gallery again and ends the action mode.
 */
package cymelor.hairstylemustachechanger;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ActionMode;

import java.io.File;

class DeleteSelectedListener implements DialogInterface.OnClickListener {
	final GalleryActionModeCallback owner;
	DeleteSelectedListener(GalleryActionModeCallback owner,
			ActionMode mode) {
		this.owner = owner;
		this.mode = mode;
	}

	private final ActionMode mode;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		// Each entry of selectedPositions is used as an index into imageFiles, so each must be in
		// range for that array.
		for (int i = 0; i < New_Gallery.selectedPositions.size(); i++) {
			File file = new File(New_Gallery.imageFiles[(New_Gallery.selectedPositions.get(i))].getAbsolutePath());
			file.delete();

			// The scan request lets the media store notice that the file is gone.
			owner.gallery.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(New_Gallery.imageFiles[(New_Gallery.selectedPositions.get(i))])));
		}
		owner.gallery.finish();
		Intent n = new Intent(owner.gallery.getApplicationContext(), New_Gallery.class);
		owner.gallery.startActivity(n);
		mode.finish();
	}
}
