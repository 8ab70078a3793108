package cymelor.hairstylemustachechanger;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the tapped row as what falls over the wallpaper and checks it.
 */
class FallingChoiceListener implements AdapterView.OnItemClickListener {
	final Mustache_Setting_Activity activity;

	FallingChoiceListener(Mustache_Setting_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.prefs.edit().putInt(Mustache_Setting_Activity.FALLING_ITEM, position).commit();
		activity.showChoices();
	}
}
