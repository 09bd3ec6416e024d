/*
 * Stand-in for the chart library's pie chart view (the library is not served here). It draws one
 * slice per entry, sized by its share of the total, in the data set's colours and with its label,
 * writes the description below, and animateY grows the slices in.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private PieData data;
	private String description = "";
	private float phase = 1f;

	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setDescription(String description) {
		this.description = description;
		invalidate();
	}

	public void setData(PieData data) {
		this.data = data;
		invalidate();
	}

	public PieData getData() {
		return data;
	}

	public String getDescription() {
		return description;
	}

	/** Grows the slices from nothing to their full sweep over the given time. */
	public void animateY(int millis) {
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(millis);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator a) {
				phase = (Float) a.getAnimatedValue();
				invalidate();
			}
		});
		animator.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float text = paint.getTextSize();
		paint.setColor(Color.BLACK);
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(description, getWidth() - text, getHeight() - text, paint);
		if (data == null) return;
		PieDataSet set = data.getDataSet();
		float total = 0;
		for (Entry e : set.getEntries()) total += e.getValue();
		if (total <= 0) return;
		float size = Math.min(getWidth(), getHeight() - 3 * text) - 2 * text;
		float cx = getWidth() / 2f, cy = text + size / 2f, r = size / 2f;
		RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
		paint.setTextAlign(Paint.Align.CENTER);
		float start = -90;
		for (int i = 0; i < set.getEntries().size(); i++) {
			Entry e = set.getEntries().get(i);
			float sweep = 360 * e.getValue() / total * phase;
			paint.setColor(set.getColor(i));
			canvas.drawArc(oval, start, sweep, true, paint);
			if (e.getValue() > 0 && e.getIndex() < data.getLabels().size()) {
				double mid = Math.toRadians(start + sweep / 2);
				paint.setColor(Color.BLACK);
				canvas.drawText(data.getLabels().get(e.getIndex()), cx + (float) Math.cos(mid) * r * 0.6f,
						cy + (float) Math.sin(mid) * r * 0.6f, paint);
			}
			start += sweep;
		}
	}
}
