package cymelor.hairstylemustachechanger;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * The media scanner's callback after a save; the saved file needs nothing more.
 */
class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
	final SecondActivity activity;

	ScanCompletedListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
	}
}
