/*
 * Clears the adapter's current animator when the zoom in finishes or is cancelled, so no later
 * click tries to cancel a finished set.
 */
package cymelor.hairstylemustachechanger;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ExpandAnimationListener extends AnimatorListenerAdapter
{
	final ImageGalleryAdapter adapter;
	
	ExpandAnimationListener(ImageGalleryAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onAnimationCancel(Animator animation) {
		adapter.currentAnimator = null;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		adapter.currentAnimator = null;
	}		
}
