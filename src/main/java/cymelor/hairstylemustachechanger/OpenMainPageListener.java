package cymelor.hairstylemustachechanger;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that starts MainPage from the Close_App activity and passes no intent flags.
 */
class OpenMainPageListener implements View.OnClickListener {
	final Close_App app;
	OpenMainPageListener(Close_App app) {
		this.app = app;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(app, MainPage.class);
		app.startActivity(intent);
	}
}
