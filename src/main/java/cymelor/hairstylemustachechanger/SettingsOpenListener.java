/*
 * Opens the settings activity, then shows the interstitial ad if it is loaded and allowed. It is
 * allowed before the first show while no cooldown has ended, or after a show once the cooldown has
 * finished.
 */
package cymelor.hairstylemustachechanger;

import android.content.Intent;
import android.view.View;

class SettingsOpenListener implements View.OnClickListener
{
	final MainPage page;
	
	SettingsOpenListener(MainPage page) {
		this.page = page;
	}
	
	@Override
	public void onClick(View v) {
		Intent in = new Intent(page.getApplicationContext(), Mustache_Setting_Activity.class);
		page.startActivity(in);

		if (((MainPage.adCooldownOver==false) && (MainPage.adShownCount==0)) || ((MainPage.adCooldownOver==true) && (MainPage.adShownCount > 0)))
		{
			if (MainPage.interstitialAd.isLoaded()) 
			{
				MainPage.interstitialAd.show();
			}
		}
	}
}
