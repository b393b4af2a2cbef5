package com.bw.appmedia.model;

/**
 * Generic node structure for the layout.
 * 
 */
public class Node {
	/**
	 * Name of the node.
	 */
	public String name;
}
