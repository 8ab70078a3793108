/*
 * onCreate rescans ImageManager's folder and fills the static imageFiles and imagePaths in the
 * same order, so one grid position indexes both; ImageViewPager and DeleteSelectedListener read
 * them by that index. selectedPositions is static and is cleared on each create, so a relaunch
 * starts with nothing selected. With no photos, a dialog that cannot be cancelled shows, and its
 * OK goes to CancelAndFinishListener.
 */
package cymelor.hairstylemustachechanger;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * My Photos: a grid of the saved photos, with multi-select through GalleryActionModeCallback. A
 * tap opens ImageViewPager on the photo.
 */
public class New_Gallery extends Activity
{
	static File[] imageFiles;
	static List<String> imagePaths;
	static ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
	static GridView gridView;
	static GalleryAdapter galleryAdapter;
	ArrayList<Uri> shareUris = new ArrayList<Uri>();
	Bitmap bitmap;
	ImageView imageView;
	CheckableFrameLayout itemLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_gallery);
		imageFiles = ImageManager.instance.listImages();
		imagePaths = new ArrayList<String>();
		for (File f : imageFiles) {
			imagePaths.add(f.getAbsolutePath());
		}
		selectedPositions.clear();
		gridView = (GridView) findViewById(R.id.gridview);
		galleryAdapter = new GalleryAdapter(this);
		// In multiple-modal mode a long press starts an action mode run by
		// GalleryActionModeCallback, while plain taps go to PhotoClickListener.
		gridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE_MODAL);
		gridView.setMultiChoiceModeListener(new GalleryActionModeCallback(this));
		gridView.setOnItemClickListener(new PhotoClickListener(this));
		gridView.setAdapter(galleryAdapter);
		if (imageFiles.length == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("No photos saved yet");
			// Back cannot dismiss it, so the only way out is its OK listener.
			builder.setCancelable(false);
			builder.setPositiveButton("OK", new CancelAndFinishListener(this));
			builder.show();
		}
	}

	/**
	 * Whole-factor downsampling that keeps each preview at least 150 by 180.
	 */
	Bitmap getPreview(File f) {
		return ImageManager.instance.decodeSampled(f, 150, 180);
	}
}
