/*
 * Holds two private flags, both false, and an init with an empty body.
 */
package dormerix.career;

public final class GameData {
  private static boolean enabled = false;
  private static boolean paused = false;

  public static void init() {
  }
}
