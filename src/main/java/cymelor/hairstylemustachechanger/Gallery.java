/*
 * Builds the thumbnail grid from ImageManager.loadImages, a map of file name to sampled bitmap,
 * and binds the zoom panel's buttons. Send and wallpaper locate the open photo by
 * ImageGalleryAdapter.selectedName inside ImageManager's folder.
 */
package cymelor.hairstylemustachechanger;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageButton;

import java.util.HashMap;

/**
 * Thumbnails of the saved photos; a tap zooms one open with buttons to step, send, set as the
 * live wallpaper's picture, delete and close.
 */
public class Gallery extends Activity
{
	HashMap images;
	ImageButton previousButton;
	ImageButton nextButton;
	ImageButton sendButton;
	ImageButton setWallButton;
	ImageButton deleteButton;
	ImageButton cancelButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);
		// Loaded again on every onCreate, so the grid reflects the folder as it is when the
		// activity is created.
		images = ImageManager.instance.loadImages();
		ImageGalleryAdapter adapter = new ImageGalleryAdapter(this, images);
		// The platform's short animation time, handed to the adapter for its zoom.
		adapter.animDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
		((GridView) findViewById(R.id.grid)).setAdapter(adapter);
		previousButton = (ImageButton) findViewById(R.id.pre);
		nextButton = (ImageButton) findViewById(R.id.next);
		sendButton = (ImageButton) findViewById(R.id.send);
		setWallButton = (ImageButton) findViewById(R.id.set_wall);
		deleteButton = (ImageButton) findViewById(R.id.delete);
		cancelButton = (ImageButton) findViewById(R.id.btn_cancel);
		deleteButton.setOnClickListener(new GalleryDeleteListener(this));
		sendButton.setOnClickListener(new GallerySendListener(this));
		setWallButton.setOnClickListener(new GalleryWallpaperListener(this));
	}
}
