/*
 * Saves what captureLayout currently shows. It enables and builds the view's drawing cache, passes
 * the cached bitmap to the activity's saveBitmap, then frees the cache. A toast reports whether
 * the save succeeded, and the screen stays on this activity.
 */
package cymelor.hairstylemustachechanger;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

class SaveImageListener implements View.OnClickListener {
	final SecondActivity activity;

	SaveImageListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.captureLayout.setDrawingCacheEnabled(true);
		activity.captureLayout.buildDrawingCache();
		Bitmap bitmap = activity.captureLayout.getDrawingCache();
		boolean saved = activity.saveBitmap(bitmap);
		// Runs only after saveBitmap is done, because destroying the cache recycles its bitmap.
		activity.captureLayout.destroyDrawingCache();
		Toast.makeText(activity.getApplicationContext(), saved ? "Image is saved to My Photos" : "Image could not be saved", Toast.LENGTH_SHORT).show();

	}
}
