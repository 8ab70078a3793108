/*
 * When hairStyleStep is odd, a click opens the hair strip. It marks the hair button, resets the
 * other buttons' backgrounds, hides the colour and more panels and refills optionsLayout with one
 * button per hairIds entry. Each button gets a HairItemClickListener carrying its index. When
 * hairStyleStep is even, a click hides the strip and removes the touch listeners. Either branch
 * then increments the counter, so clicks alternate between opening and closing.
 */
package cymelor.hairstylemustachechanger;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * Opens or closes the hair picker strip; the parity of hairStyleStep decides, and even closes.
 */
class HairStyleClickListener implements View.OnClickListener {
	final SecondActivity activity;
	HairStyleClickListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.hairStyleStep % 2 == 0) {
			activity.hairButton.setBackgroundResource(R.drawable.hairbclick);
			activity.hairScroll.setVisibility(View.INVISIBLE);
			activity.hairView.setOnTouchListener(null);
			activity.mustacheView.setOnTouchListener(null);
			activity.pickView.setOnTouchListener(null);

		} else {
			activity.hairButton.setBackgroundResource(R.drawable.hairclick);
			activity.mustacheButton.setBackgroundResource(R.drawable.bmus);
			activity.mustacheColorButton.setBackgroundResource(R.drawable.bcmus);
			activity.hairColorButton.setBackgroundResource(R.drawable.bchair);
			activity.moreButton.setBackgroundResource(R.drawable.more);
			activity.colorLayout.setVisibility(View.INVISIBLE);
			activity.verticalLayout.setVisibility(View.INVISIBLE);
			activity.pickView.setOnTouchListener(null);
			activity.hairScroll.setVisibility(View.VISIBLE);
			// Old buttons, whether hair or mustache, are removed first, so the strip holds only
			// the hair styles.
			activity.optionsLayout.removeAllViews();
			for (int i = 0; i < activity.hairIds.length; i++) {
				activity.imageButton = new ImageButton(activity.getApplicationContext());
				activity.imageButton.setImageResource(activity.hairIds[i]);
				activity.imageButton.setAdjustViewBounds(true);
				activity.imageButton.setBackgroundResource(R.drawable.itembg);
				activity.optionsLayout.addView(activity.imageButton);
				activity.imageButton.setOnClickListener(new HairItemClickListener(this, i));
				// These resets repeat once per button with the same result; if hairIds were empty,
				// none of them would run and hairView would keep its old listener.
				activity.moreStep = 1;
				// Setting the other counters to 1 makes the next click on those buttons take their
				// opening branch.
				activity.hairColorStep = 1;
				activity.mustacheColorStep = 1;
				activity.mustacheStyleStep = 1;
				activity.hairView.setScaleType(ImageView.ScaleType.MATRIX);
				activity.hairView.setOnTouchListener(new MatrixTouchListener());
				activity.mustacheView.setOnTouchListener(null);
				activity.hairView.setLayoutParams(activity.fullLayoutParams);
				activity.hairView.setVisibility(View.VISIBLE);
			}
		}
		activity.hairStyleStep++;
	}
}
