/*
 * Calls refreshPage on the main page when its view is clicked.
 */
package cymelor.hairstylemustachechanger;

import android.view.View;

class PageRefreshClickListener implements View.OnClickListener
{
	final MainPage page;
	
	PageRefreshClickListener(MainPage page) {
		this.page = page;
	}
	
	@Override
	public void onClick(View v) {
		page.refreshPage();
	}
}
