/*
 * Counts down 6 seconds in 1-second ticks and shows the owner's remainingSeconds in the label,
 * decrementing it on each tick. At the end it resets remainingSeconds to the owner's weight and
 * finishes the owner's activity.
 */
package com.bw.appmedia.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

final class AdCountdownTimer extends CountDownTimer {
	private CountdownAdView owner;
	private final TextView countdownText;

	AdCountdownTimer(CountdownAdView owner, TextView countdown) {
		super(6000, 1000);
		this.owner = owner;
		countdownText = countdown;
	}

	@Override
	public final void onFinish() {
		this.owner.remainingSeconds = this.owner.weight;
		this.owner.activity.finish();
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		countdownText.setText("广告剩余时间" + this.owner.remainingSeconds + "秒");
		this.owner.remainingSeconds--;
	}
}
