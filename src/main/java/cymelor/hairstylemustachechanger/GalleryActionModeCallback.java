/*
 * Drives the gallery grid's multi-select action mode. Checking or unchecking an item records its
 * position in the static New_Gallery.selectedPositions list and updates the subtitle count. The
 * menu actions read that list to delete through a confirmation dialog or to share through a
 * multi-item send; a third action starts the slideshow. Ending the mode empties the list and
 * notifies the adapter.
 */
package cymelor.hairstylemustachechanger;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AbsListView;

public class GalleryActionModeCallback implements AbsListView.MultiChoiceModeListener {
	AlertDialog.Builder dialogBuilder;
	final New_Gallery gallery;
	public GalleryActionModeCallback(New_Gallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		switch (item.getItemId()) {

		case R.id.delete1:
			dialogBuilder = new AlertDialog.Builder(gallery);
			dialogBuilder.setTitle("Confirm Delete...");
			dialogBuilder.setMessage("Are you sure you want to permanently delete this file?");
			dialogBuilder.setIcon(android.R.drawable.ic_delete);
			// YES sits on the negative button and NO on the positive one, so the handlers are
			// wired to match the labels, not the button roles.
			dialogBuilder.setNegativeButton("YES", new DeleteSelectedListener(this,mode));
			dialogBuilder.setPositiveButton("NO", new CancelListener(this));
			dialogBuilder.show();

			break;

		case R.id.slideshow:
			Intent intent = new Intent(gallery.getApplicationContext(), Slide_show.class);
			gallery.startActivity(intent);
			break;

		case R.id.share1:
			// Calling removeAll with the list itself empties it, so URIs from an earlier share are
			// not sent again.
			gallery.shareUris.removeAll(gallery.shareUris);
			for (int i = 0; i < New_Gallery.selectedPositions.size(); i++) {
				gallery.shareUris.add(Uri.fromFile(New_Gallery.imageFiles[New_Gallery.selectedPositions.get(i)]));
			}
			Intent in = new Intent();
			in.setAction(Intent.ACTION_SEND_MULTIPLE);
			in.putParcelableArrayListExtra(Intent.EXTRA_STREAM, gallery.shareUris);
			in.setType("*/*");
			gallery.startActivity(Intent.createChooser(in, "Share images to.."));
			New_Gallery.selectedPositions.removeAll(New_Gallery.selectedPositions);
			mode.finish();

			break;
		}
		// Returning true reports the click as handled for every item, including ids no case
		// matches.
		return true;
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		mode.setTitle("Select Items");
		mode.setSubtitle("1 item selected");
		MenuInflater inflater = mode.getMenuInflater();
		inflater.inflate(R.menu.multi, menu);

		return true;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		New_Gallery.selectedPositions.removeAll(New_Gallery.selectedPositions);
		New_Gallery.galleryAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
		// The count comes from the grid itself, not from selectedPositions.
		int selectCount = New_Gallery.gridView.getCheckedItemCount();

		if (checked) {
			New_Gallery.selectedPositions.add(position);
		} else {
			// Integer.valueOf makes this remove the matching value; remove(int) would treat the
			// position as an index.
			New_Gallery.selectedPositions.remove(Integer.valueOf(position));
		}
		switch (selectCount) {
		case 1:
			mode.setSubtitle("1 item selected");
			break;
		default:
			// A count of zero also lands here and reads "0 items selected".
			mode.setSubtitle("" + selectCount + " items selected");
			break;
		}

	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return true;
	}

}
