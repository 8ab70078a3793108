package cymelor.hairstylemustachechanger;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.d_2;

class MainAdListener extends a_2
{
	final MainPage page;
	
	MainAdListener(MainPage page) {
		this.page = page;
	}
	
	@Override
	public void a() {
	}

	// Called when an ad is not loaded.
	@Override
	public void a(int errorCode) {
		// Builds a new request and passes it to interstitialAd.a.
		page.adRequest = new d_2().b("89FDAE76A8B129B5FEEBD8DCFE972C05").a();
		MainPage.interstitialAd.a(page.adRequest);
	}

	@Override
	public void c() {
		// A count above zero switches the open listeners to the second branch of their show
		// condition.
		MainPage.adShownCount++;
		MainPage.cooldownTimer.start();
		page.adRequest = new d_2().b("89FDAE76A8B129B5FEEBD8DCFE972C05").a();
		MainPage.interstitialAd.a(page.adRequest);
	}
}
