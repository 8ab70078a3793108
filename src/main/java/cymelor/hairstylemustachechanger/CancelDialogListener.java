/*
 * Cancels the dialog when any of its buttons is clicked and does nothing else.
 */
package cymelor.hairstylemustachechanger;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener
{
	final ImageViewPager pager;
	
	CancelDialogListener(ImageViewPager pager) {
		this.pager = pager;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
