/*
 * Dialog button handler that opens MainPage with FLAG_ACTIVITY_CLEAR_TOP, so an existing MainPage
 * in the task is reused and the activities above it are closed.
 */
package cymelor.hairstylemustachechanger;

import android.content.DialogInterface;
import android.content.Intent;

class MainPageDialogListener implements DialogInterface.OnClickListener {
	final SecondActivity activity;

	MainPageDialogListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, MainPage.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
