/*
 * Drives the photo editor, SecondActivity, under Robolectric from the outside. Each test opens it
 * through open(), which starts MainPage, sets a picked bitmap and builds the editor. It then
 * presses buttons with click() or dialog buttons with press() and reads back the views, the
 * ImageManager folder, shadowed toasts and dialogs, and started intents. Static state is shared
 * with the app: MainPage.selectedBitmap must be set before the editor is built, and
 * MainPage.adShownCount is cleared by MainPageTest.start(). The main looper is idled after every
 * click or press, so posted work runs before the asserts.
 */
package cymelor.hairstylemustachechanger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

	/** The editor as MainPage opens it, on a picked 40 by 30 photo. */
	static SecondActivity open() {
		// MainPageTest.start() also zeroes the ad counter and the cooldown flag, so the
		// interstitial count asserted in the help test starts from zero.
		MainPage page = MainPageTest.start();
		// Set before buildActivity, because the editor takes its photo from this static field,
		// just as MainPage sets it after a pick.
		MainPage.selectedBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		SecondActivity editor = Robolectric.buildActivity(SecondActivity.class,
				new Intent(page, SecondActivity.class)).setup().get();
		// Idling runs posted work, such as showing the help dialog, before the caller inspects the
		// editor.
		shadowOf(Looper.getMainLooper()).idle();
		return editor;
	}

	/**
	 * Clicks the view with this id, lets the main looper run, and returns the next intent the
	 * editor started, or null if it started none.
	 */
	static Intent click(SecondActivity editor, int id) {
		editor.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity consumes the intent, so a later call sees only activities started
		// after this one.
		return shadowOf(editor).getNextStartedActivity();
	}

	/** Presses a dialog button; the dialog runs its listener from the main looper. */
	static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static File[] saved() {
		File[] files = ImageManager.instance.getFolder().listFiles();
		// listFiles returns null when the folder is missing or is a plain file, as the
		// failing-save test arranges; an empty array keeps callers' length checks working.
		return files == null ? new File[0] : files;
	}

	@Test
	public void helpDialogUntilDontShowAgainIsChecked() {
		SecondActivity editor = open();
		assertEquals("the interstitial shows at the editor's start", 1, MainPage.adShownCount);
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(help.isShowing());
		// The checkbox is the first child of the second child of the dialog's custom view, so a
		// change to that layout breaks this lookup.
		CheckBox dontShow = (CheckBox) ((LinearLayout) ((LinearLayout) shadowOf(help).getView()).getChildAt(1)).getChildAt(0);
		dontShow.setChecked(true);
		// Checking the box alone writes show_dialog2 as false, before any button is pressed.
		assertFalse(editor.prefs.getBoolean("show_dialog2", true));
		press(help, AlertDialog.BUTTON_POSITIVE);
		assertFalse(help.isShowing());

		// The second open reads the stored false, so the latest dialog is still the first one.
		open();
		assertEquals("no new dialog", help, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void hairStripLaysAStyleAndEntryZeroClearsIt() {
		SecondActivity editor = open();
		click(editor, R.id.hair);
		assertEquals(View.VISIBLE, editor.hairScroll.getVisibility());
		// The strip holds 37 entries; entry 0 clears the style, as checked below.
		assertEquals(37, editor.optionsLayout.getChildCount());
		editor.optionsLayout.getChildAt(3).performClick();
		assertNotNull(editor.hairView.getDrawable());
		editor.optionsLayout.getChildAt(0).performClick();
		assertNull(editor.hairView.getDrawable());
		assertEquals(0, editor.hairChosen);
		// A second tap on the same button hides the strip again.
		click(editor, R.id.hair);
		assertEquals(View.INVISIBLE, editor.hairScroll.getVisibility());
	}

	@Test
	public void mustacheStripLaysAStyleAndEntryZeroClearsIt() {
		SecondActivity editor = open();
		click(editor, R.id.mustache);
		// The mustache strip refills the shared optionsLayout, here with 27 entries; the last one,
		// index 26, still lays a style.
		assertEquals(27, editor.optionsLayout.getChildCount());
		editor.optionsLayout.getChildAt(26).performClick();
		assertNotNull(editor.mustacheView.getDrawable());
		editor.optionsLayout.getChildAt(0).performClick();
		assertNull(editor.mustacheView.getDrawable());
		click(editor, R.id.mustache);
		// The mustache entries sit in the same hairScroll, so that is the view whose visibility
		// closes.
		assertEquals(View.INVISIBLE, editor.hairScroll.getVisibility());
	}

	/**
	 * Builds a MotionEvent with one pointer per x,y pair. Pointer ids run 0, 1, ... in order,
	 * matching the pointer index that a POINTER_DOWN action carries in its high bits.
	 */
	static MotionEvent touch(int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		// The trailing arguments are metaState 0, buttonState 0, x and y precision 1, device 0,
		// edge flags 0, source 0 and flags 0.
		return MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	static float[] values(ImageView view) {
		float[] v = new float[9];
		view.getImageMatrix().getValues(v);
		return v;
	}

	@Test
	public void touchDragsThePhotoAndPinchZoomsAndRotatesTheHair() {
		SecondActivity editor = open();
		float[] before = values(editor.pickView);
		editor.pickView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
		editor.pickView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 50));
		float[] after = values(editor.pickView);
		assertEquals(ImageView.ScaleType.MATRIX, editor.pickView.getScaleType());
		// A one-finger drag only translates: the fitted scale is unchanged, and moving from
		// (10,10) to (30,50) shifts the matrix by (20,40).
		assertEquals("the fitted scale is kept", before[Matrix.MSCALE_X], after[Matrix.MSCALE_X], 1e-4);
		assertEquals(before[Matrix.MTRANS_X] + 20, after[Matrix.MTRANS_X], 1e-3);
		assertEquals(before[Matrix.MTRANS_Y] + 40, after[Matrix.MTRANS_Y], 1e-3);

		click(editor, R.id.hair);
		editor.optionsLayout.getChildAt(1).performClick();
		ImageView hair = editor.hairView;
		hair.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		// The second finger goes down at (150,100), with pointer index 1 shifted into the action.
		// The pinch starts with the fingers 50 apart along +x, midpoint (125,100).
		hair.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 150, 100));
		// The fingers end 100 apart along +y, which is a scale of 2 and a turn of 90 degrees.
		hair.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 100, 200));
		Matrix m = hair.getImageMatrix();
		// Worked example: (150,100) lies 25 right of the midpoint (125,100). Doubling gives 50,
		// and turning 90 degrees moves it 50 down, so it should map to (125,150).
		float[] p = { 150, 100 };
		m.mapPoints(p);
		assertEquals("twice as large and turned 90 degrees around the first midpoint (125, 100)", 125, p[0], 1e-3);
		assertEquals(150, p[1], 1e-3);
	}

	static float[] colorMatrix(ImageView view) {
		// Reads the 4x5 colour matrix back out of the view's filter; the cast fails if the filter
		// is of another kind.
		ColorMatrix cm = new ColorMatrix();
		((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(cm);
		return cm.getArray();
	}

	@Test
	public void hairColourPanelNeedsAStyleAndTheBarsRecolourTheHair() {
		SecondActivity editor = open();
		click(editor, R.id.clrhair);
		// With no style chosen, the colour button only shows a toast and the panel stays hidden.
		assertEquals("Please select hair style first", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, editor.colorLayout.getVisibility());

		click(editor, R.id.hair);
		editor.optionsLayout.getChildAt(2).performClick();
		click(editor, R.id.clrhair);
		assertEquals(View.VISIBLE, editor.colorLayout.getVisibility());
		editor.redBar.setProgress(0);
		editor.blueBar.setProgress(51);
		// The red bar at 0 puts 0 on the red diagonal, index 0. The green entry, index 6, stays 1.
		// The blue bar at 51 gives 51/255 = 0.2 at index 12, and alpha stays 1 at index 18.
		assertArrayEquals(new float[] { 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0.2f, 0, 0, 0, 0, 0, 1, 0 },
				colorMatrix(editor.hairView), 1e-6f);
		assertNull("the mustache keeps its colour", editor.mustacheView.getColorFilter());
		click(editor, R.id.clrhair);
		assertEquals(View.INVISIBLE, editor.colorLayout.getVisibility());
	}

	@Test
	public void mustacheColourPanelNeedsAStyleAndTheBarsRecolourTheMustache() {
		SecondActivity editor = open();
		click(editor, R.id.clrmustache);
		assertEquals("Please select mustache style first", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, editor.colorLayout.getVisibility());

		click(editor, R.id.mustache);
		editor.optionsLayout.getChildAt(5).performClick();
		click(editor, R.id.clrmustache);
		assertEquals(View.VISIBLE, editor.colorLayout.getVisibility());
		editor.greenBar.setProgress(0);
		// Index 6 is the green-to-green entry of the 4x5 matrix.
		assertEquals(0f, colorMatrix(editor.mustacheView)[6], 0f);
		assertNull(editor.hairView.getColorFilter());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void saveWritesAJpegIntoTheAppFolder() {
		SecondActivity editor = open();
		click(editor, R.id.save);
		File[] files = saved();
		assertEquals(1, files.length);
		assertTrue(files[0].getName().matches("Image-\\d+\\.jpg"));
		Bitmap picture = android.graphics.BitmapFactory.decodeFile(files[0].getPath());
		assertEquals(editor.captureLayout.getWidth(), picture.getWidth());
		// Pixel (1,1) of the captured layout lies around the photo and is expected to be opaque
		// white.
		assertEquals("white around the photo, as the editor shows", 0xFFFFFFFF, picture.getPixel(1, 1));
		// ShadowMediaScannerConnection records every path passed to scanFile.
		assertTrue("the media scanner is told", org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths().contains(files[0].getPath()));
		assertEquals("Image is saved to My Photos", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveKeepsEarlierPhotosAndSaysWhenWritingFails() throws Exception {
		File folder = ImageManager.instance.getFolder();
		folder.mkdirs();
		// Creates empty files Image-0.jpg to Image-9998.jpg, so the save must step past all of
		// them.
		for (int i = 0; i < 9999; i++) {
			new File(folder, "Image-" + i + ".jpg").createNewFile();
		}
		SecondActivity editor = open();
		click(editor, R.id.save);
		// 9999 empty files plus the new Image-9999.jpg makes 10000, and the new file is the only
		// one with bytes.
		assertEquals("only Image-9999.jpg was free", 10000, saved().length);
		assertTrue(new File(folder, "Image-9999.jpg").length() > 0);

		for (File f : saved()) {
			f.delete();
		}
		folder.delete();
		// Replacing the folder with a plain file of the same name makes the write fail.
		folder.createNewFile();
		// Clearing the recorded paths lets the last assert show that a failed save does not call
		// the scanner.
		org.robolectric.shadows.ShadowMediaScannerConnection.reset();
		click(editor, R.id.save);
		assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
		assertTrue(org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths().isEmpty());
	}

	@Test
	public void moreTogglesTheSidePanel() {
		SecondActivity editor = open();
		click(editor, R.id.share);
		assertEquals(View.VISIBLE, editor.verticalLayout.getVisibility());
		click(editor, R.id.share);
		assertEquals(View.INVISIBLE, editor.verticalLayout.getVisibility());
		click(editor, R.id.hair);
		click(editor, R.id.share);
		// Opening the side panel closes an open option strip.
		assertEquals("the strip closes when the panel opens", View.INVISIBLE, editor.hairScroll.getVisibility());
		assertEquals(View.VISIBLE, editor.verticalLayout.getVisibility());
	}

	@Test
	public void sidePanelSharesSetsTheWallpaperRatesAndOpensGallery() {
		SecondActivity editor = open();
		// The share button starts a chooser whose wrapped ACTION_SEND intent carries the picture
		// as EXTRA_STREAM.
		Intent chooser = click(editor, R.id.sideshareimage);
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

		Intent preview = click(editor, R.id.sidesetwallpaper);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
		assertEquals(Mustache_Service.class.getName(), ((ComponentName) preview
				.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName());
		// As SetWallpaperListener shows, the layout is captured into
		// Mustache_Service.wallpaperBitmap, so its width equals captureLayout's.
		assertEquals(editor.captureLayout.getWidth(), Mustache_Service.wallpaperBitmap.getWidth());

		assertEquals("market", click(editor, R.id.siderateus).getData().getScheme());
		assertEquals(Gallery.class.getName(), click(editor, R.id.my_photos).getComponent().getClassName());
	}

	@Test
	public void homeAndBackAskToSave() {
		SecondActivity editor = open();
		click(editor, R.id.sidehome);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// The neutral button only dismisses the dialog and starts nothing, so the editor stays.
		press(ask, AlertDialog.BUTTON_NEUTRAL);
		assertFalse(ask.isShowing());
		assertNull("Edit stays", shadowOf(editor).getNextStartedActivity());

		editor.onBackPressed();
		// The negative button goes to MainPage without saving, so the folder stays empty.
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		Intent home = shadowOf(editor).getNextStartedActivity();
		assertEquals(MainPage.class.getName(), home.getComponent().getClassName());
		assertEquals(0, saved().length);

		editor.onBackPressed();
		// The positive button saves once, then starts the next screen with FLAG_ACTIVITY_CLEAR_TOP
		// as its only flag.
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, shadowOf(editor).getNextStartedActivity().getFlags());
		assertEquals(1, saved().length);
	}
}
