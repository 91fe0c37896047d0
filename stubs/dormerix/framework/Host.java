// Stand-in for the dormerix engine: loads GameEngine and drives it from commands on standard input.
package dormerix.framework;

import dormerix.career.GameEngine;
import dormerix.core.KeyEvent;
import dormerix.core.PointerEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class Host {
  public static void main(String[] args) throws IOException {
    GameModule m = new GameEngine();
    m.init();
    m.prepareLoading();
    for (int i = 0; i < 4; i++) {
      if (m.loadStep() == 0) System.exit(1);
    }
    m.start();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) {
      String[] w = line.trim().split("\\s+");
      if (w[0].equals("key")) m.onKey(new KeyEvent(true, Integer.parseInt(w[1])));
      else if (w[0].equals("release")) m.onKey(new KeyEvent(false, Integer.parseInt(w[1])));
      else if (w[0].equals("touch")) m.onPointer(new PointerEvent(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])));
      else if (w[0].equals("tick")) {
        m.update(Long.parseLong(w[1]));
        m.draw();
      }
    }
  }
}
