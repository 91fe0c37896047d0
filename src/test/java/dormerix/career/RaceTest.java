/*
 * Drives GameEngine as a host does: init, prepareLoading, four loadStep calls and start, then key
 * and pointer events and update-draw ticks. Key 56 accelerates while held, pressing 50 or
 * releasing 56 stops it, and 52 and 54 steer left and right.
 */
package dormerix.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dormerix.core.KeyEvent;
import dormerix.core.PointerEvent;
import dormerix.core.Screen;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RaceTest {
  @Rule public TemporaryFolder dir = new TemporaryFolder();
  private final GameEngine engine = new GameEngine();

  @Before public void setUp() {
    System.setProperty("storage.dir", dir.getRoot().getPath());
    // accelerating is static, so it is cleared here; otherwise a held key from an earlier test
    // would carry over.
    GameEngine.accelerating = false;
    engine.init();
    engine.prepareLoading();
  }

  private void race(boolean touch) {
    // Each of the four load steps must report 1 before start.
    for (int i = 0; i < 4; i++) assertEquals(1, engine.loadStep());
    Screen.hasTouch = touch;
    engine.start();
  }

  private void key(boolean pressed, int code) {
    engine.onKey(new KeyEvent(pressed, code));
  }

  private void touch(int type, int x, int y) {
    engine.onPointer(new PointerEvent(type, x, y));
  }

  private void tick(int ms, int times) {
    for (int i = 0; i < times; i++) {
      engine.update(ms);
      engine.draw();
    }
  }

  @Test public void loadingEndsRacing() {
    race(false);
    assertEquals(1, Game.state);
    assertEquals(0, Game.player.distance, 0);
  }

  @Test public void acceleratingMovesTheCarAndStops() {
    race(false);
    key(true, 56);
    tick(500, 10);
    assertEquals(Career.getSelectedUpgrade().getStat(0), Game.player.speed, 0.001);
    float d = Game.player.distance;
    tick(500, 1);
    assertTrue(Game.player.distance > d);
    key(true, 50);
    tick(1000, 1);
    // With no acceleration, one second of slowing takes top speed to 160, matching the first car:
    // 325 minus 165.
    assertEquals(160, Game.player.speed, 0.01);
    key(true, 56);
    key(false, 56);
    tick(1000, 1);
    // Speed is clamped at 0 instead of going negative.
    assertEquals(0, Game.player.speed, 0.01);
  }

  @Test public void keysChangeLanesUpToTheEdges() {
    race(false);
    key(true, 52);
    key(true, 52);
    assertEquals(0, Game.player.lane);
    key(true, 54);
    key(true, 54);
    key(true, 54);
    assertEquals(2, Game.player.lane);
  }

  @Test public void touchButtonsSteerAndAccelerate() {
    race(true);
    // Type 1 is a press and 0 a release. Pressing (10,170) steers left, (200,170) steers right,
    // and holding (200,220) accelerates.
    touch(1, 10, 170);
    touch(1, 10, 170);
    assertEquals(0, Game.player.lane);
    touch(0, 10, 170);
    touch(1, 200, 170);
    assertEquals(1, Game.player.lane);
    touch(0, 200, 170);
    touch(1, 200, 220);
    assertTrue(GameEngine.accelerating);
    touch(0, 200, 220);
    assertFalse(GameEngine.accelerating);
  }

  @Test public void wonRacePaysMovesOnAndIsSaved() {
    race(false);
    key(true, 56);
    // Seventy one-second ticks at full acceleration reach 20000 distance within the time limit.
    tick(1000, 70);
    assertEquals(2, Game.state);
    assertEquals(1, Career.raceResults[0]);
    // Reloading shows that Game.update saved the win: 100 coins, the next stage and one win.
    Career.load();
    assertEquals(100, Career.coins);
    assertEquals(1, Career.stage);
    assertEquals(1, Career.wins);
  }

  @Test public void lostRacePaysNothing() {
    race(false);
    // With no input, speed stays 0, so only the time limit can end this race.
    tick(1000, 90);
    assertEquals(2, Game.state);
    assertEquals(0, Career.coins);
    assertEquals(0, Career.stage);
  }

  @Test public void loadingOutOfRangeStageFails() {
    Career.stage = 60;
    // Stage 60 is past the last race, and the third load step reports 0.
    assertEquals(1, engine.loadStep());
    assertEquals(1, engine.loadStep());
    assertEquals(0, engine.loadStep());
  }
}
