/*
 * Full-screen canvas that owns the play screen and runs the game loop. Each pass updates and
 * paints, then sleeps 50 ms. The key and pointer handlers lock the same monitor, so input never
 * lands mid-frame. The static playerAlive chooses whether input steers the player or starts a new
 * game.
 */
package MyGame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class Game extends GameCanvas implements Runnable {
  public static boolean playerAlive;
  public App app;
  public PlayScreen playScreen;
  /**
   * Volatile so the loop thread sees destroyApp's write of false.
   */
  volatile boolean running = true;

  Game(App app) {
    super(false);
    this.app = app;
    setFullScreenMode(true);
    // These are set before PlayScreen is built, because its Walls read them.
    ScreenUtil.screenWidth = getWidth();
    ScreenUtil.screenHeight = getHeight();
    playScreen = new PlayScreen(this);
  }

  public final void run() {
    Graphics g = getGraphics();
    while (running) {
      synchronized (this) {
        playScreen.update();
        playScreen.paint(g);
      }
      // Flushed outside the lock, so input handlers don't wait on the screen copy.
      flushGraphics();
      try {
        Thread.sleep(50);
      } catch (InterruptedException ignored) {
      }
    }
  }

  protected final synchronized void keyPressed(int keyCode) {
    if (playerAlive) {
      Player.resetReversing();
    } else {
      playScreen.newGame();
    }
  }

  protected final synchronized void pointerPressed(int x, int y) {
    if (playerAlive) {
      playScreen.player.onInput(x, y);
    } else {
      playScreen.newGame();
    }
  }
}
