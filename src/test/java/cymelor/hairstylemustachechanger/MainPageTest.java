/*
 * Checks the home screen, MainPage, under Robolectric. start() resets the static ad counter and
 * cooldown flag and then builds the activity; click() presses a view and returns the intent it
 * started. The tests cover the photo pick into the editor, where each button leads, the toast when
 * no market app exists, and the back path through Close_App. They also cover the interstitial,
 * which shows once and then waits out a cooldown measured on the main looper's clock.
 */
package cymelor.hairstylemustachechanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

	static MainPage start() {
		// These are statics, so clearing them makes each test begin with no shows and the cooldown
		// not over.
		MainPage.adShownCount = 0;
		MainPage.adCooldownOver = false;
		return Robolectric.buildActivity(MainPage.class).setup().get();
	}

	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Unlike EditorTest.click, this does not idle the looper, so it sees only what the click
		// handler does directly.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startsWithItsButtons() {
		MainPage page = start();
		assertEquals("Pick a Photo", ((Button) page.findViewById(R.id.pick_photo)).getText().toString());
		for (int id : new int[] { R.id.my_photos, R.id.settings, R.id.rate, R.id.refresh }) {
			assertTrue(page.findViewById(id).hasOnClickListeners());
		}
		// A request is loaded while MainPage starts.
		assertTrue("a request loads at start", MainPage.interstitialAd.isLoaded());
	}

	@Test
	public void pickedPhotoOpensTheEditorOnIt() {
		MainPage page = start();
		Intent pick = click(page, R.id.pick_photo);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());
		assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 30 by 20 PNG is served for the URI, so the decoded picked photo is 30 wide.
		Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri uri = Uri.parse("content://media/external/images/media/7");
		shadowOf(page.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
		// Delivers RESULT_OK with the URI as its data to the pick request, as a picker would.
		shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

		assertEquals(30, MainPage.selectedBitmap.getWidth());
		Intent editor = shadowOf(page).getNextStartedActivity();
		assertEquals(SecondActivity.class.getName(), editor.getComponent().getClassName());
	}

	@Test
	public void cancelledPickOpensNothing() {
		MainPage page = start();
		Intent pick = click(page, R.id.pick_photo);
		// A cancelled result with null data must start no activity.
		shadowOf(page).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertEquals(null, shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void buttonsStartWhatTheyName() {
		MainPage page = start();
		assertEquals(New_Gallery.class.getName(), click(page, R.id.my_photos).getComponent().getClassName());
		assertEquals(Mustache_Setting_Activity.class.getName(), click(page, R.id.settings).getComponent().getClassName());
		Intent market = click(page, R.id.rate);
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market", market.getData().getScheme());
		Intent again = click(page, R.id.refresh);
		assertEquals(MainPage.class.getName(), again.getComponent().getClassName());
		// Refresh starts a new MainPage and finishes this one.
		assertTrue(page.isFinishing());
	}

	@Test
	public void rateWithNoMarketAppSaysSoAndStays() {
		MainPage page = start();
		// checkActivities(true) makes startActivity throw when no activity resolves the intent,
		// which is how the no-market case arises.
		shadowOf(page.getApplication()).checkActivities(true);
		page.findViewById(R.id.rate).performClick();
		assertEquals("No app can open the market", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		org.robolectric.shadows.ShadowToast.reset();
		// The editor's side rate button must show the same toast.
		EditorTest.click(EditorTest.open(), R.id.siderateus);
		assertEquals("No app can open the market", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backReachesCloseAppAndItsButtonMainPage() {
		MainPage page = start();
		// Back starts Close_App and finishes MainPage; Close_App's open_main button then leads
		// back to MainPage.
		page.onBackPressed();
		Intent close = shadowOf(page).getNextStartedActivity();
		assertEquals(Close_App.class.getName(), close.getComponent().getClassName());
		assertTrue(page.isFinishing());
		Close_App app = Robolectric.buildActivity(Close_App.class, close).setup().get();
		assertEquals(MainPage.class.getName(), click(app, R.id.open_main).getComponent().getClassName());
	}

	@Test
	public void interstitialShowsOnceThenWaitsForTheCooldown() {
		MainPage page = start();
		// The first click with an ad loaded shows it. The ad closes at once, and a new request
		// loads.
		click(page, R.id.my_photos);
		assertEquals("shown and closed at once", 1, MainPage.adShownCount);
		assertTrue("a new request loaded after the close", MainPage.interstitialAd.isLoaded());
		// After one second the cooldown is still running; after 61 more seconds, 62 in all, it is
		// over.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		assertFalse(MainPage.adCooldownOver);

		click(page, R.id.settings);
		assertEquals("no show while the cooldown runs", 1, MainPage.adShownCount);

		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
		assertTrue(MainPage.adCooldownOver);
		click(page, R.id.settings);
		assertEquals(2, MainPage.adShownCount);
	}
}
