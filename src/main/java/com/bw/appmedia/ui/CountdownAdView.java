/*
 * Shows an ad creative under a top bar that holds a countdown label and a close button. init()
 * builds creatives from the styles. show() needs an AdActivity context: it creates the creatives'
 * views, builds the hidden bar and a new countdown timer, and stores both in static fields. The
 * static showAd() later reveals that bar and starts the timer, then clears both statics, so a
 * second call does nothing. The timer and the close button both end the ad by finishing the stored
 * activity.
 */
package com.bw.appmedia.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bw.appmedia.AdActivity;
import com.bw.appmedia.ad.AdBase;
import com.bw.appmedia.ad.AdTemplate;
import com.bw.appmedia.creative.CreativeFactory;
import com.bw.appmedia.model.Style;
import com.bw.appmedia.util.ImageUtils;

import java.util.Vector;

public final class CountdownAdView extends AdBase {
    /**
     * Holds the bar from the most recent show() until showAd() reveals it. Because it is static, a
     * later show() replaces it, and only one ad waits at a time.
     */
    private static View activeView;
    Activity activity;
    static CountDownTimer countdownTimer;
    /**
     * This ad's own timer, which showAd() does not clear, so that closing can cancel it.
     */
    CountDownTimer timer;
    private Vector providers = new Vector();
    /**
     * Starts at 10 and is set to weight in show(). The timer decrements it on each tick, and
     * finishing or closing resets it to weight.
     */
    int remainingSeconds;

    public CountdownAdView(String id, int min, int max) {
        super(id, 2, min, max);
        remainingSeconds = 10;
    }

    // reveals the hidden top bar and starts the countdown once
    public static void showAd() {
        if (activeView != null) {
            activeView.setVisibility(View.VISIBLE);
        	// countdownTimer is set in the same show() call as activeView, so it is non-null
        	// whenever this branch runs.
        	countdownTimer.start();
            activeView = null;
            countdownTimer = null;
        }
    }
    
    @Override
    public final void init() {
    	AdTemplate provider;
    	Style style;
    	// A creative whose setSize throws is still bound and kept.
    	int count = styles.size();
		for(int i = 0; i < count; i++) {
			style = (Style) styles.get(i);
			provider = CreativeFactory.create(style.code);
			if(provider != null) {
				try {
					provider.setSize(style.values);
				} catch (final Exception e) {
					e.printStackTrace();
				}
				provider.bind(style.attributes);
				providers.add(provider);
			}
		}
    }
    
    @Override
	public final void show(Context context, ViewGroup frame) {
    	// The cast throws ClassCastException when the context is not an AdActivity.
    	activity = (AdActivity) context;
        AdTemplate provider;
        View adView = null;
    	for(int i = 0, k = providers.size(); i < k; i++) {
            provider = (AdTemplate) providers.get(i);
            // Each pass overwrites adView, so only the last creative's view is added to the frame,
            // and it may be null.
            adView = provider.createView(context);
        }
		remainingSeconds = weight;

		final String close_normal = "320button1.png";
        // Both button images are loaded from the app's assets by file name.
        Bitmap dest = ImageUtils.loadBitmapFromAssets(context, close_normal);
        final BitmapDrawable normalImage = new BitmapDrawable(dest);
        final String close_press = "320button3.png";
        dest = ImageUtils.loadBitmapFromAssets(context, close_press);
        final BitmapDrawable pressedImage = new BitmapDrawable(dest);
		// The bar fades from white to grey.
		final Drawable grad = ImageUtils.createGradientDrawable(new int[] {Color.WHITE, 0xFF999999});
		
    	LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	RelativeLayout topBar = new RelativeLayout(context);
    	topBar.setLayoutParams(lp);
    	topBar.setBackgroundDrawable(grad);
    	    	
    	final TextView countdown = new TextView(context);
    	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    	countdown.setLayoutParams(params);    
    	countdown.setTextColor(Color.BLACK);
    	
    	ImageButton close = new ImageButton(context);
    	RelativeLayout.LayoutParams ilp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	ilp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	close.setLayoutParams(ilp);
    	close.setBackgroundDrawable(normalImage);
        close.setOnClickListener(new CloseClickListener(this));
        close.setOnTouchListener(new ButtonTouchListener(this, pressedImage, normalImage));
        
        countdownTimer = timer = new AdCountdownTimer(this, countdown);

    	topBar.addView(countdown);
    	topBar.addView(close);
    	
    	// the top bar stays hidden until showAd() is called
    	activeView =topBar;
    	activeView.setVisibility(View.INVISIBLE);
        frame.addView(activeView);
        
        // An ad with no creative view adds only the bar.
        if (adView != null)
            frame.addView(adView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
    }



}
