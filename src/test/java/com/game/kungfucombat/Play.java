package com.game.kungfucombat;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (./play): boots the game and reads the player's commands from standard input:
 * tap X Y, down X Y [finger], move X Y [finger], up X Y [finger], back, wait FRAMES,
 * shot FILE.png, quit. Each command is followed by one frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	@Test
	public void play() throws Exception {
		Host host = Host.start();
		host.frame();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split("\\s+");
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
				host.frames(Integer.parseInt(w[1]) - 1);
				break;
			case "shot":
				host.shot(w[1]);
				System.out.println("wrote " + w[1]);
				continue;
			case "quit":
				return;
			default:
				if (!w[0].isEmpty()) {
					System.out.println("unknown command: " + line);
				}
				continue;
			}
			host.frame();
		}
	}
}
