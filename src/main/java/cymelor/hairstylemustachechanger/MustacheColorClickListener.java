/*
 * Each click first rewires the red, green and blue bars to mustacheColorListener, then toggles the
 * colour panel by the parity of mustacheColorStep. Opening needs mustacheChosen to be 1; it resets
 * the other buttons and counters to 1 and sets both flags. Otherwise a toast asks for a style. The
 * counter increments even after the toast. For example, from step 1 with no mustache, the click
 * shows the toast and moves to step 2. The next click then takes the closing branch even if a
 * style is now chosen, so only the third click opens the panel.
 */
package cymelor.hairstylemustachechanger;

import android.view.View;
import android.widget.Toast;

/**
 * Toggles the mustache colour panel; the parity of mustacheColorStep decides whether it opens or
 * closes.
 */
class MustacheColorClickListener implements View.OnClickListener {
	final SecondActivity activity;

	MustacheColorClickListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// All three bars share mustacheColorListener, so moving any bar reapplies the colour.
		activity.redBar.setOnSeekBarChangeListener(activity.mustacheColorListener);
		activity.greenBar.setOnSeekBarChangeListener(activity.mustacheColorListener);
		activity.blueBar.setOnSeekBarChangeListener(activity.mustacheColorListener);
		if (activity.mustacheColorStep % 2 == 0) {
			activity.mustacheColorButton.setBackgroundResource(R.drawable.bcmus);
			activity.colorLayout.setVisibility(View.INVISIBLE);
			activity.pickView.setOnTouchListener(null);
		} else if (activity.mustacheChosen == 1) {
			activity.mustacheColorButton.setBackgroundResource(R.drawable.cmus);
			activity.hairColorButton.setBackgroundResource(R.drawable.bchair);
			activity.hairButton.setBackgroundResource(R.drawable.hairbclick);
			activity.mustacheButton.setBackgroundResource(R.drawable.bmus);
			activity.hairColorStep = 1;
			activity.hairScroll.setVisibility(View.INVISIBLE);
			activity.verticalLayout.setVisibility(View.INVISIBLE);
			activity.moreButton.setBackgroundResource(R.drawable.more);
			activity.mustacheView.setOnTouchListener(null);
			activity.hairView.setOnTouchListener(null);
			activity.pickView.setOnTouchListener(null);
			activity.colorLayout.setVisibility(View.VISIBLE);
			// Both flags are set to 1 here.
			activity.mustacheFlag = 1;
			activity.hairFlag = 1;
			activity.mustacheStyleStep = 1;
			activity.hairStyleStep = 1;
			activity.moreStep = 1;
		} else {
			Toast.makeText(activity.getApplicationContext(), "Please select mustache style first", Toast.LENGTH_SHORT).show();
		}
		activity.mustacheColorStep++;
	}
}
