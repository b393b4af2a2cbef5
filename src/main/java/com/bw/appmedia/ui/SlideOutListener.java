/*
 * Runs the second half of a SlideTransition: when the old view finishes sliding up, it is removed,
 * and the owner's new view is added and slides into place over one second.
 */
package com.bw.appmedia.ui;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class SlideOutListener implements Animation.AnimationListener {
	private SlideTransition owner;
	
	SlideOutListener(SlideTransition owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		// replace the old view and slide the new one in from the top
		this.owner.container.removeView(this.owner.currentView);
		// Y runs from -1.0 to 0.0 of the parent's height, so the view starts fully above the top
		// edge and ends at its resting place.
		TranslateAnimation ta = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT,  0.0F,
				TranslateAnimation.RELATIVE_TO_PARENT,  0.0F,
				TranslateAnimation.RELATIVE_TO_PARENT, -1.0F,
				TranslateAnimation.RELATIVE_TO_PARENT,  0.0F);
		
		ta.setAnimationListener(new IdleAnimationListener(this.owner));
		ta.setDuration(1000);
		this.owner.container.addView(this.owner.newView);
		this.owner.newView.startAnimation(ta);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		
	}
}
