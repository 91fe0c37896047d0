// Stand-in for the dormerix engine: a pointer event, type 1 a press, 0 a release.
package dormerix.core;

public final class PointerEvent {
  public int type, x, y;

  public PointerEvent(int type, int x, int y) {
    this.type = type;
    this.x = x;
    this.y = y;
  }
}
