/*
 * Opens the tapped thumbnail in the zoom viewer and makes it the current selection for the delete
 * and navigation listeners.
 */
package cymelor.hairstylemustachechanger;

import android.graphics.Bitmap;
import android.view.View;

class ThumbnailClickListener implements View.OnClickListener
{
	final ImageGalleryAdapter adapter;
	private final int position;
	
	ThumbnailClickListener(ImageGalleryAdapter adapter, int position) {
		this.adapter = adapter;
		// Fixed when getView binds the cell. It indexes the adapter's keySet array, so it stays
		// right only while the map is unchanged.
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		ImageGalleryAdapter.selectedBitmap = (Bitmap)adapter.images.get(adapter.images.keySet().toArray()[position]);
		ImageGalleryAdapter.selectedName = adapter.images.keySet().toArray()[position].toString();
		adapter.showExpandedImage(view, (Bitmap)adapter.images.get(adapter.images.keySet().toArray()[position].toString()));
		// lastIndex is the index NextImageClickListener advances from, currentIndex the one
		// PreviousImageClickListener steps back from.
		adapter.currentIndex = adapter.lastIndex = position;
	}	
}
