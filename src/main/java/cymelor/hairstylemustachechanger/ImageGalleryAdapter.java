/*
 * Fills a grid with bitmap thumbnails from a map of names to bitmaps and runs a zoom viewer over
 * them. A tap on a cell calls showExpandedImage, which shows the expanded view and its buttons and
 * animates from the cell to the container. The listeners it installs share currentIndex,
 * lastIndex, currentAnimator and the static selection fields. Every start cancels currentAnimator,
 * and the animation listeners reset it to null.
 */
package cymelor.hairstylemustachechanger;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.util.HashMap;

@TargetApi(14)
public class ImageGalleryAdapter extends BaseAdapter
{
	/**
	 * Keys are image names and values are Bitmaps. Grid position n maps to the n-th key of
	 * keySet().toArray(), and that order holds only while the map is unchanged.
	 */
	HashMap images = new HashMap();
	private Context context;
	ImageButton nextButton;
	ImageButton previousButton;
	/**
	 * currentIndex is the image on screen. lastIndex is where next advances from; it becomes -1
	 * after the last image so the next step wraps to 0.
	 */
	int currentIndex;
	int lastIndex;
	/**
	 * Shared with the animation and click listeners, and null when nothing is running.
	 */
	Animator currentAnimator;
	int animDuration;
	/**
	 * A filter with alpha 155 of 255 tints a pressed arrow button grey; this one, with alpha 0,
	 * removes the tint.
	 */
	final static int transparentFilter = Color.argb(0, 185, 185, 185);
	final static int dimFilter = Color.argb(155, 185, 185, 185);
	static Bitmap selectedBitmap;
	static String selectedName;
	ImageGalleryAdapter self = this;
	
	public ImageGalleryAdapter(Context context, HashMap map) {
	    this.context = context;
	    // putAll copies the entries, so later changes to the caller's map do not reach the grid.
	    this.images.clear();
	    this.images.putAll(map);
	}
	
	@Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;

		// A recycled cell is reused as it is; only new cells get the 200 by 160 pixel size and
		// center crop.
		if (convertView == null) {
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setLayoutParams(new AbsListView.LayoutParams(200, 160));
		} else {
			imageView = (ImageView) convertView;
		}
		
		String key = images.keySet().toArray()[position].toString();
		Bitmap bitmap = (Bitmap)this.images.get(key);
		imageView.setImageBitmap(bitmap);
		imageView.setOnClickListener(new ThumbnailClickListener(this, position));		

		return imageView;
	}
	
	@SuppressLint({ "NewApi", "ClickableViewAccessibility" })
	final void showExpandedImage(final View originalView, Bitmap bitmap) {
		// Cancel before anything is made visible. A cancelled collapse hides expanded_image in its
		// listener, and the code below shows it again afterwards.
		if (currentAnimator != null) {
			currentAnimator.cancel();
		}
		
		// context must be an Activity that holds all of these views, or the casts fail.
		final ImageView expandedImageView = (ImageView) ((Activity)context).findViewById(R.id.expanded_image);
		expandedImageView.setImageBitmap(bitmap);
		final ImageButton sendButton = (ImageButton) ((Activity)context).findViewById(R.id.send);
		final ImageButton setWallButton = (ImageButton) ((Activity)context).findViewById(R.id.set_wall);
		final ImageButton deleteButton = (ImageButton) ((Activity)context).findViewById(R.id.delete);
		final ImageButton cancelButton = (ImageButton) ((Activity)context).findViewById(R.id.btn_cancel);
		nextButton = (ImageButton) ((Activity) context).findViewById(R.id.next);
		previousButton = (ImageButton) ((Activity) context).findViewById(R.id.pre);
		nextButton.setVisibility(View.VISIBLE);
		previousButton.setVisibility(View.VISIBLE);
		setWallButton.setVisibility(View.VISIBLE);
		sendButton.setVisibility(View.VISIBLE);
		deleteButton.setVisibility(View.VISIBLE);
		cancelButton.setVisibility(View.VISIBLE);

		final Rect startBounds = new Rect();
		final Rect finalBounds = new Rect();
		final Point globalOffset = new Point();

		// Both rectangles are made relative to the container's origin, which matches the X and Y
		// values animated below.
		originalView.getGlobalVisibleRect(startBounds);
		((Activity)context).findViewById(R.id.container).getGlobalVisibleRect(finalBounds, globalOffset);
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);

		// The start rectangle is widened or heightened to the container's aspect ratio so the
		// image scales evenly. Example: a 1500x1080 container against a 200x160 thumbnail gives
		// 1.39 > 1.25, so startScale = 160/1080 ≈ 0.148 and startWidth ≈ 222. Left and right each
		// move out by about 11 pixels, truncated because Rect holds ints.
		float startScale;
		if ((float) finalBounds.width() / finalBounds.height()
				> (float) startBounds.width() / startBounds.height()) {
			startScale = (float) startBounds.height() / finalBounds.height();
			float startWidth = startScale * finalBounds.width();
			float deltaWidth = (startWidth - startBounds.width()) / 2;
			startBounds.left -= deltaWidth;
			startBounds.right += deltaWidth;
		} else {
			startScale = (float) startBounds.width() / finalBounds.width();
			float startHeight = startScale * finalBounds.height();
			float deltaHeight = (startHeight - startBounds.height()) / 2;
			startBounds.top -= deltaHeight;
			startBounds.bottom += deltaHeight;
		}

		expandedImageView.setVisibility(View.VISIBLE);
		// A top-left pivot makes the scale grow from the same corner that X and Y move, so the
		// image stays aligned with both rectangles.
		expandedImageView.setPivotX(0f);
		expandedImageView.setPivotY(0f);

		AnimatorSet set = new AnimatorSet();
		set
				.play(ObjectAnimator.ofFloat(expandedImageView, View.X, 
					startBounds.left, finalBounds.left))
				.with(ObjectAnimator
						.ofFloat(expandedImageView, View.Y, startBounds.top,
								finalBounds.top))
				.with(ObjectAnimator
						.ofFloat(expandedImageView, View.SCALE_X, startScale, 1f))
				.with(ObjectAnimator
						.ofFloat(expandedImageView, View.SCALE_Y, startScale, 1f));
		set.setDuration(animDuration);
		set.setInterpolator(new DecelerateInterpolator());
		set.addListener(new ExpandAnimationListener(this));
		set.start();
		currentAnimator = set;
		
		// Captures the widened start bounds and the scale, so the collapse returns to the same
		// spot.
		CollapseClickListener listener = new CollapseClickListener(this, setWallButton,sendButton,deleteButton,cancelButton,
				expandedImageView, startBounds, startScale, originalView);
		cancelButton.setOnClickListener(listener);
		
		expandedImageView.setOnClickListener(new NoOpImageClickListener(this));
		
		nextButton.setOnClickListener(new NextImageClickListener(this));
		nextButton.setOnTouchListener(new NextButtonTouchListener(this));
		previousButton.setOnClickListener(new PreviousImageClickListener(this));
		previousButton.setOnTouchListener(new PreviousButtonTouchListener(this));
	}
}
