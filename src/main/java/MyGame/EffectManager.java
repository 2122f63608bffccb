/*
 * Animates a strip of square frames from effect.png. load must run before update or paint. update
 * steps and wraps the frame, and paint draws it centred in a square of the given width.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class EffectManager {
  Image sheet;
  int frame;

  final void load() throws IOException {
    sheet = Image.createImage("/page3/play/effect.png");
  }

  final void release() {
    sheet = null;
  }

  final void update() {
    // A 96×32 sheet holds 3 frames, so frame cycles 0, 1, 2, 0.
    frame = (frame + 1) % (sheet.getWidth() / sheet.getHeight());
  }

  final void paint(Graphics g, int x, int y, int width) {
    int size = sheet.getHeight();
    g.drawRegion(sheet, frame * size, 0, size, size, 0, x + (width - size) / 2,
                 y + (width - size) / 2, 0);
  }
}
