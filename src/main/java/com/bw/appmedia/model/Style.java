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
	 * The count of style values.
	 */
	public int count;

	/**
	 * Additional attributes for the style.
	 */
	public final Hashtable attributes = new Hashtable();

}
