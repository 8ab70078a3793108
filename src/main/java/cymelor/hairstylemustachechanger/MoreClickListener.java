/*
 * Each click may first show the shared interstitial from MainPage, then toggle the vertical
 * share-and-more panel. Opening slides the panel up, hides the colour panel and the picker strip,
 * resets the other buttons' backgrounds and removes every touch listener. Closing slides it down
 * and restores the more icon.
 */
package cymelor.hairstylemustachechanger;

import android.view.View;

/**
 * Toggles the share and more panel; the parity of moreStep decides, and even closes.
 */
class MoreClickListener implements View.OnClickListener {
	final SecondActivity activity;
	MoreClickListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Same interstitial rule as sharing: before any show, or once the cooldown is over.
		if ((MainPage.adCooldownOver == false && MainPage.adShownCount == 0) || (MainPage.adCooldownOver == true && MainPage.adShownCount > 0)) {
			// If the ad has not loaded yet, this click skips it instead of waiting.
			if (MainPage.interstitialAd.isLoaded()) {
				MainPage.interstitialAd.show();
			}
		}
		// Only the other listeners reset moreStep to 1; this one just increments it.
		if (activity.moreStep % 2 == 0) {
			activity.moreButton.setBackgroundResource(R.drawable.more);
			activity.verticalLayout.setVisibility(View.INVISIBLE);
			activity.verticalLayout.setAnimation(activity.slideDownAnim);
		} else {
			activity.verticalLayout.setAnimation(activity.slideUpAnim);
			activity.moreButton.setBackgroundResource(R.drawable.more2);
			activity.colorLayout.setVisibility(View.INVISIBLE);
			activity.hairScroll.setVisibility(View.INVISIBLE);
			activity.verticalLayout.setVisibility(View.VISIBLE);
			activity.moreButton.setBackgroundResource(R.drawable.more2);
			activity.hairButton.setBackgroundResource(R.drawable.hairbclick);
			activity.mustacheButton.setBackgroundResource(R.drawable.musbclick);
			activity.mustacheColorButton.setBackgroundResource(R.drawable.bcmus);
			activity.hairColorButton.setBackgroundResource(R.drawable.bchair);
			activity.mustacheView.setOnTouchListener(null);
			activity.hairView.setOnTouchListener(null);
			activity.pickView.setOnTouchListener(null);
		}
		activity.moreStep++;
	}
}
