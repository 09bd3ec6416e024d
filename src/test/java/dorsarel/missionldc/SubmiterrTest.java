/*
 * Opens Submiterr with a question and four answers, some carrying font markers. The JVM's HTTP
 * proxy is pointed at a local SubmitServer, so the app's POST lands there whatever URL it names.
 * The tests check four cases: the ticked answer is reported and thanked, an unreachable server
 * gives a toast and leaves the screen open, nothing ticked sends nothing, and the markers become
 * typeface spans.
 */
package dorsarel.missionldc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;
import android.widget.TextView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import submitserver.SubmitServer;

@RunWith(RobolectricTestRunner.class)
public class SubmiterrTest {

	private SubmitServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which getPort reads back for the proxy setting.
		server = new SubmitServer(0);
		// These properties route plain http requests made through HttpURLConnection to the local
		// server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@After
	public void stopServer() {
		// Cleared after each test so later code is not routed to a server that has been stopped.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop();
	}

	private static Submiterr start() {
		// The question "ab#f1cd#f0ef" and answer a3 "#f1three" hold markers. The last test expects
		// them stripped, giving "abcdef" and "three".
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Submiterr.class)
				.putExtra("id", "7").putExtra("q", "ab#f1cd#f0ef").putExtra("a1", "one")
				.putExtra("a2", "two").putExtra("a3", "#f1three").putExtra("a4", "four");
		return Robolectric.buildActivity(Submiterr.class, intent).setup().get();
	}

	/** Waits until the progress dialog is gone and returns the latest dialog. */
	private static AlertDialog awaitReply() throws InterruptedException {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		for (int i = 0; i < 200 && dialog instanceof ProgressDialog && dialog.isShowing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			dialog = ShadowAlertDialog.getLatestAlertDialog();
		}
		return dialog;
	}

	@Test
	public void sendsTheTickedAnswerThenThanksAndCloses() throws Exception {
		Submiterr screen = start();
		screen.findViewById(R.id.rb3).performClick();
		screen.findViewById(R.id.button4).performClick();

		AlertDialog dialog = awaitReply();
		// Exactly one complete report, meaning both qid and ans were sent.
		assertEquals(1, server.getReports().size());
		Map<String, String> report = server.getReports().get(0);
		assertEquals("7", report.get("qid"));
		// Ticking rb3 is reported as "3", the answer's number rather than its text.
		assertEquals("3", report.get("ans"));
		assertEquals("Thank you", shadowOf(dialog).getTitle());

		// The positive button on the thank-you dialog is what finishes the screen.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void noReplyIsNotShownAsSubmitted() throws Exception {
		// Stopping the server before the click makes the connection fail, so no reply comes back.
		server.stop();
		Submiterr screen = start();
		screen.findViewById(R.id.rb1).performClick();
		screen.findViewById(R.id.button4).performClick();

		AlertDialog dialog = awaitReply();
		assertTrue(dialog instanceof ProgressDialog);
		assertFalse(dialog.isShowing());
		assertEquals("Sorry, your request could not be submitted", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void nothingTickedAsksForAnAnswerAndSendsNothing() throws Exception {
		Submiterr screen = start();
		// No radio button was clicked before the submit button.
		screen.findViewById(R.id.button4).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Please choose right answer ..", ShadowToast.getTextOfLatestToast());
		// No dialog at all means no progress dialog was opened, so no request began. The 200 ms
		// sleep gives any stray request time to arrive before the server's empty list is checked.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		Thread.sleep(200);
		assertTrue(server.getReports().isEmpty());
	}

	@Test
	public void stripsMarkersAndSetsEachPartInItsFont() {
		Submiterr screen = start();
		Spanned question = (Spanned) ((TextView) screen.findViewById(R.id.ques)).getText();
		assertEquals("abcdef", question.toString());
		CustomTypefaceSpan[] spans = question.getSpans(0, question.length(), CustomTypefaceSpan.class);
		// Expected spans: "ab" at 0 to 2, "cd" at 2 to 4 (after #f1) and "ef" at 4 to 6 (after
		// #f0). The loop expects them in this order.
		int[][] ranges = {{0, 2}, {2, 4}, {4, 6}};
		assertEquals(ranges.length, spans.length);
		for (int i = 0; i < spans.length; i++) {
			assertEquals(ranges[i][0], question.getSpanStart(spans[i]));
			assertEquals(ranges[i][1], question.getSpanEnd(spans[i]));
			TextPaint paint = new TextPaint();
			// updateDrawState copies the span's typeface into the paint, which is how the test
			// reads it. assertSame then requires the very object held in the screen's font1 field
			// for the middle part and its font field for the others.
			spans[i].updateDrawState(paint);
			assertSame(i == 1 ? screen.font1 : screen.font, paint.getTypeface());
		}
		Spanned answer = (Spanned) ((TextView) screen.findViewById(R.id.rb3)).getText();
		assertEquals("three", answer.toString());
	}
}
