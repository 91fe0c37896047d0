// Stand-in for the dormerix engine: the random generator, over java.util.Random.
package dormerix.core;

import java.util.Random;

public final class RandomGenerator {
  private static Random random;

  public static void init() {
    random = new Random();
  }

  public static void setSeed(int seed) {
    random.setSeed(seed);
  }
}
