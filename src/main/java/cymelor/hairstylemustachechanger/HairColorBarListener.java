package cymelor.hairstylemustachechanger;

import android.widget.SeekBar;

/**
 * Serves the three colour bars while the hair colour panel is open; any change recolours the
 * hair view.
 */
class HairColorBarListener implements SeekBar.OnSeekBarChangeListener {
	final SecondActivity activity;
	HairColorBarListener(SecondActivity activity) {
		this.activity= activity;
	}

	// When the progress value has changed
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.applyColorFilter(activity.hairView);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
