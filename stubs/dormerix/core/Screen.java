// Stand-in for the dormerix engine: a 240x320 screen, touch when the property screen.touch is true.
package dormerix.core;

public final class Screen {
  public static int mode;
  public static int width = 240;
  public static int height = 320;
  public static boolean hasTouch = Boolean.getBoolean("screen.touch");

  public static void applyMode() {
  }
}
