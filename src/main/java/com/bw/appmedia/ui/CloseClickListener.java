/*
 * Handles a click on the countdown ad's close button by ending the ad early, whether or not a
 * timer was created.
 */
package com.bw.appmedia.ui;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	private CountdownAdView owner;
	
	CloseClickListener(CountdownAdView owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view) {
		// stop the countdown and reset the remaining time
		if (this.owner.timer != null) {
			this.owner.timer.cancel();
			this.owner.remainingSeconds = this.owner.weight;
		}
		this.owner.activity.finish();
	}
}
