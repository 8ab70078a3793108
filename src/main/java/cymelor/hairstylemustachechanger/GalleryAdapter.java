/*
 * Supplies the gallery grid's cells. The count comes from New_Gallery.imagePaths and getItem reads
 * New_Gallery.imageFiles, so the two must stay the same length for positions to line up. Each
 * getView decodes a preview of that path through the gallery's getPreview and wraps it in a
 * fixed-size ImageView inside a CheckableFrameLayout, so multi-select can mark the cell.
 */
package cymelor.hairstylemustachechanger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;

public class GalleryAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	final New_Gallery gallery;
	public GalleryAdapter(New_Gallery gallery) {
		super();
		this.gallery = gallery;
		
		inflater = (LayoutInflater) gallery.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return New_Gallery.imagePaths.size();
	}

	@Override
	public Object getItem(int position) {
		return New_Gallery.imageFiles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is not reused, so every call decodes and builds a fresh cell and overwrites
		// the gallery's bitmap, imageView and itemLayout fields.
		gallery.bitmap = gallery.getPreview(new File(New_Gallery.imagePaths.get(position)));

		gallery.imageView = new ImageView(gallery.getApplicationContext());
		gallery.imageView.setImageBitmap(gallery.bitmap);
		gallery.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// These sizes are raw pixels, 150 wide and 180 high.
		gallery.imageView.setLayoutParams(new ViewGroup.LayoutParams(150, 180));

		// create a constraining layout.
		gallery.itemLayout = new CheckableFrameLayout(gallery,gallery);
		gallery.itemLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		gallery.itemLayout.addView(gallery.imageView);

		return gallery.itemLayout;
	}

}
