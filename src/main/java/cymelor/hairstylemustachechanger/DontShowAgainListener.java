package cymelor.hairstylemustachechanger;

import android.widget.CompoundButton;

/**
 * The help dialog's checkbox: a checked box stores show_dialog2 as false, so the dialog stays
 * hidden from then on.
 */
class DontShowAgainListener implements CompoundButton.OnCheckedChangeListener {
	final SecondActivity activity;

	DontShowAgainListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.prefs.edit().putBoolean("show_dialog2", !isChecked).commit();
	}
}
