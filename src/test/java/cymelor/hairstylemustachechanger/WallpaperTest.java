/*
 * Tests the falling-sprite live wallpaper and its settings screen without a display. BitmapHolder
 * is a SurfaceHolder whose every lockCanvas draws onto one 100 by 200 bitmap and whose posts are
 * counted as frames. engine() builds Mustache_Service, creates its FallingEngine, and reports the
 * surface as created and then as 100 by 200, in that order. Native graphics mode makes those draws
 * leave pixels that can be read back. The settings test reads the FALLING_ITEM preference and the
 * alpha and scale statics that SettingBarListener writes.
 */
package cymelor.hairstylemustachechanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

	/** A surface that is a 100 by 200 bitmap. */
	static class BitmapHolder implements SurfaceHolder {
		/**
		 * Every frame draws into this one bitmap, so it holds the last frame's pixels.
		 */
		final Bitmap screen = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
		int frames;
		public Canvas lockCanvas() { return new Canvas(screen); }
		public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
		/**
		 * Each unlockCanvasAndPost counts as one finished frame.
		 */
		public void unlockCanvasAndPost(Canvas canvas) { frames++; }
		public void addCallback(Callback callback) { }
		public void removeCallback(Callback callback) { }
		public boolean isCreating() { return false; }
		public void setType(int type) { }
		public void setFixedSize(int width, int height) { }
		public void setSizeFromLayout() { }
		public void setFormat(int format) { }
		public void setKeepScreenOn(boolean screenOn) { }
		public Rect getSurfaceFrame() { return new Rect(0, 0, 100, 200); }
		public Surface getSurface() { return null; }
	}

	static boolean checked(ListView list, int row) {
		// Builds the row afresh from the adapter and reads its CheckedTextView, so it reflects the
		// adapter's current state.
		return ((CheckedTextView) list.getAdapter().getView(row, null, list).findViewById(R.id.check)).isChecked();
	}

	@Test
	public void settingsCheckTheStoredChoiceAndStoreATap() {
		Mustache_Setting_Activity settings = Robolectric.buildActivity(Mustache_Setting_Activity.class).setup().get();
		// A fresh settings screen checks row 0.
		assertTrue(checked(settings.list, 0));
		assertFalse(checked(settings.list, 1));
		// Tapping row 1 stores 1 under FALLING_ITEM and moves the check to that row.
		settings.list.performItemClick(null, 1, 1);
		assertEquals(1, settings.prefs.getInt(Mustache_Setting_Activity.FALLING_ITEM, 0));
		assertTrue(checked(settings.list, 1));
		assertFalse(checked(settings.list, 0));

		((SeekBar) settings.findViewById(R.id.alpha_bar)).setProgress(100);
		((SeekBar) settings.findViewById(R.id.scale_bar)).setProgress(50);
		// The alpha bar's 100 is stored as it is; the scale bar's 50 becomes 50/100 = 0.5.
		assertEquals(100f, Mustache_Setting_Activity.alpha, 0f);
		assertEquals(0.5f, Mustache_Setting_Activity.scale, 0f);

		settings = Robolectric.buildActivity(Mustache_Setting_Activity.class).setup().get();
		// A new activity reads the stored choice and checks row 1.
		assertTrue("the choice is kept", checked(settings.list, 1));
	}

	static Mustache_Service.FallingEngine engine(BitmapHolder holder) {
		Mustache_Service service = Robolectric.setupService(Mustache_Service.class);
		Mustache_Service.FallingEngine engine = (Mustache_Service.FallingEngine) service.onCreateEngine();
		engine.onCreate(holder);
		// Reporting the 100 by 200 size already draws a frame, which the red-pixel check relies
		// on.
		engine.onSurfaceChanged(holder, 0, 100, 200);
		return engine;
	}

	@Test
	public void engineDrawsThePictureAndMovesTheMustaches() {
		Mustache_Service.wallpaperBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		Mustache_Service.wallpaperBitmap.eraseColor(Color.RED);
		BitmapHolder holder = new BitmapHolder();
		Mustache_Service.FallingEngine engine = engine(holder);
		// The 10 by 10 red picture is stretched over the surface, so the far corner (99,199) is
		// red.
		assertEquals("the picture fills the surface", Color.RED, holder.screen.getPixel(99, 199));
		// The default choice, 0, builds SPRITES FallingItems and no petals; choice 1 in the next
		// test does the reverse.
		assertEquals(Mustache_Service.SPRITES, engine.items.size());
		assertTrue(engine.petals.isEmpty());

		FallingItem first = engine.items.get(0);
		float y = first.getY();
		engine.onVisibilityChanged(true);
		// During 400 ms of clock while visible, more than 5 frames are drawn and the first item
		// moves down.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertTrue("frames follow while visible", holder.frames > 5);
		assertTrue(first.getY() > y);

		engine.onVisibilityChanged(false);
		int frames = holder.frames;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		// Once hidden, no frame is posted during the next 400 ms.
		assertEquals("hidden, it stops", frames, holder.frames);
	}

	@Test
	public void touchMovesTheSprites() {
		// Choice 1 is stored before the engine is built, so the engine makes petals instead of
		// items.
		Robolectric.setupService(Mustache_Service.class).getSharedPreferences("MyPreference", 0).edit()
				.putInt(Mustache_Setting_Activity.FALLING_ITEM, 1).commit();
		Mustache_Service.FallingEngine engine = engine(new BitmapHolder());
		assertTrue(engine.items.isEmpty());
		assertEquals(Mustache_Service.SPRITES, engine.petals.size());
		FallingPetal petal = engine.petals.get(0);
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, -500, 0));
		// moveTowards steps the sprite by 8 on each axis, each away from the touch.
		float x = petalX(petal);
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 500, -500, 0));
		assertEquals(x - 8 * 0.9f, petalX(petal), 1e-3);
	}

	static float petalX(FallingPetal petal) {
		// x is a private field of FallingPetal, read by reflection.
		return ReflectionHelpers.getField(petal, "x");
	}

	@Test
	public void fallingItemWrapsToTheTopAndPetalsToTheBottom() {
		Bitmap base = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		FallingItem item = new FallingItem(base, 100, 100);
		float startX = item.getX();
		float top = item.getY();
		int height = item.getBitmap().getHeight();
		boolean wrapped = false;
		// Steps fall(true) until y drops below its value before the step, which means it wrapped,
		// giving up after 200 steps. Until then y stays under 100 plus the bitmap height.
		for (int i = 0; i < 200 && !wrapped; i++) {
			float before = item.getY();
			item.fall(true);
			wrapped = item.getY() < before;
			assertTrue(item.getY() < 100 + height || wrapped);
		}
		assertTrue(wrapped);
		// After wrapping, y is back at its first value and x is unchanged.
		assertEquals(top, item.getY(), 0f);
		assertEquals(startX, item.getX(), 0f);

		FallingPetal petal = new FallingPetal(base, 100, 100);
		// move(false) moves up: from the start it passes the top and wraps to a y above 100 and at
		// most 120.
		petal.move(false);
		float y = ReflectionHelpers.getField(petal, "y");
		assertTrue("moving up past the top wraps to the bottom limit", y > 100 && y <= 120);
		// move(true) moves down: from there it passes the limit and wraps to a y above the top,
		// below 0.
		petal.move(true);
		y = ReflectionHelpers.getField(petal, "y");
		assertTrue("moving down past the limit wraps to above the top", y < 0);
	}
}
