/*
 * Describes one purchasable upgrade with three stats, each raised from level 0 to at most 3 by
 * spending Career.coins. A stat's value is its base plus 0.03333 per level, and getStat maps that
 * value onto a scale chosen by the stat. Each level costs baseCost plus 100 per level already
 * bought.
 */
package dormerix.career;

public final class Upgrade {
  private int baseCost;
  public int cost;
  public int price;
  public int[] levels = new int[3];
  private float[] baseValues = new float[3];

  public final void setup(int price, int baseCost, float base0, float base1, float base2,
    int cost, int rangeEnd)
  {
    this.price = price;
    this.baseCost = baseCost;
    this.levels[0] = 0;
    this.levels[1] = 0;
    this.levels[2] = 0;
    this.baseValues[0] = base0;
    this.baseValues[1] = base1;
    this.baseValues[2] = base2;
    this.cost = cost;
  }

  /**
   * For base 0.1 at level 3 this yields 0.1 + 0.09999 = 0.19999.
   */
  private float effectiveValue(int which) {
    if (which == 1) {
      return baseValues[which] + 0.03333f * levels[which];
    }
    if (which == 2) {
      return baseValues[which] + 0.03333f * levels[which];
    }
    return baseValues[which] + 0.03333f * levels[which];
  }

    public final float valueAt(int which, int level) {
      return baseValues[which] + 0.03333f * level;
    }

  public final float getStat(int which) {
    // Stat 0 at base 0.1 gives 325 at level 0 and about 350 at level 3; any which other than 0 or
    // 1 uses the third scale.
    if (which == 0) {
      return 300 + 250 * effectiveValue(which);
    }
    if (which == 1) {
      return 3 + 3 * effectiveValue(which);
    }
    return 150 + 150 * effectiveValue(which);
  }

  public final int getUpgradeCost(int which) {
    // With baseCost 200 the three levels cost 200, 300 and 400; -1 marks a maxed stat.
    if (levels[which] < 3) {
      return baseCost + levels[which] * 100;
    }
    return -1;
  }

  public final void tryUpgrade(int which) {
    // The level check comes first, so the -1 from getUpgradeCost never reaches the coin
    // comparison, where it would always pass.
    if (levels[which] >= 3) {
      return;
    }

    int price = getUpgradeCost(which);
    if (Career.coins >= price) {
      levels[which]++;
      Career.coins -= price;
    }
  }
}
