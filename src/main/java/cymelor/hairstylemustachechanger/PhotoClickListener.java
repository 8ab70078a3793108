package cymelor.hairstylemustachechanger;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a photo in My Photos opens ImageViewPager at that photo.
 */
class PhotoClickListener implements AdapterView.OnItemClickListener {
	final New_Gallery gallery;

	PhotoClickListener(New_Gallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(gallery.getApplicationContext(), ImageViewPager.class);
		intent.putExtra("position", position);
		gallery.startActivity(intent);
	}
}
