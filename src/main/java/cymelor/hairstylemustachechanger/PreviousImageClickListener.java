/*
 * Moves the zoom viewer back one image, wrapping from the first to the last, and records it as the
 * selection.
 */
package cymelor.hairstylemustachechanger;

import android.graphics.Bitmap;
import android.view.View;

class PreviousImageClickListener implements View.OnClickListener
{
	final ImageGalleryAdapter adapter;
	
	PreviousImageClickListener(ImageGalleryAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View view) {
		adapter.currentIndex--;
		if (adapter.currentIndex == -1) {
			adapter.currentIndex = adapter.images.size() - 1;
		}
		// Setting lastIndex here means a following next click advances from this image. With 3
		// images, a click at index 0 goes to 2.
		adapter.lastIndex = adapter.currentIndex;
		ImageGalleryAdapter.selectedBitmap = (Bitmap)adapter.images.get(adapter.images.keySet().toArray()[adapter.currentIndex]);
		ImageGalleryAdapter.selectedName = adapter.images.keySet().toArray()[adapter.currentIndex].toString();
		adapter.showExpandedImage(view, (Bitmap)adapter.images.get(adapter.images.keySet().toArray()[adapter.currentIndex].toString()));
	}
}
