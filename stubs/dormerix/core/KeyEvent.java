// Stand-in for the dormerix engine: a key press or release.
package dormerix.core;

public final class KeyEvent {
  public boolean pressed;
  public int keyCode;

  public KeyEvent(boolean pressed, int keyCode) {
    this.pressed = pressed;
    this.keyCode = keyCode;
  }
}
