package cymelor.hairstylemustachechanger;

import android.view.View;
import android.widget.Toast;

/**
 * Toggles the hair colour panel; the parity of hairStep decides whether it opens or closes.
 */
class HairColorClickListener implements View.OnClickListener {
	final SecondActivity activity;

	HairColorClickListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.redBar.setOnSeekBarChangeListener(activity.hairColorListener);
		activity.greenBar.setOnSeekBarChangeListener(activity.hairColorListener);
		activity.blueBar.setOnSeekBarChangeListener(activity.hairColorListener);
		// An even step closes the panel; an odd step opens it only when a hair style is chosen.
		if (activity.hairStep % 2 == 0) {
			activity.clearHairButton.setBackgroundResource(R.drawable.bchair);
			activity.colorLayout.setVisibility(View.INVISIBLE);
			activity.pickView.setOnTouchListener(null);
		} else if (activity.pickIndex == 1) {
			activity.clearHairButton.setBackgroundResource(R.drawable.chair);
			activity.clearMustacheButton.setBackgroundResource(R.drawable.bcmus);
			activity.hairButton.setBackgroundResource(R.drawable.hairbclick);
			activity.mustacheButton.setBackgroundResource(R.drawable.bmus);
			activity.mustacheStep = 1;
			activity.hairScroll.setVisibility(View.INVISIBLE);
			activity.verticalLayout.setVisibility(View.INVISIBLE);
			activity.shareButton.setBackgroundResource(R.drawable.more);
			activity.mustacheView.setOnTouchListener(null);
			activity.hairView.setOnTouchListener(null);
			activity.pickView.setOnTouchListener(null);
			activity.colorLayout.setVisibility(View.VISIBLE);
			activity.mustacheFlag = 1;
			activity.hairFlag = 1;
			activity.shapeFlag = 1;
			activity.colorFlag = 1;
			activity.touchMode = 1;
		} else {
			Toast.makeText(activity.getApplicationContext(), "Please select hair style first", Toast.LENGTH_SHORT).show();
		}
		activity.hairStep++;
	}
}
