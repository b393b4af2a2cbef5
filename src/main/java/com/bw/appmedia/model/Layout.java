package com.bw.appmedia.model;

/**
 * Inherits weight from Measure; entries is null until assigned.
 */
public final class Layout extends Measure {
	/**
	 * Block entries in this layout.
	 */
	public Block[] entries;
}
