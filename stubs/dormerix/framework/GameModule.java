// Stand-in for the dormerix engine: the lifecycle the engine drives a game module through.
package dormerix.framework;

import dormerix.core.KeyEvent;
import dormerix.core.PointerEvent;

public abstract class GameModule {
  public abstract int init();

  public abstract int prepareLoading();

  public abstract int loadStep();

  public abstract int start();

  public abstract void update(long elapsedTime);

  public abstract void draw();

  public abstract void onPointer(PointerEvent event);

  public abstract void onKey(KeyEvent event);
}
