package cymelor.hairstylemustachechanger;

import android.view.View;

/**
 * The side panel's Home asks the same save question as Back.
 */
class SaveDialogListener implements View.OnClickListener {
	final SecondActivity activity;

	SaveDialogListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
