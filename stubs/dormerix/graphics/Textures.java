// Stand-in for the dormerix engine: loads images from the classpath.
package dormerix.graphics;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public final class Textures {
  private static final Map<String, Texture> loaded = new HashMap<>();

  public static Texture load(String path) {
    Texture t = loaded.get(path);
    if (t != null) return t;
    try (InputStream in = Textures.class.getResourceAsStream(path)) {
      if (in == null) throw new IllegalStateException("no image " + path);
      BufferedImage img = ImageIO.read(in);
      t = new Texture(path, img.getWidth(), img.getHeight());
    } catch (IOException e) {
      throw new IllegalStateException("bad image " + path, e);
    }
    loaded.put(path, t);
    return t;
  }

  public static void clear() {
    loaded.clear();
  }
}
