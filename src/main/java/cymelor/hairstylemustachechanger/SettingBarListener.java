package cymelor.hairstylemustachechanger;

import android.widget.SeekBar;

/**
 * The settings' alpha bar (0 to 255) and scale bar (percent) set the values the sprites read.
 */
class SettingBarListener implements SeekBar.OnSeekBarChangeListener {

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (seekBar.getId() == R.id.alpha_bar) {
			Mustache_Setting_Activity.alpha = progress;
		} else {
			Mustache_Setting_Activity.scale = progress / 100f;
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
