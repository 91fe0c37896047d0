// Stand-in for the dormerix engine: the menus; this project has none.
package dormerix.ui;

public final class Menus {
  public static Object getActive() {
    return null;
  }
}
