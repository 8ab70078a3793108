package cymelor.hairstylemustachechanger;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MarketOpenListener implements View.OnClickListener
{
	final MainPage page;
	
	MarketOpenListener(MainPage page) {
		this.page = page;
	}
	
	private void openMarketPage() {
		Uri uri = Uri.parse("market://details?id=s.cymelor.hairstylemustachechanger");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(uri);
		// Needs an app that handles the market scheme. Without one, startActivity throws
		// ActivityNotFoundException.
		page.startActivity(intent);
	}
	
	@Override
	public void onClick(View view) {
		openMarketPage();
	}
}
