/*
 * Exercises New_Gallery, the multi-select grid of saved photos, and the Slide_show and
 * ImageViewPager screens it opens. savePhotos writes JPEGs named the way the editor names them,
 * each a pixel wider than the one before, so a view's intrinsic width shows which file it holds.
 * openGallery builds the activity. menu() fires an item of the grid's contextual action mode,
 * which it reads by reflection. Tests read New_Gallery's static gridView, imagePaths,
 * galleryAdapter and selectedPositions, which hold values only after openGallery.
 */
package cymelor.hairstylemustachechanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ActionMode;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MyPhotosTest {

	/** Saves photos Image-0.jpg, Image-1.jpg, ... as the editor does, 300, 301, ... pixels wide. */
	static File[] savePhotos(int count) throws Exception {
		File folder = ImageManager.instance.getFolder();
		folder.mkdirs();
		File[] files = new File[count];
		for (int i = 0; i < count; i++) {
			files[i] = new File(folder, "Image-" + i + ".jpg");
			// try-with-resources closes each stream, so every file is complete before the activity
			// reads it.
			try (FileOutputStream out = new FileOutputStream(files[i])) {
				// The width, 300 + i, marks which file it is; every file is 200 high.
				Bitmap.createBitmap(300 + i, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
		}
		return files;
	}

	static New_Gallery openGallery() {
		New_Gallery gallery = Robolectric.buildActivity(New_Gallery.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return gallery;
	}

	static void menu(New_Gallery gallery, int id) {
		// AbsListView keeps its multi-choice ActionMode in the private field mChoiceActionMode,
		// which is created once an item becomes checked.
		ActionMode mode = ReflectionHelpers.getField(New_Gallery.gridView, "mChoiceActionMode");
		mode.getMenu().performIdentifierAction(id, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void gridListsTheSavedPhotos() throws Exception {
		File[] files = savePhotos(3);
		New_Gallery gallery = openGallery();
		assertEquals(3, New_Gallery.gridView.getAdapter().getCount());
		assertEquals(files[2].getPath(), New_Gallery.imagePaths.get(2));
		CheckableFrameLayout cell = (CheckableFrameLayout) New_Gallery.galleryAdapter.getView(1, null, New_Gallery.gridView);
		// A width of 301 shows that cell 1 holds Image-1.jpg.
		assertEquals("the second photo", 301, ((ImageView) cell.getChildAt(0)).getDrawable().getIntrinsicWidth());
		assertFalse(gallery.isFinishing());
	}

	@Test
	public void noPhotosGivesADialogThatClosesTheScreen() {
		New_Gallery gallery = openGallery();
		// With an empty folder the screen shows a dialog, and its positive button finishes the
		// activity.
		EditorTest.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void multiSelectCountsSharesShowsAndDeletes() throws Exception {
		File[] files = savePhotos(3);
		New_Gallery gallery = openGallery();
		New_Gallery.gridView.setItemChecked(0, true);
		New_Gallery.gridView.setItemChecked(2, true);
		ActionMode mode = ReflectionHelpers.getField(New_Gallery.gridView, "mChoiceActionMode");
		// The subtitle counts the checked items and uses the singular for one.
		assertEquals("2 items selected", mode.getSubtitle());
		New_Gallery.gridView.setItemChecked(0, false);
		assertEquals("1 item selected", mode.getSubtitle());
		New_Gallery.gridView.setItemChecked(1, true);
		// Unchecking 0 and checking 1 leaves positions 1 and 2 selected.
		assertEquals(2, New_Gallery.selectedPositions.size());

		menu(gallery, R.id.slideshow);
		Intent slides = shadowOf(gallery).getNextStartedActivity();
		Slide_show show = Robolectric.buildActivity(Slide_show.class, slides).setup().get();
		// Slide_show gets one page per selected photo and starts flipping.
		assertEquals(2, show.flipper.getChildCount());
		assertTrue(show.flipper.isFlipping());

		menu(gallery, R.id.share1);
		Intent send = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
		ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		assertEquals(Uri.fromFile(files[2]), uris.get(0));
		assertEquals(Uri.fromFile(files[1]), uris.get(1));
		// Sharing ends the action mode, which empties the selection.
		assertTrue("sharing ends the selection", New_Gallery.selectedPositions.isEmpty());

		New_Gallery.gridView.setItemChecked(1, true);
		menu(gallery, R.id.delete1);
		EditorTest.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE); // labelled YES
		assertFalse(files[1].exists());
		assertTrue(files[0].exists() && files[2].exists());
		// After deleting, New_Gallery starts itself again to rebuild the grid.
		assertEquals(New_Gallery.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pagerOpensAtTheTappedPhotoDeletesTheOneShownAndSetsTheWallpaper() throws Exception {
		File[] files = savePhotos(3);
		New_Gallery gallery = openGallery();
		// Clicking item 2 with nothing selected opens ImageViewPager at page 2.
		New_Gallery.gridView.performItemClick(null, 2, 2);
		Intent open = shadowOf(gallery).getNextStartedActivity();
		ImageViewPager pager = Robolectric.buildActivity(ImageViewPager.class, open).setup().get();
		assertEquals(2, pager.viewPager.getCurrentItem());

		pager.findViewById(R.id.set_wallpaper).performClick();
		// 302 is the width of Image-2.jpg, so set_wallpaper stores the page currently shown.
		assertEquals(302, Mustache_Service.wallpaperBitmap.getWidth());
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(pager).getNextStartedActivity().getAction());

		// After turning to page 1, deleting removes Image-1.jpg and closes the pager.
		pager.viewPager.setCurrentItem(1);
		pager.findViewById(R.id.delete_photo).performClick();
		EditorTest.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertFalse(files[1].exists());
		assertTrue(files[0].exists() && files[2].exists());
		assertTrue(pager.isFinishing());
	}
}
