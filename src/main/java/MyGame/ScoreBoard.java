/*
 * Keeps the score summed by add and draws it in white, centred 2 pixels below the top.
 */
package MyGame;

import javax.microedition.lcdui.Graphics;

public final class ScoreBoard {
  int score;

  final void add(int points) {
    score += points;
  }

  final void paint(Graphics g) {
    g.setColor(0xFFFFFF);
    g.drawString("" + score, ScreenUtil.screenWidth / 2, 2,
                 Graphics.TOP | Graphics.HCENTER);
  }
}
