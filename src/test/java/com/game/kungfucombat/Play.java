/*
 * Runs the game by hand under Robolectric as a JUnit test that reads commands from standard input.
 * play() copies play-data into the app's files folder, starts a Host driven by the Device
 * subclass, runs the command loop, and copies the files back even when the run throws. The loop
 * stops on quit, at the end of input, or once the activity is finishing. Device paces each frame
 * to GameCanvas.WAIT_TIME of wall-clock time. After each frame it prints any new toast and every
 * activity that was started.
 */
package com.game.kungfucombat;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garlevel.utility.GameCanvas;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (./play): boots the game and reads the player's commands from standard input:
 * tap X Y, down X Y [finger], move X Y [finger], up X Y [finger], back, wait FRAMES,
 * shot FILE.png, quit. Each command is followed by one frame. It plays the device's part too:
 * a frame each 200 ms of wall-clock time, the game's saved data kept in play-data/ between runs,
 * toasts and opened pages printed, and the run ends once the game has finished its activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	/** The game's saved data (the app's private files), kept between runs. */
	private static final File SAVED = new File("play-data");

	@Test
	public void play() throws Exception {
		File files = RuntimeEnvironment.getApplication().getFilesDir();
		// On a first run play-data does not exist, listFiles gives null, copy returns at once, and
		// the game starts with empty storage.
		copy(SAVED, files);
		try {
			play(Host.start(new Device()));
		} finally {
			// This runs in finally so that progress made before an exception, a quit or the end of
			// input is still written to play-data.
			copy(files, SAVED);
		}
	}

	/**
	 * Copies only the top-level entries of from and overwrites entries with the same name; files
	 * in to that from lacks are left in place.
	 */
	private static void copy(File from, File to) throws IOException {
		File[] list = from.listFiles();
		if (list == null) {
			return;
		}
		to.mkdirs();
		for (File file : list) {
			Files.copy(file.toPath(), new File(to, file.getName()).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		}
	}

	private static void play(Host host) throws Exception {
		host.frame();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// isFinishing is checked before each read, so the run ends as soon as the game finishes
		// its activity without waiting for another line.
		for (String line; !host.controller.get().isFinishing() && (line = in.readLine()) != null;) {
			String[] w = line.trim().split("\\s+");
			// The fourth word is the finger and defaults to 0; "move 10 20" uses finger 0, and
			// "move 10 20 1" uses finger 1.
			int finger = w.length > 3 ? Integer.parseInt(w[3]) : 0;
			switch (w[0]) {
			case "tap":
				host.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
				break;
			case "down":
				host.down(Integer.parseInt(w[1]), Integer.parseInt(w[2]), finger);
				break;
			case "move":
				host.move(Integer.parseInt(w[1]), Integer.parseInt(w[2]), finger);
				break;
			case "up":
				host.up(Integer.parseInt(w[1]), Integer.parseInt(w[2]), finger);
				break;
			case "back":
				host.back();
				break;
			case "wait":
				// The frame after the switch adds one, so "wait 5" runs frames(4) plus that frame,
				// which is 5 in all; "wait 1" runs frames(0) plus one.
				host.frames(Integer.parseInt(w[1]) - 1);
				break;
			case "shot":
				host.shot(w[1]);
				System.out.println("wrote " + w[1]);
				// continue skips the frame at the end of the loop, so taking a screenshot does not
				// move the game on.
				continue;
			case "quit":
				return;
			default:
				// A blank line splits to a single empty word, so it is skipped without a message.
				if (!w[0].isEmpty()) {
					System.out.println("unknown command: " + line);
				}
				continue;
			}
			host.frame();
		}
	}

	/**
	 * The device: a frame no earlier than 200 ms after the one before, none once the activity is
	 * finishing, and after each frame the toasts and pages that it shows outside the game's view.
	 */
	static class Device extends Host {
		private long last;
		private int toasts;

		@Override
		public void frame() {
			if (controller.get().isFinishing()) {
				return;
			}
			try {
				// Sleeps what is left of WAIT_TIME since the last frame. With WAIT_TIME 200 and
				// the last frame 150 ms ago, it sleeps 50 ms. When a command took longer than
				// that, max gives 0 and the frame runs at once.
				Thread.sleep(Math.max(0, last + GameCanvas.WAIT_TIME - System.currentTimeMillis()));
			} catch (InterruptedException e) {
			}
			last = System.currentTimeMillis();
			super.frame();
			// shownToastCount is a running total, so only an increase means a new toast; several
			// toasts within one frame print once, with the latest text.
			if (ShadowToast.shownToastCount() > toasts) {
				toasts = ShadowToast.shownToastCount();
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
			// getNextStartedActivity removes each intent it returns, so the loop empties the queue
			// and prints every page only once.
			for (Intent page; (page = shadowOf(RuntimeEnvironment.getApplication())
					.getNextStartedActivity()) != null;) {
				System.out.println("opens: " + page.getDataString());
			}
		}
	}
}
