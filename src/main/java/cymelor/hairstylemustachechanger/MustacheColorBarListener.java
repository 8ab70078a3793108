/*
 * Seek bar listener that reapplies the activity's colour filter to mustacheView on every progress
 * change, whether it comes from the user or from code.
 */
package cymelor.hairstylemustachechanger;

import android.widget.SeekBar;

class MustacheColorBarListener implements SeekBar.OnSeekBarChangeListener {
	final SecondActivity activity;
	MustacheColorBarListener(SecondActivity activity) {
		this.activity= activity;
	}

	// When the progress value has changed
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.applyColorFilter(activity.mustacheView);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
