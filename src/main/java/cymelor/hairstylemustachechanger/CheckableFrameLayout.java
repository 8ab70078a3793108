/*
 * Frame layout that implements Checkable, so the grid's choice mode can mark an item; the checked
 * flag lives in a field and shows as a black background.
 */
package cymelor.hairstylemustachechanger;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class CheckableFrameLayout extends FrameLayout implements Checkable {

	private boolean checked;

	final New_Gallery gallery;

	public CheckableFrameLayout(New_Gallery gallery,Context context) {
		super(context);
		this.gallery = gallery;
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;

		// Passing null clears the background, so an unchecked item shows only its child.
		setBackgroundDrawable(checked ? getResources().getDrawable(android.R.color.black) : null);
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}
}
