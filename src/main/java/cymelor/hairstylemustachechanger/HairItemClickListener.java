package cymelor.hairstylemustachechanger;

import android.view.View;

/**
 * Index 0 clears the hair and sets hairChosen to 0; any other index shows that style and sets
 * hairChosen to 1.
 */
class HairItemClickListener implements View.OnClickListener {
	final HairStyleClickListener owner;
	HairItemClickListener(HairStyleClickListener owner, int i) {
		this.owner = owner;
		this.index = i;
	}

	private final int index;

	@Override
	public void onClick(View v) {
		owner.activity.hairChosen = 1;
		if (index == 0) {
			owner.activity.hairChosen = 0;
			owner.activity.hairView.setImageDrawable(null);
		} else {
			owner.activity.hairView.setImageResource(owner.activity.hairIds[index]);
		}
	}
}
