package cymelor.hairstylemustachechanger;

import android.view.View;
import android.widget.Toast;

/**
 * Toggles the mustache colour panel; the parity of mustacheStep decides whether it opens or
 * closes.
 */
class MustacheColorClickListener implements View.OnClickListener {
	final SecondActivity activity;

	MustacheColorClickListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// All three bars share redSeekListener, so moving any bar reapplies the colour.
		activity.redBar.setOnSeekBarChangeListener(activity.redSeekListener);
		activity.greenBar.setOnSeekBarChangeListener(activity.redSeekListener);
		activity.blueBar.setOnSeekBarChangeListener(activity.redSeekListener);
		// An even step closes the panel; an odd step opens it only when a mustache is chosen.
		if (activity.mustacheStep % 2 == 0) {
			activity.clearMustacheButton.setBackgroundResource(R.drawable.bcmus);
			activity.colorLayout.setVisibility(View.INVISIBLE);
			activity.pickView.setOnTouchListener(null);
		} else if (activity.mustacheIndex == 1) {
			activity.clearMustacheButton.setBackgroundResource(R.drawable.cmus);
			activity.clearHairButton.setBackgroundResource(R.drawable.bchair);
			activity.hairButton.setBackgroundResource(R.drawable.hairbclick);
			activity.mustacheButton.setBackgroundResource(R.drawable.bmus);
			activity.hairStep = 1;
			activity.hairScroll.setVisibility(View.INVISIBLE);
			activity.verticalLayout.setVisibility(View.INVISIBLE);
			activity.shareButton.setBackgroundResource(R.drawable.more);
			activity.mustacheView.setOnTouchListener(null);
			activity.hairView.setOnTouchListener(null);
			activity.pickView.setOnTouchListener(null);
			activity.colorLayout.setVisibility(View.VISIBLE);
			// Setting the other toggles to 1 makes their next press take the open branch.
			activity.mustacheFlag = 1;
			activity.hairFlag = 1;
			activity.shapeFlag = 1;
			activity.colorFlag = 1;
			activity.touchMode = 1;
		} else {
			Toast.makeText(activity.getApplicationContext(), "Please select mustache style first", Toast.LENGTH_SHORT).show();
		}
		// Counted even when the toast shows, so the next press takes the close branch.
		activity.mustacheStep++;
	}
}
