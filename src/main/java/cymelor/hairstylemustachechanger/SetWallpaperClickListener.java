/*
 * Hands the photo on the current pager page to the app's live wallpaper service and opens the
 * system screen for choosing a live wallpaper. The photo is decoded from New_Gallery.imagePaths,
 * drawn into pager.composedBitmap, and stored in Mustache_Service.wallpaperBitmap before the
 * intent is sent.
 */
package cymelor.hairstylemustachechanger;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

class SetWallpaperClickListener implements View.OnClickListener
{
	final ImageViewPager pager;
	
	SetWallpaperClickListener(ImageViewPager pager) {
		this.pager = pager;
	}
	
	@Override
	public void onClick(View v) {
		// Set this as the new wallpaper
		Bitmap bitmap = BitmapFactory.decodeFile(New_Gallery.imagePaths.get(pager.viewPager.getCurrentItem()));
		// A file that cannot be decoded leaves the wallpaper as it was and opens no chooser.
		if (bitmap == null) {
			Toast.makeText(pager.getApplicationContext(), "This photo could not be opened", Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			// The copy is an ARGB_8888 bitmap of the same size. Drawing the decoded image into it
			// with matching bounds fills it edge to edge.
			pager.composedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(pager.composedBitmap);
			pager.overlayDrawable = new BitmapDrawable(bitmap);

			pager.overlayDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
			pager.overlayDrawable.draw(canvas);

			// The service gets the decoded bitmap, not the copy. If anything above throws, the
			// field keeps its earlier value and the intent is still sent.
			Mustache_Service.wallpaperBitmap = bitmap;
		} catch (Exception e) {
		}

		Intent intent = new Intent();
		// Above API 15 the intent names this app's service, so the system opens its preview
		// directly. Older versions get the general chooser plus a custom toast.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			String pkg = Mustache_Service.class.getPackage().getName();
			String cls = Mustache_Service.class.getCanonicalName();
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(pkg, cls));
		} else {
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);

			LayoutInflater inflater = pager.getLayoutInflater();
			View view = inflater.inflate(R.layout.photo_toast,
				(ViewGroup) pager.findViewById(R.id.custom_toast_layout));
			Toast toast = new Toast(pager.getApplicationContext());
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setView(view);
			toast.show();
		}
		pager.startActivityForResult(intent, 0);
		
	}
}
