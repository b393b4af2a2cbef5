/*
 * Base of the views built from a creative: subclasses create the view, bind may fill it from the
 * creative's fields, and the rectangle is stored next to it.
 */
package com.bw.appmedia.ad;

import android.content.Context;
import android.view.View;

import java.util.Map;

/**
 * Base of the creatives. size holds the corners x1, y1, x2, y2 of the creative's rectangle.
 */
public abstract class AdTemplate {
	private int[] size;

	public abstract View createView(Context uiContext);

	/**
	 * Does nothing by default; subclasses that show fields override it.
	 */
	public void bind(Map map) {
	}

	public void setSize(int[] size) {
		this.size = size;
	}

	public int[] getSize() {
		return size;
	}
}
