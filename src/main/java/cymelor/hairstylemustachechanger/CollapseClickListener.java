/*
 * Shrinks the expanded image back onto the view it grew from when the cancel button is pressed.
 * showExpandedImage builds this listener with the start bounds and scale it used for the zoom in,
 * so the collapse plays that zoom in reverse. CollapseAnimationListener does the cleanup once the
 * animation stops.
 */
package cymelor.hairstylemustachechanger;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;

class CollapseClickListener implements View.OnClickListener
{
	final ImageGalleryAdapter adapter;
	
	private final ImageButton setWallButton;
	private final ImageButton sendButton;
	private final ImageButton deleteButton;
	private final ImageButton cancelButton;
	private final ImageView expandedView;
	private final Rect startRect;
	private final float startScale;
	private final View originalView;
	
	CollapseClickListener(ImageGalleryAdapter adapter, ImageButton setWallbtn, ImageButton sendBtn, ImageButton deleteBtn, 
			ImageButton cancelBtn, ImageView expandedImageView, Rect startBounds, float startScaleFactor, View originalView)
	{
		this.adapter = adapter;
		this.setWallButton = setWallbtn;
		this.sendButton = sendBtn;
		this.deleteButton = deleteBtn;
		this.cancelButton = cancelBtn;
		this.expandedView = expandedImageView;
		this.startRect = startBounds;
		this.startScale = startScaleFactor;
		this.originalView = originalView;
	}
	
	@Override
	public void onClick(View view)
	{
		// Collapse the image and hide navigation buttons
		if (adapter.currentAnimator != null) {
			// A running expand is stopped first, so its animators and this set never drive the
			// same properties at the same time.
			adapter.currentAnimator.cancel();
		}
		
		setWallButton.setVisibility(View.GONE);
		sendButton.setVisibility(View.GONE);
		deleteButton.setVisibility(View.GONE);
		cancelButton.setVisibility(View.GONE);
		adapter.nextButton.setVisibility(View.GONE);
		adapter.previousButton.setVisibility(View.GONE);
		
		AnimatorSet set = new AnimatorSet();
		// Only end values are given, so each animator starts from the image's current position and
		// scale, even partway through a cancelled expand. The pivots are still 0,0 from
		// showExpandedImage.
		set.play(ObjectAnimator
				.ofFloat(expandedView, View.X, startRect.left))
				.with(ObjectAnimator
						.ofFloat(expandedView, View.Y,startRect.top))
				.with(ObjectAnimator
						.ofFloat(expandedView, View.SCALE_X, startScale))
				.with(ObjectAnimator
						.ofFloat(expandedView, View.SCALE_Y, startScale));
		
		set.setDuration(adapter.animDuration);
		set.setInterpolator(new DecelerateInterpolator());
		set.addListener(new CollapseAnimationListener(this, originalView, expandedView));
		set.start();
		// Stored so that a later click or a new expand can cancel it.
		adapter.currentAnimator = set;
	}
}
