package cymelor.hairstylemustachechanger;

import android.content.Intent;
import android.view.View;

/**
 * The editor's My Photos opens Gallery.
 */
class GalleryOpenListener2 implements View.OnClickListener {
	final SecondActivity activity;

	GalleryOpenListener2(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.getApplicationContext(), Gallery.class));
	}
}
