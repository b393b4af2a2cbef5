package com.bw.appmedia.model;

/**
 * Base class for measurement.
 * 
 * 
 */
public class Measure {
	/**
	 * Weight of the model in the container.
	 */
	public int weight;
}
