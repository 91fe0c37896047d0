/*
 * Checks that Career and Profile records round-trip through storage, that short records fall back
 * to a fresh state, and the coin and upgrade rules. Each test points storage.dir at a new
 * temporary folder and resets Career, so no record or static value carries over.
 */
package dormerix.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CareerTest {
  @Rule public TemporaryFolder dir = new TemporaryFolder();

  @Before public void setUp() {
    System.setProperty("storage.dir", dir.getRoot().getPath());
    Career.reset();
  }

  /**
   * Truncates a stored record file to the given number of bytes, to imitate a record cut short.
   */
  private void cut(String record, int length) throws Exception {
    try (RandomAccessFile f = new RandomAccessFile(new File(dir.getRoot(), record), "rw")) {
      f.setLength(length);
    }
  }

  @Test public void saveThenLoadGivesTheCareerBack() {
    Career.coins = 1234;
    Career.stage = 5;
    Career.unlocked[3] = true;
    Career.raceResults[2] = 1;
    Career.selectedUpgradeIndex = 3;
    Career.save();
    Career.load();
    assertEquals(1234, Career.coins);
    assertEquals(5, Career.stage);
    assertTrue(Career.isUnlocked(3));
    assertEquals(1, Career.raceResults[2]);
    assertEquals(Career.getUpgrade(3), Career.getSelectedUpgrade());
  }

  @Test public void missingOrCutShortRecordGivesAFreshCareer() throws Exception {
    Career.coins = 50;
    // No record exists yet, so load resets coins from 50 to 0.
    Career.load();
    assertEquals(0, Career.coins);
    Career.unlocked[3] = true;
    Career.save();
    // 20 bytes is too short for the saved career, so load must give a fresh one with only slot 0
    // unlocked.
    cut("UserCareer", 20);
    Career.load();
    assertFalse(Career.isUnlocked(3));
    assertTrue(Career.isUnlocked(0));
  }

  @Test public void coinsNeverGoBelowZero() {
    assertEquals(50, Career.addCoins(50));
    // The balance is clamped, so 50 minus 80 gives 0, not -30.
    assertEquals(0, Career.addCoins(-80));
  }

  @Test public void firstCarStats() {
    Upgrade car = Career.getUpgrade(0);
    assertEquals(325, car.getStat(0), 0.001);
    assertEquals(3.3, car.getStat(1), 0.001);
    assertEquals(165, car.getStat(2), 0.001);
  }

  @Test public void upgradesCostCoinsUpToThreeLevels() {
    Upgrade car = Career.getUpgrade(0);
    Career.coins = 50;
    car.tryUpgrade(0);
    // 50 coins cannot pay for the first level, so nothing changes.
    assertEquals(0, car.levels[0]);
    assertEquals(50, Career.coins);
    Career.coins = 1000;
    car.tryUpgrade(0);
    assertEquals(1, car.levels[0]);
    assertEquals(900, Career.coins);
    car.tryUpgrade(0);
    car.tryUpgrade(0);
    // After three levels the cost is -1 and a further try changes nothing. The three levels took
    // 600 of the 1000 coins, 100 of it for the first.
    assertEquals(-1, car.getUpgradeCost(0));
    car.tryUpgrade(0);
    assertEquals(3, car.levels[0]);
    assertEquals(400, Career.coins);
  }

  @Test public void boughtLevelsSurviveANewStart() throws Exception {
    Career.getUpgrade(4).levels[2] = 2;
    Profile.save();
    new GameEngine().init();
    assertEquals(2, Career.getUpgrade(4).levels[2]);
    Career.coins = 1000;
    Career.getUpgrade(0).tryUpgrade(1);
    Career.save();
    new GameEngine().init();
    assertEquals(1, Career.getUpgrade(0).levels[1]);
    assertEquals(900, Career.coins);
    // 70 bytes is under the 108 that Profile reads, so after init all levels must be zero.
    cut("UserProfile", 70);
    new GameEngine().init();
    assertEquals(0, Career.getUpgrade(4).levels[2]);
  }
}
