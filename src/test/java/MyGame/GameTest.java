/*
 * Boots the MIDlet in MicroEmulator's headless mode and drives the shared Game. Frame-exact tests
 * hold the game's lock and step frames with tick, so the real loop can't interleave. Timing tests
 * leave the lock free and poll with waitFor. The class teardown stops the app, so it must come
 * last.
 */
package MyGame;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class GameTest {
  static App app;
  static Game game;
  static Player player;

  @BeforeClass
  public static void start() throws Exception {
    Headless.main(new String[] {"--appclassloader", "system", "MyGame.App"});
    // Assigning app and game inside the condition captures both once the canvas is current.
    waitFor(() -> (app = (App) MIDletBridge.getCurrentMIDlet()) != null
        && (game = (Game) Display.getDisplay(app).getCurrent()) != null);
    player = game.playScreen.player;
  }

  static void waitFor(Callable<Boolean> condition) throws Exception {
    // Fails after 999 polls of 5 ms, about five seconds.
    for (int i = 0; !condition.call(); i++) {
      assertTrue(i < 999);
      Thread.sleep(5);
    }
  }

  static int tick(int times) {
    for (int i = 0; i < times; i++) {
      game.playScreen.update();
      // Paints offscreen too, since the sprite moves and death is checked during paint.
      game.playScreen.paint(Image.createImage(1, 1).getGraphics());
    }
    return player.playerSprite.getY();
  }

  @Test
  public void startShowsThePlayScreen() {
    int size = ScreenUtil.screenWidth * 15 / 100;
    synchronized (game) {
      game.playScreen.newGame();
      assertEquals(0, game.playScreen.scoreBoard.score);
      // One tick puts the sprite 6 pixels past its centred spot. On 240×320, size is 36 and y is
      // 160-18+6 = 148.
      assertEquals(ScreenUtil.screenHeight / 2 - size / 2, tick(1) - 6);
      assertEquals(ScreenUtil.screenWidth / 2 - size / 2, player.playerSprite.getX() - 6);
    }
  }

  @Test
  public void aTapOrAKeyMakesThePlayerRise() {
    synchronized (game) {
      game.playScreen.newGame();
      int y = tick(1);
      game.pointerPressed(1, 1);
      // After a tap, each tick lifts the sprite 6 pixels, so six ticks lift it 36. A key press
      // gives one more such step.
      assertEquals(y - 36, tick(6));
      game.keyPressed(53);
      assertEquals(y - 42, tick(1));
    }
  }

  @Test
  public void thePlayerBouncesOffBothWallsScoring() throws Exception {
    synchronized (game) {
      game.playScreen.newGame();
    }
    // The real loop runs here, and DIR_LEFT means a bounce off the right wall worth one point.
    waitFor(() -> Player.direction == Player.DIR_LEFT);
    assertEquals(1, game.playScreen.scoreBoard.score);
    waitFor(() -> {
      // Tapping whenever the sprite is below mid-screen keeps it alive until the left-wall bounce.
      if (player.playerSprite.getY() > ScreenUtil.screenHeight / 2) {
        game.pointerPressed(1, 1);
      }
      return Player.direction == Player.DIR_RIGHT;
    });
    assertEquals(2, game.playScreen.scoreBoard.score);
  }

  @Test
  public void aLifeEndsAtTheBottomAndATapStartsANewGame() throws Exception {
    // Reflection reaches Player's private destroySprite, so the wreck can be followed after death.
    Field destroy = Player.class.getDeclaredField("destroySprite");
    destroy.setAccessible(true);
    Sprite wreck = (Sprite) destroy.get(player);
    synchronized (game) {
      game.playScreen.newGame();
      while (Game.playerAlive) {
        assertTrue(tick(1) < ScreenUtil.screenHeight);
      }
      tick(1);
      int y = wreck.getY();
      tick(1);
      // Once the life ends, the wreck must fall 2 × speed pixels per tick.
      assertEquals(y + 2 * GameData.speed, wreck.getY());
      game.pointerPressed(1, 1);
      // Two ticks after the tap, a new game must be live with a zero score.
      tick(2);
      assertTrue(Game.playerAlive);
      assertEquals(0, game.playScreen.scoreBoard.score);
    }
  }

  @Test
  public void theEffectsAnimateAsTheLoopRuns() throws Exception {
    // Without the lock, the real loop must change the effect frame within waitFor's limit.
    int frame = player.effects.frame;
    waitFor(() -> player.effects.frame != frame);
  }

  @AfterClass
  public static void exitStopsTheLoopAndReleasesThePlayer() {
    // Stopping must end the loop thread and leave the effect sheet null.
    app.destroyApp(true);
    assertFalse(app.loop.isAlive());
    assertNull(player.effects.sheet);
  }
}
