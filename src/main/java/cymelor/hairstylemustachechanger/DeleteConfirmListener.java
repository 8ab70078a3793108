/*
 * After the user confirms, deletes the selected gallery image, hides the expanded image and every
 * navigation button, shows a toast and reopens the Gallery activity.
 */
package cymelor.hairstylemustachechanger;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

class DeleteConfirmListener implements DialogInterface.OnClickListener
{
	final GalleryDeleteListener owner;
	
	DeleteConfirmListener(GalleryDeleteListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// selectedName is static and holds the name set by the last thumbnail, next or previous
		// click, so it names the image that was on screen when the dialog opened.
		String fileName = ImageGalleryAdapter.selectedName;
		ImageManager.instance.deleteImage(owner.activity.getApplicationContext(), fileName);
		ImageView view = (ImageView) owner.activity.findViewById(R.id.expanded_image);
		view.setVisibility(View.GONE);
		owner.activity.previousButton.setVisibility(View.GONE);
		owner.activity.nextButton.setVisibility(View.GONE);
		owner.activity.sendButton.setVisibility(View.GONE);
		owner.activity.setWallButton.setVisibility(View.GONE);
		owner.activity.deleteButton.setVisibility(View.GONE);
		owner.activity.cancelButton.setVisibility(View.GONE);
		Toast.makeText(owner.activity.getApplicationContext(), "Image deleted", Toast.LENGTH_SHORT).show();
		// The activity is finished and Gallery is started again, so the grid drops the deleted image.
		owner.activity.finish();
		Intent intent = new Intent(owner.activity.getApplicationContext(), Gallery.class);
		owner.activity.startActivity(intent);
	}
}
