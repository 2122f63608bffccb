/*
 * Builds two full-height side walls, each a twentieth of the screen wide.
 */
package MyGame;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Walls {
  public Sprite leftWall;
  public Sprite rightWall;

  Walls() {
    int width = ScreenUtil.screenWidth / 20;
    // Opaque white.
    Image image = Image.createImage(width, ScreenUtil.screenHeight);
    leftWall = new Sprite(image, width, ScreenUtil.screenHeight);
    rightWall = new Sprite(image, width, ScreenUtil.screenHeight);
    // On a 240-wide screen each wall is 12 pixels wide, and the right one starts at x=228.
    rightWall.setPosition(ScreenUtil.screenWidth - width, 0);
  }
}
