package cymelor.hairstylemustachechanger;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class MainAdListener extends AdListener
{
	final MainPage page;
	
	MainAdListener(MainPage page) {
		this.page = page;
	}
	
	@Override
	public void onAdLoaded() {
	}

	// Called when an ad is not loaded.
	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Builds a new request and passes it to interstitialAd.loadAd.
		page.adRequest = new AdRequest.Builder().addTestDevice("89FDAE76A8B129B5FEEBD8DCFE972C05").build();
		MainPage.interstitialAd.loadAd(page.adRequest);
	}

	@Override
	public void onAdClosed() {
		// A count above zero switches the open listeners to the second branch of their show
		// condition.
		MainPage.adShownCount++;
		MainPage.cooldownTimer.start();
		page.adRequest = new AdRequest.Builder().addTestDevice("89FDAE76A8B129B5FEEBD8DCFE972C05").build();
		MainPage.interstitialAd.loadAd(page.adRequest);
	}
}
