/*
 * Cleans up after the collapse animation: when it ends or is cancelled, the thumbnail returns to
 * full opacity, the expanded image is hidden, and the adapter's current animator is cleared.
 */
package cymelor.hairstylemustachechanger;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

class CollapseAnimationListener extends AnimatorListenerAdapter
{
	final CollapseClickListener parent;
	private final View originalView;
	private final ImageView expandedView;
	
	CollapseAnimationListener(CollapseClickListener parent, View originalView, ImageView expandedView)
	{
		this.parent = parent;
		this.originalView = originalView;
		this.expandedView = expandedView;
	}
	
	@Override
	public void onAnimationCancel(Animator animation) {
		cleanUpAnimationEffects();
		parent.adapter.currentAnimator = null;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		cleanUpAnimationEffects();
		parent.adapter.currentAnimator = null;
	}
	
	/**
	 * End and cancel both run this, so a collapse that is cut short still leaves the thumbnail
	 * opaque.
	 */
	private void cleanUpAnimationEffects()
	{
		originalView.setAlpha(1f);
		expandedView.setVisibility(View.GONE);
	}
}
