/*
 * Tints the previous button grey while it is pressed and clears the tint on release. Returning
 * false lets its click listener still fire.
 */
package cymelor.hairstylemustachechanger;

import android.view.MotionEvent;
import android.view.View;

class PreviousButtonTouchListener implements View.OnTouchListener
{
	final ImageGalleryAdapter adapter;
	
	PreviousButtonTouchListener(ImageGalleryAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			adapter.previousButton.setColorFilter(ImageGalleryAdapter.dimFilter);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			adapter.previousButton.setColorFilter(ImageGalleryAdapter.transparentFilter);
		}
		return false;
	}		
}
