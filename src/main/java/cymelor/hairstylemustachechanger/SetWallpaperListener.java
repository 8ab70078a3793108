package cymelor.hairstylemustachechanger;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

/**
 * Hands the composed layout to Mustache_Service and opens the live wallpaper preview.
 */
class SetWallpaperListener implements View.OnClickListener {
	final SecondActivity activity;

	SetWallpaperListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Mustache_Service.wallpaperBitmap = SecondActivity.captureView(activity.captureLayout);
		openPreview(activity);
	}

	/**
	 * Opens the preview of Mustache_Service, as SetWallpaperClickListener does from API 16 on.
	 */
	static void openPreview(Activity activity) {
		Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, Mustache_Service.class));
		activity.startActivityForResult(intent, 0);
	}
}
