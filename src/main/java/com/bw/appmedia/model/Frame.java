package com.bw.appmedia.model;

/**
 * Represent one frame in the frames.
 * 
 */
public final class Frame extends Measure {
	/**
	 * The text of the frame.
	 */
	public String text;
	/**
	 * The length of the frame.
	 */
	public int duration;
	/**
	 * Coordinate of the text in frame.
	 */
	public int x;
	/**
	 * Shares the doc comment above with x for the text position.
	 */
	public int y;
}
