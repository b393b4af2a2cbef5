package com.bw.appmedia.model;

import java.util.Hashtable;

/**
 * Represents the detail of one Banner.
 * 
 */
public final class Banner {
	/**
	 * Url of the banner image.
	 */
	public String imageUrl;

	/**
	 * First text of the banner.
	 */
	public String first;

	/**
	 * Second text of the banner.
	 */
	public String second;

	/**
	 * On click link of the banner.
	 */
	public String link;

	/**
	 * Extra properties of the banner.
	 */
	public final Hashtable extras = new Hashtable();
}
