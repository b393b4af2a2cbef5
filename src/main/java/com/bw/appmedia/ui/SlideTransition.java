/*
 * Swaps what a container shows. With no children, the new view is added at once. Otherwise the
 * first child slides up out of sight over one second, and SlideOutListener then removes it and
 * slides the new view in. The fields hold the state that the listener reads.
 */
package com.bw.appmedia.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

public final class SlideTransition {
	ViewGroup container;
	View currentView = null;
	View newView = null;
	
	public SlideTransition() {
		this.currentView = null;
	}
	
	public final void show(View view, ViewGroup container) {
		this.container = container;
		this.newView = view;
		
		if(this.container.getChildCount() > 0) {
			// slide the current view out upwards, the new view follows once it is gone
			this.currentView = this.container.getChildAt(0);
			TranslateAnimation ta = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_PARENT, 0.0F,
					TranslateAnimation.RELATIVE_TO_PARENT, 0.0F,
					TranslateAnimation.RELATIVE_TO_PARENT, 0.0F,
					TranslateAnimation.RELATIVE_TO_PARENT, -1.0F);
			
			ta.setDuration(1000);
			ta.setAnimationListener(new SlideOutListener(this));
			this.currentView.startAnimation(ta);
		} else {
			container.addView(this.newView);
		}
	}
}
