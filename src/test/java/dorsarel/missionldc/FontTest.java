/*
 * Drives the Font settings screen under Robolectric by ticking radio buttons and clicking its
 * buttons, then reads the "settings" shared preferences to see what was stored. It also checks
 * that SessionManager keeps, reads back and clears those entries, and that the Up item closes the
 * screen.
 */
package dorsarel.missionldc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class FontTest {

	/**
	 * Clicks the child at the zero-based position inside the radio group with the given id, so
	 * positions follow the children's layout order.
	 */
	private static void tick(Font font, int group, int position) {
		((RadioGroup) font.findViewById(group)).getChildAt(position).performClick();
	}

	@Test
	public void savesChosenSettingsAndKeepsUntouchedGroups() {
		Font font = Robolectric.setupActivity(Font.class);
		tick(font, R.id.rg, 2);
		tick(font, R.id.rg2, 3);
		tick(font, R.id.rg3, 1);
		font.findViewById(R.id.bold).performClick();
		font.findViewById(R.id.button).performClick();

		SharedPreferences prefs = RuntimeEnvironment.getApplication()
				.getSharedPreferences("settings", Context.MODE_PRIVATE);
		assertEquals("green", prefs.getString("ques", null));
		assertEquals("maroon", prefs.getString("ans", null));
		assertEquals("22", prefs.getString("font", null));
		// Bold was clicked and italic was not, and both are stored as the strings "1" and "0".
		assertEquals("1", prefs.getString("bold", null));
		assertEquals("0", prefs.getString("italic", null));
		assertTrue(font.isFinishing());

		// The earlier values are still stored when this second screen starts. Only the size group
		// is ticked, so only "font" should change, and the two colour entries from the first run
		// must survive.
		Font again = Robolectric.setupActivity(Font.class);
		tick(again, R.id.rg3, 0);
		again.findViewById(R.id.button).performClick();
		assertEquals("green", prefs.getString("ques", null));
		assertEquals("maroon", prefs.getString("ans", null));
		assertEquals("18", prefs.getString("font", null));
	}

	@Test
	public void sessionManagerReadsBackAndClears() {
		SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
		session.createLoginSession("ques", "blue");
		session.createLoginSession("font", "26");
		// A fresh SessionManager on the same application reads the value back, so it is not only
		// held by the first instance.
		assertEquals("blue", new SessionManager(RuntimeEnvironment.getApplication()).getUserDetails("ques"));
		session.logoutUser();
		// After logoutUser, both keys written above read as null.
		assertNull(session.getUserDetails("ques"));
		assertNull(session.getUserDetails("font"));
	}

	@Test
	public void upClosesTheScreen() {
		Font font = Robolectric.setupActivity(Font.class);
		// The home item must be reported as handled (true), and it must also finish the activity.
		assertTrue(font.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertTrue(font.isFinishing());
	}
}
