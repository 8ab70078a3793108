/*
 * Dims the next button while a finger is down and clears the tint when it lifts, as feedback for
 * the press.
 */
package cymelor.hairstylemustachechanger;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class NextButtonTouchListener implements View.OnTouchListener
{
	final ImageGalleryAdapter adapter;
	
	NextButtonTouchListener(ImageGalleryAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			adapter.nextButton.setColorFilter(ImageGalleryAdapter.dimFilter);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			adapter.nextButton.setColorFilter(ImageGalleryAdapter.transparentFilter);
		}
		// Returning false leaves the event unconsumed, so the button's click listener still runs.
		return false;
	}
}
