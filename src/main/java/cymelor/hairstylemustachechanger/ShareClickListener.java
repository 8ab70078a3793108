package cymelor.hairstylemustachechanger;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	final SecondActivity activity;
	ShareClickListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Shows the interstitial before any was shown, or once the cooldown after the last one
		// is over.
		if ((MainPage.adCooldownOver == false && MainPage.adShownCount == 0) || (MainPage.adCooldownOver == true && MainPage.adShownCount > 0)) {
			if (MainPage.interstitialAd.isLoaded()) {
				MainPage.interstitialAd.show();
			}
		}
		// Posted so the capture runs later on the UI thread, after pending layout work.
		activity.captureLayout.post(new ShareImageTask(this));
	}
}
