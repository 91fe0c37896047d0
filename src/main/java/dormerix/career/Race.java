/*
 * Holds one career race's settings. Game reads time as a limit in seconds and reward as the coins
 * paid for a win.
 */
package dormerix.career;

public final class Race {
  public static final int TYPE_A = 0;
  public static final int TYPE_B = 1;
  public static final int TYPE_C = 2;
  public static final int TYPE_D = 3;
  public static final int TYPE_E = 4;

  public int track, name, type, time, target, reward;

  public final void setup(int track, int name, int type, int time, int target, int reward) {
    this.track = track;
    this.name = name;
    this.type = type;
    this.time = time;
    this.target = target;
    this.reward = reward;
  }
}
