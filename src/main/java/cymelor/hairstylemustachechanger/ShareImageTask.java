package cymelor.hairstylemustachechanger;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

/**
 * Captures captureLayout, stores it in MediaStore and offers it through a share chooser.
 */
class ShareImageTask implements Runnable {
	final ShareClickListener owner;

	ShareImageTask(ShareClickListener owner) {
		this.owner = owner;
	}

	public void run() {
		owner.activity.bitmap = SecondActivity.captureView(owner.activity.captureLayout);
		// A null capture skips sharing without any message.
		if (owner.activity.bitmap != null) {
			try {
				// insertImage can return null; Uri.parse then throws, and a toast says the share failed.
				String path = MediaStore.Images.Media.insertImage(owner.activity.getContentResolver(), owner.activity.bitmap,
						"Photo Frame Maker", null);
				Uri screenshotUri = Uri.parse(path);
				Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
				sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				sendIntent.setType("image/png");
				sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "You will definitely have Good Images");
				sendIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
				owner.activity.startActivity(Intent.createChooser(sendIntent, "Send Image via"));
			} catch (Exception e) {
				Toast.makeText(owner.activity.getApplicationContext(), "Image could not be shared", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
