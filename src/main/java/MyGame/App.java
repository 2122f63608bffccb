/*
 * MIDlet entry point. startApp creates the Game canvas, shows it and starts its loop on a thread.
 * destroyApp stops that loop and waits for it before releasing the player.
 */
package MyGame;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class App extends MIDlet {
  public Sound sound = new Sound();
  Game game;
  Thread loop;

  protected final void startApp() {
    game = new Game(this);
    Display.getDisplay(this).setCurrent(game);
    loop = new Thread(game);
    loop.start();
  }

  protected final void pauseApp() {
  }

  protected final void destroyApp(boolean unconditional) {
    game.running = false;
    try {
      loop.join();
    } catch (InterruptedException ignored) {
    }
    // This runs only after join, so the release never overlaps the loop's update and paint.
    game.playScreen.player.release();
  }
}
