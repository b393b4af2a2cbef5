package com.bw.appmedia.model;

/**
 * Represent a section that holds a sequence of tags.
 *
 */
public final class Section extends Node {

	/**
	 * Title of the section.
	 */
	public String title;

	/**
	 * Items that belongs to the section.
	 */
	public Tag[] items;

	/**
	 * Constructs one section.
	 * 
	 * @param _title
	 *            Title of the section.
	 * @param _name
	 *            Name of the section.
	 * @param _items
	 *            Items of the section.
	 */
	public Section(final String _title, final String _name, final Tag[] _items) {
		// The items array is kept as given, not copied, so later changes show through.
		title = _title;
		items = _items;
		name = _name; // assign to super
	}
}
