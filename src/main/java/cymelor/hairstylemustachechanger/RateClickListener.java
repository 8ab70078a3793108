/*
 * Sends ACTION_VIEW for a market details URI; when no installed app handles that scheme,
 * startActivity throws ActivityNotFoundException and a short toast shows instead.
 */
package cymelor.hairstylemustachechanger;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the same market page as MarketOpenListener, from the editor's side panel.
 */
class RateClickListener implements View.OnClickListener {
	final SecondActivity activity;

	RateClickListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=s.cymelor.hairstylemustachechanger"));
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity.getApplicationContext(), "No app can open the market", Toast.LENGTH_SHORT).show();
		}
	}
}
