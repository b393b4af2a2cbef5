package com.bw.appmedia.model;

/**
 * Describe the layout of a block.
 * 
 */
public final class Block {

	/**
	 * Title of the block.
	 */
	public String title;

	/**
	 * Horizontal/Vertical padding of the block.
	 */
	public final int[] padding = new int[2];

	/**
	 * Width and height of the block.
	 */
	public int width;
	/**
	 * Shares the doc comment above with width as the block's size.
	 */
	public int height;

	/**
	 * Sections of the block.
	 */
	public Section[] sections;

	/**
	 * Styles of the block.
	 */
	public Style[] styles;

}
