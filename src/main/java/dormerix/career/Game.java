/*
 * Runs one career race. loadFirstPart picks the race for Career.stage and loads the road.
 * loadSecondPart loads the car, builds a Player and sets state 1. Each update then advances the
 * clock and the Player until the race ends in state 2. A win is recorded, paid and saved through
 * Career.
 */
package dormerix.career;

import dormerix.core.Screen;
import dormerix.graphics.Renderer;
import dormerix.graphics.Texture;
import dormerix.graphics.Textures;

public final class Game {
  public static int state = 0;
  public static Player player;
  private static Race race;
  private static int clock;
  private static Texture road, car;

  public static void loadFirstPart() {
    race = Career.races[Career.stage];
    road = Textures.load("/Road.png");
  }

  public static void loadSecondPart() {
    car = Textures.load("/Car.png");
    player = new Player();
    clock = 0;
    state = 1;
  }

  public static void update(int ms) {
    if (state != 1) return;
    clock += ms;
    player.update(ms);
    boolean won = player.distance >= 20000;
    // The race ends on reaching 20000 distance or when the clock reaches race.time seconds; for
    // example, time 60 ends it at 60000 ms.
    if (!won && clock < race.time * 1000) return;
    state = 2;
    System.out.println("race " + Career.stage + (won ? " won" : " lost"));
    if (!won) return;
    Career.raceResults[Career.stage] = 1;
    Career.wins++;
    Career.addCoins(race.reward);
    if (Career.stage < Career.races.length - 1) Career.stage++;
    Career.save();
  }

  public static void draw() {
    // The road scrolls by using distance modulo the image height; for example, distance 1000 on a
    // 320-high road draws at y -40.
    Renderer.draw(road, 0, -((int) player.distance % road.getHeight()), 20);
    // Lane 0, 1 or 2 centres the car at 1/6, 3/6 or 5/6 of the screen width.
    Renderer.draw(car, Screen.width * (2 * player.lane + 1) / 6 - car.getWidth() / 2,
      Screen.height - car.getHeight(), 20);
  }
}
