/*
 * Stand-in for the chart library's entry (the library is not served here): one value and the
 * index of its label.
 */
package com.github.mikephil.charting.data;

public class Entry {

	private final float value;
	private final int index;

	public Entry(float value, int index) {
		this.value = value;
		this.index = index;
	}

	public float getValue() {
		return value;
	}

	public int getIndex() {
		return index;
	}
}
