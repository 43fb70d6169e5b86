package com.game.kungfucombat;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FightSmokeTest {

	@Test
	public void reachesTheFight() {
		Host host = Host.start().toMenu().toFight(1, 2);
		assertEquals(8, KungFuCombatEngine.getEngnieState());
	}
}
