/*
 * Alpha and scale are held in static fields that the bars start from. The falling choice is stored
 * in MyPreference under FALLING_ITEM, which Mustache_Service reads when its surface changes.
 * showChoices creates a new adapter after each pick, so the radio mark follows the saved row.
 */
package cymelor.hairstylemustachechanger;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SeekBar;

/**
 * The live wallpaper's settings: what falls over the picture, and the sprites' alpha and scale.
 */
public class Mustache_Setting_Activity extends Activity
{
	static float alpha = 255;
	static float scale = 1;
	/** Preference key of the chosen row: 0 mustaches, 1 petals. */
	static final String FALLING_ITEM = "falling_item";
	static final CharSequence[] names = { "Mustaches", "Petals" };
	static final int[] images = { R.drawable.m1, R.drawable.petal };
	SharedPreferences prefs;
	ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mustache_setting);
		prefs = getSharedPreferences("MyPreference", MODE_PRIVATE);
		SeekBar alphaBar = (SeekBar) findViewById(R.id.alpha_bar);
		// The static alpha, cast to int, becomes the bar's starting progress.
		alphaBar.setProgress((int) alpha);
		alphaBar.setOnSeekBarChangeListener(new SettingBarListener());
		SeekBar scaleBar = (SeekBar) findViewById(R.id.scale_bar);
		// The bar works in hundredths: scale 1 shows as progress 100.
		scaleBar.setProgress((int) (scale * 100));
		scaleBar.setOnSeekBarChangeListener(new SettingBarListener());
		list = (ListView) findViewById(R.id.list);
		list.setOnItemClickListener(new FallingChoiceListener(this));
		showChoices();
	}

	/**
	 * Passes the saved row, 0 when none is stored, so mustaches start checked.
	 */
	void showChoices() {
		list.setAdapter(new RadioItemAdapter(this, R.layout.radiobtn_list_item, names, images,
				prefs.getInt(FALLING_ITEM, 0)));
	}
}
