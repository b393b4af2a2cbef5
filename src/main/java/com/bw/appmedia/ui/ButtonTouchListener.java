/*
 * Swaps a view's background to the pressed drawable on touch down and back to the normal drawable
 * on touch up, which gives the close button press feedback.
 */
package com.bw.appmedia.ui;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

final class ButtonTouchListener implements View.OnTouchListener {
	private CountdownAdView owner;
	private final Drawable pressedBackground;
	private final Drawable normalBackground;
	
	ButtonTouchListener(CountdownAdView owner, Drawable pressed, Drawable normal) {
		this.owner = owner;
		this.pressedBackground = pressed;
		this.normalBackground = normal;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent motion) {
		if(motion.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundDrawable(this.pressedBackground);
		} else if(motion.getAction() == MotionEvent.ACTION_UP) {
			v.setBackgroundDrawable(this.normalBackground);
		}
		// Returning false leaves the event unconsumed, so the button's click listener still fires.
		return false;
	}
}
