/*
 * An animation listener whose callbacks all do nothing. SlideOutListener attaches it to the
 * slide-in animation, so nothing follows once the new view settles.
 */
package com.bw.appmedia.ui;

import android.view.animation.Animation;

final class IdleAnimationListener implements Animation.AnimationListener {
	private SlideTransition owner;
	
	IdleAnimationListener(SlideTransition owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		
	}
}
