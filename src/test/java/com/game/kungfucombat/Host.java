/*
 * Stands in for the device: it launches KungFuCombatMidlet through Robolectric and advances time
 * one frame at a time. Each frame idles the main looper for GameCanvas.WAIT_TIME and then draws
 * the game view into a bitmap. Touches are built as real multi-pointer MotionEvents from the
 * fingers map and dispatched to the activity. settle then waits until the game's touch-queue
 * thread has handed them on, so the next frame sees their effect. Navigation helpers chain taps
 * and waits from the main menu into a running round.
 */
package com.game.kungfucombat;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.garlevel.player.Hero;
import com.garlevel.rewards.LocalTimeServer;
import com.garlevel.utility.GameActivity;
import com.garlevel.utility.GameCanvas;
import com.garlevel.utility.Queue;
import com.garlevel.utility.TouchRequestQueue;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the host's part for the start and the tests: boots the activity, then frame after frame
 * runs the main looper and draws the activity's own DrawView into a 1280x800 bitmap, and hands
 * touches and the back key to the activity as real events.
 */
public class Host {

	/**
	 * launch sets this, and tests drive the lifecycle (focus, pause, resume, destroy) through it.
	 */
	public ActivityController<KungFuCombatMidlet> controller;
	public View view;
	public final Bitmap frame = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
	/**
	 * Maps each finger id to its last x and y. Insertion order sets the pointer index, so the
	 * first finger down has index 0.
	 */
	private final Map<Integer, float[]> fingers = new LinkedHashMap<Integer, float[]>();
	/**
	 * This is set at the first finger down and shared by every later event of the gesture, as
	 * MotionEvent expects.
	 */
	private long downTime;

	public static Host start() {
		return start(new Host());
	}

	/** The same with the start's own host. */
	public static Host start(Host host) {
		// Every media source reports a 3,600,000 ms length and no preparation delay, so the music
		// does not run out during a test.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		System.setProperty("rewards.timeserver", "127.0.0.1");
		try {
			// The time server may already be listening from an earlier test in the same JVM; that
			// IOException is ignored and the launch goes on.
			LocalTimeServer.start();
		} catch (java.io.IOException alreadyListening) {
		}
		host.launch();
		return host;
	}

	/** Creates the activity as Android does at launch (or after the process kept its statics). */
	public void launch() {
		// setup runs create, start and resume. Focus is then given, because FocusTest shows that a
		// fight stays frozen without it.
		controller = Robolectric.buildActivity(KungFuCombatMidlet.class).setup().windowFocusChanged(true);
		// This is the activity's own canvas view, which frame draws each time.
		view = GameActivity.getInstance().getCanvas();
	}

	/** Destroys the activity and launches a new one, as after a restart. */
	public void restart() {
		controller.windowFocusChanged(false).pause().stop().destroy();
		launch();
	}

