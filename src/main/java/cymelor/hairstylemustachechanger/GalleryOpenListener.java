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

		// Shows when the flag is false and nothing has been shown yet, or when the flag is true
		// and something has. show() is called only when isLoaded() returns true.
		if (((MainPage.adCoolingDown==false) && (MainPage.adShownCount==0)) || ((MainPage.adCoolingDown==true) && (MainPage.adShownCount > 0)))
		{
			if(MainPage.interstitialAd.isLoaded()) 
			{
				MainPage.interstitialAd.show();
			}
		}
	}
}
