/*
 * Stand-in for the chart library's pie data set (the library is not served here): the entries
 * and the colours of their slices, taken in turn.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {

	private final List<Entry> entries;
	private int[] colors = {0xFF888888};

	public PieDataSet(List<Entry> entries, String label) {
		this.entries = entries;
	}

	public void setColors(int[] colors) {
		this.colors = colors;
	}

	public List<Entry> getEntries() {
		return entries;
	}

	public int getColor(int i) {
		return colors[i % colors.length];
	}
}
