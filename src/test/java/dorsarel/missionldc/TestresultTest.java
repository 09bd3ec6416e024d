/*
 * Starts Testresult with the counts c, f and u as string extras. It checks that the pie chart
 * holds them as Correct, Wrong and No Answer slices in green, red and yellow, with the description
 * "Result", and that the interstitial was shown. It also checks that a count that is not a number
 * stops the screen with an exception.
 */
package dorsarel.missionldc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestresultTest {

	/**
	 * All extras are strings; only c varies between tests.
	 */
	private static Intent extras(String c) {
		return new Intent(RuntimeEnvironment.getApplication(), Testresult.class)
				.putExtra("c", c).putExtra("f", "7").putExtra("u", "3").putExtra("id", "5");
	}

	@Test
	public void chartsTheCountsAndShowsTheInterstitial() throws Exception {
		Testresult screen = Robolectric.buildActivity(Testresult.class, extras("10")).setup().get();
		// Lets work posted to the main looper during setup run before anything is checked.
		shadowOf(Looper.getMainLooper()).idle();

		PieChart chart = screen.findViewById(R.id.chart);
		PieData data = chart.getData();
		assertEquals(Arrays.asList("Correct", "Wrong", "No Answer"), data.getLabels());
		// With c "10", f "7" and u "3", the entries should be 10, 7 and 3 at label indexes 0, 1
		// and 2.
		float[] values = {10, 7, 3};
		int[] colors = {Color.GREEN, Color.RED, Color.YELLOW};
		for (int i = 0; i < 3; i++) {
			assertEquals(values[i], data.getDataSet().getEntries().get(i).getValue(), 0f);
			assertEquals(i, data.getDataSet().getEntries().get(i).getIndex());
			assertEquals(colors[i], data.getDataSet().getColor(i));
		}
		assertEquals("Result", chart.getDescription());

		// The field is private, so reflection reads it. isShown turns true only once show has been
		// called.
		Field field = Testresult.class.getDeclaredField("interstitial");
		field.setAccessible(true);
		assertTrue(((InterstitialAd) field.get(screen)).isShown());
	}

	@Test
	public void extraThatIsNotANumberStopsTheScreen() {
		// "ten" fails to parse as a number, and the exception escapes setup rather than being
		// caught.
		assertThrows(NumberFormatException.class,
				() -> Robolectric.buildActivity(Testresult.class, extras("ten")).setup());
	}
}
