/*
 * Click handler for ImageViewPager's delete button that builds a YES/NO dialog; both button
 * listeners receive the pager itself.
 */
package cymelor.hairstylemustachechanger;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks to confirm deleting the photo the pager shows.
 */
class DeletePhotoListener implements View.OnClickListener {
	final ImageViewPager pager;

	DeletePhotoListener(ImageViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void onClick(View v) {
		// Saved on the pager before the dialog shows, so the listeners that receive the pager can
		// read the page that was on screen.
		pager.currentPosition = pager.viewPager.getCurrentItem();
		AlertDialog.Builder builder = new AlertDialog.Builder(pager);
		builder.setTitle("Confirm Delete...");
		builder.setMessage("Are you sure you want to permanently delete this file?");
		builder.setPositiveButton("YES", new DeletePhotoConfirmListener(pager));
		builder.setNegativeButton("NO", new CancelDialogListener(pager));
		builder.show();
	}
}
