/*
 * Gives the expanded image a click listener that does nothing, so taps on it have no effect.
 */
package cymelor.hairstylemustachechanger;

import android.view.View;

class NoOpImageClickListener implements View.OnClickListener
{
	final ImageGalleryAdapter adapter;
	
	NoOpImageClickListener(ImageGalleryAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		// Consumes clicks on the expanded image
	}	
}
