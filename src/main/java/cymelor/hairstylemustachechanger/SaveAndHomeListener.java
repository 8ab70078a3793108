package cymelor.hairstylemustachechanger;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

/**
 * Dialog choice that saves the composed image, then returns to MainPage.
 */
class SaveAndHomeListener implements DialogInterface.OnClickListener {
	final SecondActivity activity;

	SaveAndHomeListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.captureLayout.setDrawingCacheEnabled(true);
		activity.captureLayout.buildDrawingCache();
		Bitmap bitmap = activity.captureLayout.getDrawingCache();
		boolean saved = activity.saveBitmap(bitmap);
		// Runs only after saveBitmap, because destroying the cache recycles the bitmap it used.
		activity.captureLayout.destroyDrawingCache();
		Toast.makeText(activity.getApplicationContext(), saved ? "Image is saved to My Photos" : "Image could not be saved", Toast.LENGTH_SHORT).show();
		Intent i = new Intent(activity.getApplicationContext(), MainPage.class);
		// Return to the existing main page instead of stacking a new one
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(i);
	}
}
