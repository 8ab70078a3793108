/*
 * Click handler from SecondActivity that starts the thumbnail Gallery activity through the
 * application context; the editor is not finished here.
 */
package cymelor.hairstylemustachechanger;

import android.content.Intent;
import android.view.View;

/**
 * The editor's My Photos opens Gallery.
 */
class EditorGalleryOpenListener implements View.OnClickListener {
	final SecondActivity activity;

	EditorGalleryOpenListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.getApplicationContext(), Gallery.class));
	}
}
