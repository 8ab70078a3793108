/*
 * Opens the app's store page when its button is clicked, or shows a toast if no installed app
 * handles the market URI.
 */
package cymelor.hairstylemustachechanger;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class MarketOpenListener implements View.OnClickListener
{
	final MainPage page;
	
	MarketOpenListener(MainPage page) {
		this.page = page;
	}
	
	private void openMarketPage() {
		Uri uri = Uri.parse("market://details?id=s.cymelor.hairstylemustachechanger");
		// ACTION_VIEW with the URI as its data lets the system choose which app opens it.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(uri);
		// Needs an app that handles the market scheme. Without one, a toast says so.
		try {
			page.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(page.getApplicationContext(), "No app can open the market", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onClick(View view) {
		openMarketPage();
	}
}
