/*
 * Starts an ACTION_PICK on the external images collection with request code 1;
 * MainPage.onActivityResult does not check the code, only the result and the data.
 */
package cymelor.hairstylemustachechanger;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Asks the device's gallery for an image; MainPage.onActivityResult receives it.
 */
class PickPhotoListener implements View.OnClickListener
{
	final MainPage page;

	PickPhotoListener(MainPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		page.startActivityForResult(intent, 1);
	}
}
