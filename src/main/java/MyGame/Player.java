/*
 * Moves and draws a player sprite that hops diagonally and bounces between two walls. loadSprites
 * must run before reset, paint or update, which all use the sprites it builds. Each update
 * advances the animation, moves the player up through the jumpOffsets steps and then lets it fall,
 * and reacts to wall hits by scoring, playing a sound and turning around. While Game.playerAlive
 * is false, a destroy animation is drawn instead and slides downward. The reversing and direction
 * flags are static, so input handlers and other classes share them.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Player {
  private Game game;
  public Sprite playerSprite;
  private Sprite destroySprite;
  private int spriteX;
  private int spriteY;
  private int frameTick;
  private int stepIndex;
  private int columns = 3;
  private int rows = 2;
  private int destroyColumns = 2;
  private int destroyRows = 2;
  private int[] destroyFrames = new int[] {0, 1, 2, 3};
  private int[] rightFrames = new int[] {0, 1, 2, 1};
  private int[] leftFrames = new int[] {3, 4, 5, 4};
  /**
   * Per-step pixel offsets indexed by stepIndex, used on both axes.
   */
  private int[] jumpOffsets = new int[] {1, 1, 1, -1, -1, -1};
  /**
   * True while falling; while false, update climbs through jumpOffsets.
   */
  private static boolean reversing;
  public static int direction;
  public static int DIR_LEFT = 0;
  public static int DIR_RIGHT = 1;
  EffectManager effects;

  public Player(Game game) {
    this.game = game;
    effects = new EffectManager();
  }

  public final void loadSprites() {
    try {
      // Each frame cell is 15% of the screen width; a 240-pixel screen gives 36-pixel cells, so
      // the sheet is scaled to 108x72 for the 3x2 grid.
      Image playerImage = ScreenUtil.scaleImage(
          Image.createImage("/page3/play/player.png"),
          (int) (ScreenUtil.screenWidth * 0.15) * columns,
          (int) (ScreenUtil.screenWidth * 0.15) * rows);
      playerSprite = new Sprite(
          playerImage,
          playerImage.getWidth() / columns,
          playerImage.getHeight() / rows);
      playerSprite.setFrameSequence(rightFrames);
      Image destroyImage = ScreenUtil.scaleImage(
          Image.createImage("/page3/play/destroy.png"),
          (int) (ScreenUtil.screenWidth * 0.15) * destroyColumns,
          (int) (ScreenUtil.screenWidth * 0.15) * destroyRows);
      destroySprite = new Sprite(
          destroyImage, destroyImage.getWidth() / destroyColumns,
          destroyImage.getHeight() / destroyRows);
      destroySprite.setFrameSequence(destroyFrames);
      effects.load();
    } catch (IOException ignored) {
    }
  }

  public final void release() {
    effects.release();
  }

  public final void reset() {
    // Centres the sprite, so playerSprite must already be loaded.
    spriteY = (ScreenUtil.screenHeight / 2 - playerSprite.getHeight() / 2);
    spriteX = (ScreenUtil.screenWidth / 2 - playerSprite.getWidth() / 2);
    // The player starts by falling and only rises after input clears reversing.
    reversing = true;
    stepIndex = 0;
    direction = DIR_RIGHT;
    frameTick = 0;
    // After this loop every step is 6 pixels on both axes. The initial table applies only
    // before the first reset.
    for (int i = 0; i < jumpOffsets.length; i++) {
      jumpOffsets[i] = 6;
    }
    // Passes twice the current length, then prints every resulting value.
    GameData.values = ScreenUtil.resizeArray(GameData.values, 0, 2 * GameData.values.length);
    for (int x = 0; x < GameData.values.length; x++) {
      System.out.println(GameData.values[x]);
    }
  }

  public final void paint(Graphics g) {
    if (Game.playerAlive) {
      playerSprite.setPosition(spriteX, spriteY);
      playerSprite.paint(g);
    }
    if (!Game.playerAlive) {
      destroySprite.setPosition(spriteX, spriteY);
      destroySprite.paint(g);
    }
    // Effects are drawn in both states, placed from the sprite position and width.
    effects.paint(g, spriteX, spriteY, playerSprite.getWidth());
  }

  public static void resetReversing() {
    reversing = false;
  }

  /**
   * The coordinates are ignored; any input starts a rise from stepIndex, which falling leaves at
   * 0.
   */
  public final void onInput(int x, int y) {
    reversing = false;
  }

  public final void update() {
    effects.update();
    // The frame advances on every fourth call, as frameTick counts 0 to 3 and wraps.
    if (frameTick < 3) {
      frameTick += 1;
    } else {
      frameTick = 0;
      playerSprite.nextFrame();
    }
    if (Game.playerAlive)  {
      // A rise lasts one step per offset, here six, so with every offset at 6 it climbs 36 pixels
      // while moving 36 sideways, then switches to falling.
      if ((direction == DIR_LEFT) && (!reversing)) {
        spriteX -= jumpOffsets[stepIndex];
        spriteY -= jumpOffsets[stepIndex];
        if (stepIndex < jumpOffsets.length - 1) {
          stepIndex += 1;
        } else {
          stepIndex = 0;
          reversing = true;
        }
      } else if ((direction == DIR_RIGHT) && (!reversing)) {
        spriteX += jumpOffsets[stepIndex];
        spriteY -= jumpOffsets[stepIndex];
        if (stepIndex < jumpOffsets.length - 1) {
          stepIndex += 1;
        } else {
          stepIndex = 0;
          reversing = true;
        }
      } else if ((direction == DIR_LEFT) && (reversing)) {
        spriteX -= jumpOffsets[stepIndex];
        spriteY += jumpOffsets[stepIndex];
        stepIndex = 0;
      } else if ((direction == DIR_RIGHT) && (reversing)) {
        stepIndex = 0;
        spriteX += jumpOffsets[stepIndex];
        spriteY += jumpOffsets[stepIndex];
      }
      // Only the wall in the direction of travel counts, so the wall just left behind cannot
      // trigger another bounce.
      if (((playerSprite.collidesWith(game.playScreen.walls.leftWall, true))
            && (direction == DIR_LEFT))
          || ((playerSprite.collidesWith(game.playScreen.walls.rightWall, true))
              && (direction == DIR_RIGHT))) {
        // A bounce forces the falling phase, scores one point, and swaps both the direction and
        // the frame sequence.
        stepIndex = 0;
        reversing = true;
        game.playScreen.scoreBoard.add(1);
        game.app.sound.play(2);
        System.out.println("COLLIDED : " + direction);
        if (direction == DIR_LEFT) {
          direction = DIR_RIGHT;
          playerSprite.setFrameSequence(rightFrames);
        } else {
          direction = DIR_LEFT;
          playerSprite.setFrameSequence(leftFrames);
        }
        GameData.values = ScreenUtil.resizeArray(GameData.values, 0, 2 * GameData.values.length);
      }
    } else {
      // The player falls 2 * GameData.speed pixels per call.
      destroySprite.nextFrame();
      spriteY += 2 * GameData.speed;
    }
  }
}