	public void frame() {
		// This moves the looper's clock one frame period forward and runs every task due by then.
		// Drawing into the bitmap then calls the game's draw code.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameCanvas.WAIT_TIME));
		view.draw(new Canvas(frame));
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
		}
	}

	/** Runs frames until the condition holds; fails after max frames. */
	public void until(java.util.function.BooleanSupplier condition, int max) {
		// The condition is checked before each frame, so a condition that already holds costs no
		// frames. A failure comes only after max frames have run.
		for (int i = 0; !condition.getAsBoolean(); i++) {
			if (i == max) {
				throw new AssertionError("not reached in " + max + " frames");
			}
			frame();
		}
	}

	/** From the launch to the main menu. */
	public Host toMenu() {
		until(() -> KungFuCombatCanvas.getCanvasState() == Constants.MENU_STATE, 200);
		frame();
		return this;
	}

	/** Centre of fighter cell 1-6 on character selection. */
	public static int cellX(int fighter) {
		// Cells are 135 px apart from 297, so fighter 1 is at 297, fighter 3 at 567 and fighter 6
		// at 972.
		return 297 + 135 * (fighter - 1);
	}

	public static final int CELL_Y = 720;

	/** From the main menu: Play, the two fighters, Play, then frames until the round starts. */
	public Host toFight(int hero, int opponent) {
		return enterFight(360, hero, opponent);
	}

	/** The same from the main menu's Practice Mode button. */
	public Host toPractice(int hero, int opponent) {
		return enterFight(560, hero, opponent);
	}

	/**
	 * menuButtonY 360 is Play and 560 is Practice Mode. The 15 frames let the help panel open
	 * before its X at 1040,120 is tapped.
	 */
	private Host enterFight(int menuButtonY, int hero, int opponent) {
		tap(640, menuButtonY);
		frames(3);
		tap(cellX(hero), CELL_Y);
		frames(2);
		tap(cellX(opponent), CELL_Y);
		frames(2);
		tap(1200, 725);
		until(() -> KungFuCombatCanvas.getCanvasState() == 5
				&& KungFuCombatEngine.getEngnieState() == 8, 300);
		frames(15);
		tap(1040, 120);
		// The hero is checked for null first, because the fighters may not exist yet when waiting
		// starts.
		until(() -> KungFuCombatEngine.getInstance().getHero() != null
				&& KungFuCombatEngine.getInstance().isStartGamePlay(), 200);
		return this;
	}

	/** Character selection: the two fighters, then Play, until the first round is on. */
	public void selectAndPlay(int hero, int opponent) {
		// This starts on character selection and taps no help X. It waits up to 400 frames for
		// state 8 and started play.
		frames(2);
		tap(cellX(hero), CELL_Y);
		frames(2);
		tap(cellX(opponent), CELL_Y);
		frames(2);
		tap(1200, 725);
		until(() -> KungFuCombatEngine.getEngnieState() == 8
				&& KungFuCombatEngine.getInstance().isStartGamePlay(), 400);
	}

	/** Rounds with the hero standing still until the fight is over (lost, for a weaker hero). */
	public void loseFight() {
		// Each pass waits for a round to end, then runs up to 100 frames while the engine shows
		// 12. It goes round again only if the engine is back in 8, meaning a new round has begun;
		// any other state ends the fight.
		do {
			until(() -> KungFuCombatEngine.getEngnieState() != 8, 600);
			for (int i = 0; i < 100 && KungFuCombatEngine.getEngnieState() == 12; i++) {
				frame();
			}
		} while (KungFuCombatEngine.getEngnieState() == 8);
	}

	/** Runs frames until the result shows; fails with its name after 3 s. */
	public void await(String result, java.util.function.BooleanSupplier shown) {
		// The deadline is 3 s of wall-clock time, because the touch thread works in real time.
		// Each 20 ms sleep is followed by a frame so the game can draw the result.
		long end = System.currentTimeMillis() + 3000;
		while (!shown.getAsBoolean()) {
			org.junit.Assert.assertTrue(result, System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
			}
			frame();
		}
	}

	/** Waits in wall-clock time, with no frames, for work on another thread; fails after ms. */
	public static void waitFor(java.util.function.BooleanSupplier condition, long ms) {
		// No frames run here, so only work that happens off the main looper can make the condition
		// true.
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			org.junit.Assert.assertTrue("not reached in " + ms + " ms", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * One step of walking the hero with the joystick (finger 0): held toward the opponent while
	 * approach, released otherwise. Takes and returns the stick's x, -1 while it is up.
	 */
	public int walk(int stickX, boolean approach) {
		// Releasing lifts the finger only if the stick was down, and it reports the stick as up,
		// -1.
		if (!approach) {
			if (stickX != -1) {
				up(stickX, 650, 0);
			}
			return -1;
		}
		Hero hero = KungFuCombatEngine.getInstance().getHero();
		// Facing direction 1 pushes the stick right of its 181 centre to 320, and any other
		// direction pushes it left to 40.
		int toward = hero.getDirection() == 1 ? 320 : 40;
		// The stick is pressed again when it is up or on the wrong side of the centre. For
		// example, stickX 40 with toward 320 lifts the finger and drags from 181 to 320.
		if (stickX == -1 || (stickX > 181) != (toward > 181)) {
			if (stickX != -1) {
				up(stickX, 650, 0);
			}
			down(181, 650, 0);
			move(toward, 650, 0);
			return toward;
		}
		// If the hero stands (movement 6) while the stick is held, x moves by one pixel, 320 to
		// 321 or back. This sends a fresh move event.
		if (hero.getMovementId() == 6) {
			stickX = stickX == toward ? toward + 1 : toward;
			move(stickX, 650, 0);
		}
		return stickX;
	}

	public void down(int x, int y, int finger) {
		// The position is stored before the index is looked up, so a new finger takes the last
		// index.
		fingers.put(finger, new float[] { x, y });
		int index = indexOf(finger);
		if (fingers.size() == 1) {
			downTime = SystemClock.uptimeMillis();
			touch(MotionEvent.ACTION_DOWN);
		} else {
			// Later fingers send POINTER_DOWN with their index in the action's high byte. A second
			// finger at index 1 gives 5 | (1 << 8) = 261.
			touch(MotionEvent.ACTION_POINTER_DOWN | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
		}
	}

	public void move(int x, int y, int finger) {
		fingers.put(finger, new float[] { x, y });
		touch(MotionEvent.ACTION_MOVE);
	}

	public void up(int x, int y, int finger) {
		fingers.put(finger, new float[] { x, y });
		int index = indexOf(finger);
		touch(fingers.size() == 1 ? MotionEvent.ACTION_UP
				: MotionEvent.ACTION_POINTER_UP | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
		// The lifting finger is still in the event, as Android requires, and leaves the map only
		// after dispatch.
		fingers.remove(finger);
	}

	public void tap(int x, int y) {
		down(x, y, 0);
		// A frame runs between down and up, so the game sees the press before the release.
		frame();
		up(x, y, 0);
		frame();
	}

	public void back() {
		GameActivity activity = GameActivity.getInstance();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Back is dispatched as a down and an up key event, then settled like a touch.
		settle();
	}

	public void shot(String file) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private int indexOf(int finger) {
		int i = 0;
		for (Integer f : fingers.keySet()) {
			if (f == finger) {
				return i;
			}
			i++;
		}
		// down and up put the finger into the map before looking it up, so they never get -1.
		return -1;
	}

	private void touch(int action) {
		// Every event carries all fingers currently down, each at its last stored position.
		int n = fingers.size();
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		int i = 0;
		for (Map.Entry<Integer, float[]> e : fingers.entrySet()) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = e.getKey();
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = e.getValue()[0];
			coords[i].y = e.getValue()[1];
			coords[i].pressure = 1;
			coords[i].size = 1;
			i++;
		}
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, n, props,
				coords, 0, 0, 1, 1, 0, 0, 0, 0);
		GameActivity.getInstance().dispatchTouchEvent(event);
		// The event came from obtain and is handed back once dispatch has returned.
		event.recycle();
		settle();
	}

	/** Touches reach the canvas on the touch queue's own thread: wait until it has handed them on. */
	private void settle() {
		// Tasks the dispatch posted to the main looper run first, before the touch thread is
		// watched.
		shadowOf(Looper.getMainLooper()).idle();
		try {
			// The queue is private, so it is read by reflection.
			Field field = TouchRequestQueue.class.getDeclaredField("requestQueue");
			field.setAccessible(true);
			Queue<?> queue = (Queue<?>) field.get(TouchRequestQueue.getInstance());
			// This polls every 5 ms for up to 400 times, about 2 s, and then goes on without
			// failing.
			for (int i = 0; i < 400 && !(queue.isEmpty() && touchThreadWaiting()); i++) {
				Thread.sleep(5);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private static boolean touchThreadWaiting() {
		// The first thread with TouchRequestQueue in its stack is taken as the touch thread, and
		// WAITING means it is idle. If no such thread is found, true is returned so settle does
		// not wait.
		for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement f : e.getValue()) {
				if (f.getClassName().equals(TouchRequestQueue.class.getName())) {
					return e.getKey().getState() == Thread.State.WAITING;
				}
			}
		}
		return true;
	}
}
