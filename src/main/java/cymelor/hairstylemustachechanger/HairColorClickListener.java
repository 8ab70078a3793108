/*
 * Click handler for the editor's hair colour button, driving SecondActivity's shared step counters
 * and flags. Opening resets every other panel's counter and flag to 1, hides the style scroll and
 * side panel, and removes the touch handlers from the three image views, so only the colour bars
 * react.
 */
package cymelor.hairstylemustachechanger;

import android.view.View;
import android.widget.Toast;

/**
 * Toggles the hair colour panel; the parity of hairColorStep decides whether it opens or closes.
 */
class HairColorClickListener implements View.OnClickListener {
	final SecondActivity activity;

	HairColorClickListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The three bars are shared with the mustache colour panel, so they are rebound to
		// hairColorListener on each press; otherwise moving a bar could recolour the mustache.
		activity.redBar.setOnSeekBarChangeListener(activity.hairColorListener);
		activity.greenBar.setOnSeekBarChangeListener(activity.hairColorListener);
		activity.blueBar.setOnSeekBarChangeListener(activity.hairColorListener);
		// An even step closes the panel; an odd step opens it only when a hair style is chosen.
		if (activity.hairColorStep % 2 == 0) {
			activity.hairColorButton.setBackgroundResource(R.drawable.bchair);
			activity.colorLayout.setVisibility(View.INVISIBLE);
			activity.pickView.setOnTouchListener(null);
		} else if (activity.hairChosen == 1) {
			activity.hairColorButton.setBackgroundResource(R.drawable.chair);
			activity.mustacheColorButton.setBackgroundResource(R.drawable.bcmus);
			activity.hairButton.setBackgroundResource(R.drawable.hairbclick);
			activity.mustacheButton.setBackgroundResource(R.drawable.bmus);
			// Step 1 is odd, so the mustache colour button's next press takes its open branch.
			activity.mustacheColorStep = 1;
			activity.hairScroll.setVisibility(View.INVISIBLE);
			activity.verticalLayout.setVisibility(View.INVISIBLE);
			activity.moreButton.setBackgroundResource(R.drawable.more);
			activity.mustacheView.setOnTouchListener(null);
			activity.hairView.setOnTouchListener(null);
			activity.pickView.setOnTouchListener(null);
			activity.colorLayout.setVisibility(View.VISIBLE);
			activity.mustacheFlag = 1;
			activity.hairFlag = 1;
			activity.mustacheStyleStep = 1;
			activity.hairStyleStep = 1;
			activity.moreStep = 1;
		} else {
			Toast.makeText(activity.getApplicationContext(), "Please select hair style first", Toast.LENGTH_SHORT).show();
		}
		// Incremented on every path: starting at 1 with no hair chosen, the toast shows and the
		// step becomes 2, so the next press runs the close branch.
		activity.hairColorStep++;
	}
}
