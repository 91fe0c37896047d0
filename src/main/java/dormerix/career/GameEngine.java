/*
 * Adapts the racing game to the module lifecycle. init prepares the career, profile and random
 * seed. prepareLoading and repeated loadStep calls load the game in two parts. start sets the
 * screen mode and lays out on-screen buttons, and update and draw forward to Game each frame.
 * Pointer and key events steer Game.player and set the shared accelerating flag; steering acts
 * only while Game.state is 1, the state in which the touch buttons are drawn.
 */
package dormerix.career;

import dormerix.core.ErrorLog;
import dormerix.core.KeyEvent;
import dormerix.core.PointerEvent;
import dormerix.core.RandomGenerator;
import dormerix.core.Screen;
import dormerix.framework.GameModule;
import dormerix.graphics.Renderer;
import dormerix.graphics.Texture;
import dormerix.graphics.Textures;
import dormerix.ui.Menus;
import java.io.DataInputStream;

public final class GameEngine extends GameModule {
  private DataInputStream input = null;
  private int state = 0;
  private Texture[] touchButtons = null;
  private int leftX, leftY, rightX, rightY, accelY, accelX, brakeY;
  public static boolean accelerating = false;
  /**
   * Cleared once a touch acts and set again only by a type 0 pointer event, so one press triggers
   * at most one round of actions.
   */
  private boolean canTouch = true;

  public final int init() {
    Career.reset();
    Career.load();

    Profile.load();
    GameData.init();

    RandomGenerator.init();
    // The cast applies before the remainder, so the clock is truncated to int first and the seed
    // can be anything from -999 to 999; a truncated -1234 gives -234.
    RandomGenerator.setSeed((int) System.currentTimeMillis() % 1000);
    
    return 1;
  }

  public final int prepareLoading() {
    Textures.clear();
    input = null;
    this.state = 0;
    return 1;
  }

  /**
   * Each call advances one state: states 0 and 1 only step forward, 2 loads the first part, 3 the
   * second, and from 4 on calls do nothing; returns 1, or 0 after reporting an exception.
   */
  public final int loadStep() {
    try {
      if (this.state == 0) {
        this.state = 1;
      } else if (this.state == 1) {
        this.state = 2;
      } else if (this.state == 2) {
        System.out.println("CGEngine.Load1...");
        Game.loadFirstPart();
        this.state = 3;
      } else if (this.state == 3) {
        System.out.println("CGEngine.Load2...");
        Game.loadSecondPart();
        this.state = 4;
      }
      return 1;
    }
    catch (Exception e)
    {
      ErrorLog.report(16, "Engine loading error!!!");
    }return 0;
  }

  public final int start()
  {
    Screen.mode = 4;
    Screen.applyMode();
    if (Screen.hasTouch) {
      touchButtons = new Texture[4];
      touchButtons[0] = Textures.load("/Touch_left.png");
      touchButtons[1] = Textures.load("/Touch_right.png");
      touchButtons[2] = Textures.load("/Touch_accel.png");
      touchButtons[3] = Textures.load("/Touch_Brake.png");
      leftX = 0;
      // With a 240x320 screen and 40x40 buttons: leftY 160, rightX and accelX 200, accelY 120,
      // brakeY 120 + 88 = 208.
      leftY = (Screen.height / 2);
      rightX = (Screen.width - touchButtons[1].getWidth());
      rightY = leftY;
      accelX = (Screen.width - touchButtons[1].getWidth());
      accelY = (leftY - touchButtons[1].getHeight());
      brakeY = (accelY + (int)(touchButtons[0].getHeight() * 2.2F));
    } else {
      touchButtons = null;
    }canTouch = true;
    return 1;
  }

  public final void update(long elapsedTime)
  {
    Game.update((int)elapsedTime);
  }

  public final void draw() {
    // A failure in Game.draw is swallowed, so the touch overlay below is still drawn.
    try {
      Game.draw();
    } catch (Exception e) {
      e.getMessage();
    }
    if (Screen.hasTouch)
      if (Game.state == 1) {
        Renderer.draw(touchButtons[0], leftX, leftY, 20);
        Renderer.draw(touchButtons[1], rightX, rightY, 20);

        Renderer.draw(touchButtons[3], accelX, brakeY, 20);
      }
  }

  public final void onPointer(PointerEvent event)
  {
    try {
      // Only type 1 acts; type 0 re-arms touch and stops acceleration, and other types are
      // ignored.
      if (event.type != 1) {
        if (event.type == 0) {
          canTouch = true;
          accelerating = false;
        }
        return;
      }

      if (!canTouch) return;

      // Bounds are inclusive on both edges, and both the left and right tests use the left
      // texture's size.
      if (event.x >= leftX && event.x <= leftX + touchButtons[0].getWidth() && 
        event.y >= leftY && event.y <= leftY + touchButtons[0].getHeight())
      {
        if (Game.state == 1) {
          Game.player.steerLeft();
        }
        canTouch = false;
      }if (event.x >= rightX && event.x <= rightX + touchButtons[0].getWidth() && 
        event.y >= rightY && event.y <= rightY + touchButtons[0].getHeight())
      {
        if (Game.state == 1) {
          Game.player.steerRight();
        }
        canTouch = false;
      }if (event.x < accelX || event.x > accelX + touchButtons[3].getWidth() || 
        event.y < brakeY || event.y > brakeY + touchButtons[3].getHeight())
        return;
      // Reached only when the point lies inside the brake texture's rectangle at accelX, brakeY;
      // the steering tests above do not return, so a press can both steer and accelerate.
      accelerating = true;
      canTouch = false;
    }
    catch (Exception ignored)
    {
    }
  }

  // Key codes 52/54 steer left/right, 50/56 control acceleration.
  public final void onKey(KeyEvent event)
  {
    // Presses steer and set acceleration; among releases only key 56 matters, ending the
    // acceleration its press started.
    if (event.pressed) {
      if (event.keyCode == 52) {
        if (Game.state == 1)
          Game.player.steerLeft();
      }
      else if ((event.keyCode == 54) && 
        (Game.state == 1)) {
        Game.player.steerRight();
      }
      if (event.keyCode == 50) {
        accelerating = false;
      } else if (event.keyCode == 56) {
        accelerating = true;
      }
      if ((!Screen.hasTouch) && (Menus.getActive() == null)) {
        return;
      }
    }
    else if (event.keyCode == 56)
      accelerating = false;
  }
}
