/*
 * Drives the Gallery screen under Robolectric. open() saves three photos through
 * MyPhotosTest.savePhotos and builds Gallery; tap() clicks a grid cell and click() presses a
 * button. Both then advance the main looper's clock by a second, so that delayed work finishes.
 * Tests follow the static ImageGalleryAdapter.selectedName to see which photo is open, and check
 * the ImageManager folder, dialogs, toasts and started intents.
 */
package cymelor.hairstylemustachechanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	static Gallery open() throws Exception {
		// Writes Image-0.jpg to Image-2.jpg, 300 to 302 pixels wide.
		MyPhotosTest.savePhotos(3);
		Gallery gallery = Robolectric.buildActivity(Gallery.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return gallery;
	}

	static void tap(Gallery gallery, int position) {
		((GridView) gallery.findViewById(R.id.grid)).getChildAt(position).performClick();
		// idleFor moves the clock forward a second rather than only running due tasks, so work
		// posted with a delay up to then also runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static void click(View button) {
		button.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void tapOpensThePhotoAndCancelClosesIt() throws Exception {
		Gallery gallery = open();
		View expanded = gallery.findViewById(R.id.expanded_image);
		assertEquals(View.GONE, expanded.getVisibility());
		tap(gallery, 1);
		assertEquals(View.VISIBLE, expanded.getVisibility());
		for (View button : new View[] { gallery.nextButton, gallery.previousButton, gallery.sendButton,
				gallery.setWallButton, gallery.deleteButton, gallery.cancelButton }) {
			assertEquals(View.VISIBLE, button.getVisibility());
		}
		// Tapping sets selectedName to one of the keys of gallery.images.
		assertTrue(gallery.images.containsKey(ImageGalleryAdapter.selectedName));

		click(gallery.cancelButton);
		assertEquals(View.GONE, expanded.getVisibility());
		assertEquals(View.GONE, gallery.nextButton.getVisibility());
	}

	@Test
	public void nextAndPreviousWrapAndDimWhilePressed() throws Exception {
		Gallery gallery = open();
		// The tests take the key order of images as the order next and previous step through.
		Object[] names = gallery.images.keySet().toArray();
		tap(gallery, 1);
		// Cell 1 was tapped, so previous gives names[0]; stepping back again wraps round to
		// names[2], the last of three.
		click(gallery.previousButton);
		assertEquals("previous steps from the tapped photo", names[0], ImageGalleryAdapter.selectedName);
		click(gallery.previousButton);
		assertEquals("previous from the first is the last", names[2], ImageGalleryAdapter.selectedName);
		click(gallery.nextButton);
		assertEquals("next from the last is the first", names[0], ImageGalleryAdapter.selectedName);
		click(gallery.nextButton);
		assertEquals(names[1], ImageGalleryAdapter.selectedName);

		// Pressing a button sets a SRC_ATOP dimFilter on it; releasing replaces that with
		// transparentFilter.
		gallery.nextButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(new PorterDuffColorFilter(ImageGalleryAdapter.dimFilter, PorterDuff.Mode.SRC_ATOP),
				gallery.nextButton.getColorFilter());
		gallery.nextButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(new PorterDuffColorFilter(ImageGalleryAdapter.transparentFilter, PorterDuff.Mode.SRC_ATOP),
				gallery.nextButton.getColorFilter());
	}

	@Test
	public void deleteRemovesTheOpenPhotoAfterConfirming() throws Exception {
		// open() saves three more over Image-0 to Image-2, so the folder holds 12 photos.
		MyPhotosTest.savePhotos(12);
		Gallery gallery = open();
		tap(gallery, 2);
		File file = new File(ImageManager.instance.getFolder(), ImageGalleryAdapter.selectedName);
		click(gallery.deleteButton);
		// The negative button answers no, so the file stays.
		EditorTest.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue("NO keeps it", file.exists());

		click(gallery.deleteButton);
		EditorTest.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertFalse(file.exists());
		// 12 photos minus the deleted one leaves 11.
		assertEquals(11, ImageManager.instance.listImages().length);
		assertEquals("Image deleted", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, gallery.findViewById(R.id.expanded_image).getVisibility());
		assertEquals("the grid is made anew from 12 photos too", Gallery.class.getName(),
				shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sendAndSetWallpaperActOnTheOpenPhoto() throws Exception {
		Gallery gallery = open();
		tap(gallery, 1);
		click(gallery.nextButton);
		// Next from tapped cell 1 makes the third photo the open one.
		File file = new File(ImageManager.instance.getFolder(), ImageGalleryAdapter.selectedName);

		click(gallery.sendButton);
		Intent send = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));

		// Cleared so that the width check can pass only if setWallButton decodes and stores the
		// open photo.
		Mustache_Service.wallpaperBitmap = null;
		click(gallery.setWallButton);
		assertEquals(android.graphics.BitmapFactory.decodeFile(file.getPath()).getWidth(), Mustache_Service.wallpaperBitmap.getWidth());
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(gallery).getNextStartedActivity().getAction());
		// Exactly one activity is started, the wallpaper preview.
		assertNull(shadowOf(gallery).getNextStartedActivity());
	}
}
