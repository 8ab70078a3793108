package cymelor.hairstylemustachechanger;

import android.os.CountDownTimer;

/**
 * adCooldownOver stays false on every tick and becomes true only when the countdown finishes.
 */
class AdCooldownTimer extends CountDownTimer
{
	final MainPage page;
	
	AdCooldownTimer(MainPage page, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.page = page;
	}
	
	@Override
	public void onFinish() {
		MainPage.adCooldownOver = true;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		MainPage.adCooldownOver = false;
	}
}
