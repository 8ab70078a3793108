package cymelor.hairstylemustachechanger;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The photos that SecondActivity saves, in its folder under external storage.
 */
class ImageManager
{
	static final ImageManager instance = new ImageManager();

	File getFolder() {
		return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Hair Style and Mustache Changer/");
	}

	/** The saved JPEGs, sorted by name; none when the folder is missing. */
	File[] listImages() {
		ArrayList<File> images = new ArrayList<File>();
		File[] files = getFolder().listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.getName().toLowerCase().endsWith(".jpg")) {
					images.add(f);
				}
			}
		}
		File[] sorted = images.toArray(new File[0]);
		Arrays.sort(sorted);
		return sorted;
	}

	/** File name to thumbnail, for Gallery's grid of 200 by 160 pixel cells. */
	HashMap<String, Bitmap> loadImages() {
		HashMap<String, Bitmap> images = new HashMap<String, Bitmap>();
		for (File f : listImages()) {
			images.put(f.getName(), decodeSampled(f, 200, 160));
		}
		return images;
	}

	/** Decodes f shrunk by a whole factor while it stays at least width by height. */
	Bitmap decodeSampled(File f, int width, int height) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(f.getPath(), bounds);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = Math.max(1, Math.min(bounds.outWidth / width, bounds.outHeight / height));
		return BitmapFactory.decodeFile(f.getPath(), options);
	}

	void deleteImage(Context context, String name) {
		File file = new File(getFolder(), name);
		file.delete();
		// Tells the media scanner so other gallery apps drop the file.
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
	}
}
