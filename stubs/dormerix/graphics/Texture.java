// Stand-in for the dormerix engine: a loaded image.
package dormerix.graphics;

public final class Texture {
  public final String path;
  private final int width, height;

  Texture(String path, int width, int height) {
    this.path = path;
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
