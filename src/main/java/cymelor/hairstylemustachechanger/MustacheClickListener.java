/*
 * When mustacheStyleStep is odd, a click opens the mustache strip. It clears optionsLayout and
 * adds one 100-by-100-pixel button per mustacheIds entry, each with a MustacheItemClickListener
 * holding its index. It makes mustacheView visible and attaches a MatrixTouchListener to it. When
 * the counter is even, a click hides the strip and removes the touch listeners. The counter is
 * incremented either way.
 */
package cymelor.hairstylemustachechanger;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Opens or closes the mustache picker strip; the parity of mustacheStyleStep decides, and even
 * closes.
 */
class MustacheClickListener implements View.OnClickListener {
	final SecondActivity activity;

	MustacheClickListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.mustacheStyleStep % 2 == 0) {
			activity.hairScroll.setVisibility(View.INVISIBLE);
			activity.mustacheView.setOnTouchListener(null);
			activity.hairView.setOnTouchListener(null);
			activity.pickView.setOnTouchListener(null);
			activity.mustacheButton.setBackgroundResource(R.drawable.musbclick);
		} else {
			activity.hairButton.setBackgroundResource(R.drawable.hairbclick);
			activity.mustacheButton.setBackgroundResource(R.drawable.musclick);
			activity.mustacheColorButton.setBackgroundResource(R.drawable.bcmus);
			activity.hairColorButton.setBackgroundResource(R.drawable.bchair);
			activity.verticalLayout.setVisibility(View.INVISIBLE);
			activity.colorLayout.setVisibility(View.INVISIBLE);
			activity.hairScroll.setVisibility(View.VISIBLE);
			// Clearing first means leftover hair buttons never mix with mustache buttons.
			activity.optionsLayout.removeAllViews();
			activity.pickView.setOnTouchListener(null);
			for (int i = 0; i < activity.mustacheIds.length; i++) {
				activity.imageButton = new ImageButton(activity.getApplicationContext());
				activity.imageButton.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
				activity.imageButton.setAdjustViewBounds(true);
				activity.imageButton.setImageResource(activity.mustacheIds[i]);
				activity.imageButton.setBackgroundResource(R.drawable.itembg);
				activity.optionsLayout.addView(activity.imageButton);
				activity.imageButton.setOnClickListener(new MustacheItemClickListener(this, i));
				// Resetting the other counters to 1 makes their next click open again; these and
				// the view settings repeat per button with identical effect.
				activity.hairColorStep = 1;
				activity.mustacheColorStep = 1;
				activity.hairStyleStep = 1;
				activity.moreStep = 1;

				activity.mustacheView.setScaleType(ImageView.ScaleType.MATRIX);
				activity.mustacheView.setOnTouchListener(new MatrixTouchListener());
				// Only one of hairView and mustacheView keeps a touch listener at a time.
				activity.hairView.setOnTouchListener(null);
				activity.mustacheView.setLayoutParams(activity.fullLayoutParams);
				activity.mustacheView.setVisibility(View.VISIBLE);
				activity.verticalLayout.setVisibility(View.INVISIBLE);
				activity.moreButton.setBackgroundResource(R.drawable.more);
			}
		}
		// HairStyleClickListener and MustacheColorClickListener reset this to 1.
		activity.mustacheStyleStep++;
	}
}
