package cymelor.hairstylemustachechanger;

import android.graphics.BitmapFactory;
import android.view.View;

import java.io.File;

/**
 * Hands the photo open in Gallery to Mustache_Service and opens the live wallpaper preview.
 */
class GalleryWallpaperListener implements View.OnClickListener
{
	final Gallery activity;

	GalleryWallpaperListener(Gallery activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		File file = new File(ImageManager.instance.getFolder(), ImageGalleryAdapter.selectedName);
		Mustache_Service.wallpaperBitmap = BitmapFactory.decodeFile(file.getPath());
		SetWallpaperListener.openPreview(activity);
	}
}
