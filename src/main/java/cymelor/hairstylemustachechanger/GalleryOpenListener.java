package cymelor.hairstylemustachechanger;

import android.content.Intent;
import android.view.View;

class GalleryOpenListener implements View.OnClickListener
{
	final MainPage page;
	
	GalleryOpenListener(MainPage page) {
		this.page = page;
	}
	
	@Override
	public void onClick(View v) {
		page.startActivity(new Intent(page.getApplicationContext(), New_Gallery.class));

		// Shows before anything has been shown, or once the cooldown after the last show is
		// over. show() is called only when isLoaded() returns true.
		if (((MainPage.adCooldownOver==false) && (MainPage.adShownCount==0)) || ((MainPage.adCooldownOver==true) && (MainPage.adShownCount > 0)))
		{
			if(MainPage.interstitialAd.isLoaded()) 
			{
				MainPage.interstitialAd.show();
			}
		}
	}
}
