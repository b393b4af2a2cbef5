package com.bw.appmedia.model;

import java.util.Hashtable;

/**
 * Style of the section.
 * 
 */
public final class Style {

	/**
	 * Style values.
	 */
	public final int[] values = new int[4];

	/**
	 * Code of the creative: 1 text, 2 image, 3 web page.
	 */
	public int code;

	/**
	 * Additional attributes for the style.
	 */
	public final Hashtable attributes = new Hashtable();

}
