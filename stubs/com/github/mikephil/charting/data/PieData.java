/*
 * Stand-in for the chart library's pie data (the library is not served here): the slice labels
 * and the data set.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieData {

	private final List<String> labels;
	private final PieDataSet dataSet;

	public PieData(List<String> labels, PieDataSet dataSet) {
		this.labels = labels;
		this.dataSet = dataSet;
	}

	public List<String> getLabels() {
		return labels;
	}

	public PieDataSet getDataSet() {
		return dataSet;
	}
}
