package cymelor.hairstylemustachechanger;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	final SecondActivity activity;
	ShareClickListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Shows the interstitial only if none was shown and the count is zero, or one was shown
		// and the count is positive.
		if ((MainPage.adCoolingDown == false && MainPage.adShownCount == 0) || (MainPage.adCoolingDown == true && MainPage.adShownCount > 0)) {
			if (MainPage.interstitialAd.isLoaded()) {
				MainPage.interstitialAd.show();
			}
		}
		// Posted so the capture runs later on the UI thread, after pending layout work.
		activity.captureLayout.post(new ShareImageTask(this));
	}
}
