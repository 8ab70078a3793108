package cymelor.hairstylemustachechanger;

import android.view.View;

/**
 * Index 0 clears the mustache and sets mustacheChosen to 0, which keeps the colour panel from
 * opening.
 */
class MustacheItemClickListener implements View.OnClickListener {
	final MustacheClickListener owner;
	MustacheItemClickListener(MustacheClickListener owner, int i) {
		this.owner = owner;
		this.index = i;
	}

	private final int index;

	@Override
	public void onClick(View v) {
		owner.activity.mustacheChosen = 1;

		if (index == 0) {
			owner.activity.mustacheChosen = 0;
			owner.activity.mustacheView.setImageDrawable(null);
		} else {
			owner.activity.mustacheView.setImageResource(owner.activity.mustacheIds[index]);
		}
	}
}
