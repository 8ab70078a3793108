/*
 * Click handler for Gallery's delete button that builds a YES/NO dialog; DeleteConfirmListener
 * receives this listener, whose activity field holds the Gallery.
 */
package cymelor.hairstylemustachechanger;

import android.app.AlertDialog;
import android.view.View;

/**
 * Gallery's delete button: asks to confirm, and DeleteConfirmListener deletes the open photo.
 */
class GalleryDeleteListener implements View.OnClickListener
{
	final Gallery activity;

	GalleryDeleteListener(Gallery activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Confirm Delete...");
		builder.setMessage("Are you sure you want to permanently delete this file?");
		builder.setPositiveButton("YES", new DeleteConfirmListener(this));
		// A null listener lets NO simply close the dialog with nothing deleted.
		builder.setNegativeButton("NO", null);
		builder.show();
	}
}
