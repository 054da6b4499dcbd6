/*
 * Robolectric tests that drive MainActivity through its buttons and GameView touch events, then
 * check the visible panels, the score and timer text, and the board grid held in gameView.maps.
 * Each test gets a freshly launched activity from setUp. The helpers click views, tap the stone or
 * another cell by its RectF centre, and advance the main looper's clock so the one-second
 * countdown can run without real waiting. assertBoard checks that the grid is square at a given
 * size with exactly one stone.
 */
package com.velvitra.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.velvitra.display.Point;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	MainActivity activity;
	GameView gameView;

	@Before
	public void setUp() {
		// setup() drives the activity through create, start and resume, so the layout exists
		// before findViewById runs.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		gameView = activity.findViewById(R.id.gameView1);
	}

	@Test
	public void launchShowsOnlyTheStartPanel() {
		assertEquals(View.VISIBLE, activity.findViewById(R.id.relativeLayout1).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.success).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.pause).getVisibility());
	}

	@Test
	public void startResetsScoreTimeAndBoard() {
		click(R.id.button2);
		assertEquals("得分：1", text(R.id.textView1));
		assertEquals("60", text(R.id.textView2));
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.relativeLayout1).getVisibility());
		assertBoard(2);
	}

	@Test
	public void countdownEndsWithTitleAndLevel() {
		click(R.id.button2);
		// The countdown does not start on the start button; five idle seconds before the first tap
		// leave it at 60.
		idle(5);
		assertEquals("60", text(R.id.textView2));
		tap(true);
		idle(1);
		assertEquals("59", text(R.id.textView2));
		// Each tick is posted a second after the last one ran, so 59 more take a little over 59 s.
		idle(60);
		assertEquals("0", text(R.id.textView2));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.success).getVisibility());
		// The ending level follows the stone hits: one hit here gives Lv.2, and the two hits in
		// playToTheEnd give 3 in the share text.
		assertEquals("色盲 Lv.2", text(R.id.textView5));
	}

	@Test
	public void pauseStopsCountdownAndResumeGoesOn() {
		click(R.id.button2);
		tap(true);
		click(R.id.button1);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.pause).getVisibility());
		idle(5);
		assertEquals("60", text(R.id.textView2));
		click(R.id.button6);
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.pause).getVisibility());
		idle(1);
		assertEquals("59", text(R.id.textView2));
	}

	@Test
	public void resumeBeforeTheFirstTapKeepsOneCountdown() {
		click(R.id.button2);
		// Pausing and resuming before any tap must leave at most one countdown running, so one
		// second after the first tap the clock has dropped by exactly one.
		click(R.id.button1);
		click(R.id.button6);
		tap(true);
		idle(1);
		assertEquals("59", text(R.id.textView2));
	}

	@Test
	public void playAgainStartsOver() {
		playToTheEnd();
		click(R.id.button3);
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.success).getVisibility());
		assertEquals("得分：1", text(R.id.textView1));
		assertEquals("60", text(R.id.textView2));
	}

	@Test
	public void shareSendsLevelAndTitle() {
		playToTheEnd();
		click(R.id.button4);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String message = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(message, message.contains("3关") && message.contains("【色盲】"));
	}

	@Test
	public void tapOnStoneGrowsTheBoard() {
		click(R.id.button2);
		tap(true);
		assertEquals("得分：2", text(R.id.textView1));
		assertBoard(3);
	}

	@Test
	public void tapBesideStoneChangesNothing() {
		click(R.id.button2);
		// The same array and stone afterwards show that a miss neither rebuilds the grid nor moves
		// the stone.
		Point[][] before = gameView.maps.getPoints();
		Point stone = stone();
		tap(false);
		assertEquals("得分：1", text(R.id.textView1));
		assertSame(before, gameView.maps.getPoints());
		assertSame(stone, stone());
	}

	@Test
	public void boardStopsGrowingAtNine() {
		click(R.id.button2);
		// The board starts at 2 and grows by one per hit, so 7 hits reach 9; the other 13 still
		// add to the score, 1 + 20 = 21, but leave the size at 9.
		for (int i = 0; i < 20; i++) {
			tap(true);
		}
		assertEquals("得分：21", text(R.id.textView1));
		assertBoard(9);
	}

	private void playToTheEnd() {
		click(R.id.button2);
		tap(true);
		tap(true);
		// Sixty-one seconds covers the full countdown, because the last tick lands a little after
		// 59 seconds of idling past the first.
		idle(61);
	}

	private void assertBoard(int size) {
		Point[][] points = gameView.maps.getPoints();
		int stones = 0;
		assertEquals(size, points.length);
		for (Point[] row : points) {
			assertEquals(size, row.length);
			for (Point point : row) {
				stones += point.isStone() ? 1 : 0;
			}
		}
		// A count other than one means the board was rebuilt without a stone or with several.
		assertEquals(1, stones);
	}

	private Point stone() {
		for (Point[] row : gameView.maps.getPoints()) {
			for (Point point : row) {
				if (point.isStone()) {
					return point;
				}
			}
		}
		return null;
	}

	/** Lifts a finger over the middle of the stone, or of some other cell. */
	private void tap(boolean onStone) {
		Point target = stone();
		// With onStone false, the loop keeps the last non-stone cell it meets; the grid is at
		// least 2 by 2, so one always exists.
		for (Point[] row : gameView.maps.getPoints()) {
			for (Point point : row) {
				if (!onStone && !point.isStone()) {
					target = point;
				}
			}
		}
		RectF rect = target.getRectF();
		// A null RectF would mean the view has not yet given the cell its place on screen.
		assertNotNull(rect);
		// Only ACTION_UP is sent, with no matching down event, at the cell's centre.
		gameView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0));
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void idle(int seconds) {
		// Advances the main looper's fake clock and runs every task that falls due, including
		// posted countdown ticks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}
}
