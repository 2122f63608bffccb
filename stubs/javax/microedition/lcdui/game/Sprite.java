// Stand-in for MIDP's Sprite, as MicroEmulator's finds a frame's pixels by rows where columns
// are meant and throws from collidesWith on frames 4 and 5.
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Layer {
  private Image image;
  private int[] sequence = {0};
  private int index;

  public Sprite(Image image, int frameWidth, int frameHeight) {
    super(0, 0, frameWidth, frameHeight, true);
    this.image = image;
  }

  public void setFrameSequence(int[] sequence) {
    this.sequence = sequence;
    index = 0;
  }

  public void nextFrame() {
    index = (index + 1) % sequence.length;
  }

  /**
   * Draws even when hidden, unlike MIDP's Sprite, which paints only when visible.
   */
  public final void paint(Graphics g) {
    g.drawRegion(image, frameX(), frameY(), getWidth(), getHeight(), 0, getX(), getY(), 0);
  }

  /**
   * Ignores visibility, unlike MIDP, where a hidden sprite never collides.
   */
  public final boolean collidesWith(Sprite other, boolean pixelLevel) {
    int right = Math.min(getX() + getWidth(), other.getX() + other.getWidth());
    int bottom = Math.min(getY() + getHeight(), other.getY() + other.getHeight());
    for (int x = Math.max(getX(), other.getX()); x < right; x++) {
      for (int y = Math.max(getY(), other.getY()); y < bottom; y++) {
        if (!pixelLevel || opaque(x, y) && other.opaque(x, y)) {
          return true;
        }
      }
    }
    return false;
  }

  private boolean opaque(int x, int y) {
    int[] pixel = new int[1];
    image.getRGB(pixel, 0, 1, frameX() + x - getX(), frameY() + y - getY(), 1, 1);
    return pixel[0] >>> 24 != 0;
  }

  private int frameX() {
    return sequence[index] % (image.getWidth() / getWidth()) * getWidth();
  }

  private int frameY() {
    return sequence[index] / (image.getWidth() / getWidth()) * getHeight();
  }
}
