/*
 * Each engine runs a frame loop on the main looper: run draws the background, then draws and steps
 * every sprite, then reposts itself after FRAME_MILLIS while visible. The sprites are rebuilt on
 * each surface change from the FALLING_ITEM preference, so a new choice takes effect at the next
 * surface change. The background is the static wallpaperBitmap, which GalleryWallpaperListener
 * sets, stretched to the canvas; without it each frame is dark grey.
 */
package cymelor.hairstylemustachechanger;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;

/**
 * Live wallpaper: wallpaperBitmap scaled to the screen, with mustaches or petals falling over it,
 * as chosen in Mustache_Setting_Activity. A touch moves the sprites through moveTowards.
 */
public class Mustache_Service extends WallpaperService
{
	static Bitmap wallpaperBitmap;
	/**
	 * Sprites created per surface, of whichever kind is chosen.
	 */
	static final int SPRITES = 15;
	/**
	 * Delay between frames: 40 ms gives about 25 frames a second.
	 */
	static final int FRAME_MILLIS = 40;

	@Override
	public Engine onCreateEngine() {
		return new FallingEngine();
	}

	class FallingEngine extends Engine implements Runnable
	{
		final Handler handler = new Handler(Looper.getMainLooper());
		/**
		 * At most one of these lists is filled at a time; the other stays empty, so the loops in
		 * run and onTouchEvent pass over it.
		 */
		final ArrayList<FallingItem> items = new ArrayList<FallingItem>();
		final ArrayList<FallingPetal> petals = new ArrayList<FallingPetal>();
		SurfaceHolder holder;
		boolean visible;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			// Without this, onTouchEvent receives no touches.
			setTouchEventsEnabled(true);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			this.holder = holder;
			// Cleared first so a resize does not add a second set of sprites to the old one.
			items.clear();
			petals.clear();
			// 0 means mustaches and any other value petals, read from the same MyPreference file
			// the settings screen writes.
			if (getSharedPreferences("MyPreference", MODE_PRIVATE).getInt(Mustache_Setting_Activity.FALLING_ITEM, 0) == 0) {
				Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.m1);
				for (int i = 0; i < SPRITES; i++) {
					// The two sprite constructors take their sizes in different orders: height
					// before width here, width before height for petals.
					FallingItem item = new FallingItem(b, height, width);
					item.applyAlphaSetting();
					items.add(item);
				}
			} else {
				Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.petal);
				for (int i = 0; i < SPRITES; i++) {
					FallingPetal petal = new FallingPetal(b, width, height);
					petal.updateScale();
					petals.add(petal);
				}
			}
			// Starts the loop; run only reposts itself while visible is true.
			run();
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (visible) {
				run();
			} else {
				// Drops the queued frame so a hidden wallpaper stops drawing.
				handler.removeCallbacks(this);
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// With visible false, run schedules no further frames even if it is called.
			visible = false;
			handler.removeCallbacks(this);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			for (FallingItem item : items) {
				item.moveTowards(event.getX(), event.getY());
			}
			for (FallingPetal petal : petals) {
				petal.moveTowards(event.getX(), event.getY());
			}
		}

		/** Draws one frame, steps the sprites, and posts the next frame while visible. */
		@Override
		public void run() {
			// Removes any queued frame first, so calls from onSurfaceChanged or
			// onVisibilityChanged never leave two loops running.
			handler.removeCallbacks(this);
			// lockCanvas can return null; that frame is then skipped, but rescheduling below still
			// happens.
			Canvas canvas = holder == null ? null : holder.lockCanvas();
			if (canvas != null) {
				try {
					if (wallpaperBitmap != null) {
						canvas.drawBitmap(wallpaperBitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
					} else {
						canvas.drawColor(Color.DKGRAY);
					}
					for (FallingItem item : items) {
						item.draw(canvas, null);
						item.fall(true);
					}
					for (FallingPetal petal : petals) {
						petal.draw(canvas, null);
						petal.move(true);
					}
				} finally {
					// In finally so the canvas is unlocked and posted even if drawing throws.
					holder.unlockCanvasAndPost(canvas);
				}
			}
			if (visible) {
				handler.postDelayed(this, FRAME_MILLIS);
			}
		}
	}
}
