package cymelor.hairstylemustachechanger;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Runs when deletion is confirmed. The file name comes from ImageGalleryAdapter.selectedName,
 * which the thumbnail, next and previous handlers set.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener
{
	final ImageViewer viewer;
	
	DeleteConfirmListener(ImageViewer viewer) {
		this.viewer = viewer;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		String fileName = ImageGalleryAdapter.selectedName;
		ImageManager.instance.deleteImage(viewer.activity.getApplicationContext(), fileName);
		ImageView view = (ImageView) viewer.activity.findViewById(R.id.expanded_image);
		// Hides the expanded image and every overlay button so the grid shows again.
		view.setVisibility(View.GONE);
		viewer.activity.previousButton.setVisibility(View.GONE);
		viewer.activity.nextButton.setVisibility(View.GONE);
		viewer.activity.sendButton.setVisibility(View.GONE);
		viewer.activity.setWallButton.setVisibility(View.GONE);
		viewer.activity.deleteButton.setVisibility(View.GONE);
		viewer.activity.cancelButton.setVisibility(View.GONE);
		Toast.makeText(viewer.activity.getApplicationContext(), "Image deleted", Toast.LENGTH_SHORT).show();
		// The activity is finished and Gallery is started again, so the grid drops the deleted image.
		viewer.activity.finish();
		Intent intent = new Intent(viewer.activity.getApplicationContext(), Gallery.class);
		viewer.activity.startActivity(intent);
	}
}
