// Stand-in for the dormerix engine: the screen is one line a drawn image on standard output.
package dormerix.graphics;

public final class Renderer {
  public static void draw(Texture t, int x, int y, int anchor) {
    System.out.println("draw " + t.path + " " + x + " " + y);
  }
}
