package dormerix.career;

public final class FlagHolder {
  private static boolean enabled = false;
  private static boolean paused = false;

  public static void init() {
  }
}
