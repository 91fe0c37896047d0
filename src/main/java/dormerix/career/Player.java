/*
 * Moves the race car each update using the stats of the upgrade selected when the Player was
 * built, and keeps the lane within 0 to 2.
 */
package dormerix.career;

public final class Player {
  public int lane = 1;
  public float speed = 0;
  public float distance = 0;
  private final Upgrade car = Career.getSelectedUpgrade();

  public final void steerLeft() {
    if (lane > 0) lane--;
  }

  public final void steerRight() {
    if (lane < 2) lane++;
  }

  public final void update(int ms) {
    if (GameEngine.accelerating) {
      // Stat 1 is added per 10 ms, up to stat 0; for example, 3.3 over 500 ms adds 165.
      speed = Math.min(car.getStat(0), speed + car.getStat(1) * ms / 10);
    } else {
      speed = Math.max(0, speed - car.getStat(2) * ms / 1000);
    }
    distance += speed * ms / 1000;
  }
}
