package com.bw.appmedia.model;

import java.util.Hashtable;

/**
 * Represent a tag in the document.
 * 
 */
public final class Tag extends Node {
	/**
	 * The value of the tag.
	 */
	public String value;

	/**
	 * The properties of the tag.
	 */
	public final Hashtable properties = new Hashtable();
}
