/*
 * Lays out ad creatives at fixed positions inside one absolute layout and slides that layout into
 * the given container. init() turns each Style into a creative through CreativeFactory, sizes it,
 * binds it and keeps it. show() then asks each kept creative for a view and places it from its
 * corner coordinates divided by the screen density.
 */
package com.bw.appmedia.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsoluteLayout;

import com.bw.appmedia.ad.AdBase;
import com.bw.appmedia.ad.AdSdk;
import com.bw.appmedia.ad.AdTemplate;
import com.bw.appmedia.creative.CreativeFactory;
import com.bw.appmedia.model.Style;

import java.util.Vector;

public final class AbsoluteAdView extends AdBase {
	private SlideTransition slider;
	private Vector providers = new Vector();
	private float density = AdSdk.getDensity();
	
	public AbsoluteAdView(String id, int min, int max) {
		super(id, 1, min, max);
	}
	
	@Override
	public final void init() {
    	AdTemplate provider;
    	Style style;
    	int count = this.styles.size();
		for(int i = 0; i < count; i++) {
			style = (Style) this.styles.get(i);
			// A null creative from the factory is skipped. A creative whose setSize throws is
			// still bound and kept.
			provider = CreativeFactory.create(style.code);
			if(provider != null) {
				try {
					provider.setSize(style.values);
				} catch (final Exception e) {
					e.printStackTrace();
				}
				provider.bind(style.attributes);
				this.providers.add(provider);
			}
		}
		// Clearing styles means a second init() adds no creatives; providers keeps those
		// already built.
		this.styles.clear();
    } 
    
    @Override
    public final void show(final Context context, final ViewGroup container) {
    	final AbsoluteLayout frame = new AbsoluteLayout(context);		
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		frame.setLayoutParams(lp);
    	
		AdTemplate provider;
		View adView;
		
		int count = this.providers.size();
        for(int i = 0; i < count; i++) {
            provider = (AdTemplate) this.providers.get(i);            
            // A creative that returns no view is left out of the frame.
            adView = provider.createView(context);
            if(adView != null) {
            	// size holds the corners x1, y1, x2, y2 in pixels
            	int[] size = provider.getSize();
            	// Each corner is divided by density and truncated, and then width and height are
            	// taken as differences. With density 1.5 and size {30, 60, 330, 210}, this gives x
            	// 20, y 40, w 200 and h 100.
            	int x = (int) (size[0] / density);
               	int y = (int) (size[1] / density);
               	int w = (int) (size[2] / density) - x;
               	int h = (int) (size[3] / density) - y;
               	
    			adView.setLayoutParams(new AbsoluteLayout.LayoutParams(w, h, x, y));
            	
            	frame.addView(adView);
            }
        }
        // Each show() builds a new SlideTransition, which slides out the container's first child,
        // if it has one, before the frame comes in.
        this.slider = new SlideTransition();
        this.slider.show(frame, container);
    }
}
