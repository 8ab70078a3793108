/*
 * Builds an ACTION_SEND intent for the photo named by ImageGalleryAdapter.selectedName in
 * ImageManager's folder and lets the user pick the target app through a chooser.
 */
package cymelor.hairstylemustachechanger;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Shares the photo open in Gallery.
 */
class GallerySendListener implements View.OnClickListener
{
	final Gallery activity;

	GallerySendListener(Gallery activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		File file = new File(ImageManager.instance.getFolder(), ImageGalleryAdapter.selectedName);
		Intent intent = new Intent(Intent.ACTION_SEND);
		// Typed as JPEG, matching the .jpg files that ImageManager lists.
		intent.setType("image/jpeg");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		activity.startActivity(Intent.createChooser(intent, "Send Image via"));
	}
}
