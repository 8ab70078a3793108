/*
 * Moves the zoom viewer to the following image, wrapping from the last one to the first, and
 * records it as the selection.
 */
package cymelor.hairstylemustachechanger;

import android.graphics.Bitmap;
import android.view.View;

class NextImageClickListener implements View.OnClickListener
{
	final ImageGalleryAdapter adapter;
	
	NextImageClickListener(ImageGalleryAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View view) {
		// Example with 3 images: lastIndex 1 gives currentIndex 2 and sets lastIndex to -1, so the
		// next click shows index 0.
		if (adapter.lastIndex == adapter.images.size() - 1) {
			adapter.lastIndex = -1;
		}
		adapter.currentIndex = adapter.lastIndex;
		adapter.currentIndex++;
		adapter.lastIndex++;
		if (adapter.currentIndex == adapter.images.size() - 1) {
			adapter.lastIndex = -1;
		}
		ImageGalleryAdapter.selectedBitmap = (Bitmap)adapter.images.get(adapter.images.keySet().toArray()[adapter.currentIndex]);
		ImageGalleryAdapter.selectedName = adapter.images.keySet().toArray()[adapter.currentIndex].toString();
		adapter.showExpandedImage(view, (Bitmap)adapter.images.get(adapter.images.keySet().toArray()[adapter.currentIndex].toString()));
	}	
}
