/*
 * After confirmation, deletes the photo shown in the pager, asks the media scanner to rescan its
 * path, then restarts New_Gallery and closes the pager.
 */
package cymelor.hairstylemustachechanger;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

class DeletePhotoConfirmListener implements DialogInterface.OnClickListener
{
	final ImageViewPager pager;
	
	DeletePhotoConfirmListener(ImageViewPager pager) {
		this.pager = pager;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		// currentPosition indexes New_Gallery.imageFiles, so the pager and that static array must
		// list the photos in the same order.
		File file = new File(New_Gallery.imageFiles[pager.currentPosition].getAbsolutePath());
		file.delete();
		pager.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
			Uri.fromFile(New_Gallery.imageFiles[pager.currentPosition])));
		New_Gallery.galleryAdapter.notifyDataSetChanged();
		New_Gallery.gridView.setAdapter(New_Gallery.galleryAdapter);
		pager.startActivity(new Intent(pager.getApplicationContext(), New_Gallery.class));
		pager.finish();
	}
}
