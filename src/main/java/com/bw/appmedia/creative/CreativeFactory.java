/*
 * Maps a creative code to its renderer: 1 text, 2 image, 3 web, and any other code an
 * EmptyCreative.
 */
package com.bw.appmedia.creative;

import com.bw.appmedia.ad.AdTemplate;

public final class CreativeFactory {
	
	public static AdTemplate create(int code) {
		switch (code) {
		case 1:
			return new TextCreative();
		case 2:
			return new ImageCreative();
		case 3:
			return new WebCreative();
		default:
			return new EmptyCreative();
		}		
	}
}
