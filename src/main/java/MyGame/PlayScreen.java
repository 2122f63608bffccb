/*
 * One round of play, owning the walls, the score board and the player. newGame replaces the score
 * board and resets the player. paint draws everything and then ends the round when the player's
 * sprite crosses the top or bottom edge.
 */
package MyGame;

import javax.microedition.lcdui.Graphics;

public final class PlayScreen {
  public Walls walls = new Walls();
  public ScoreBoard scoreBoard;
  Player player;

  PlayScreen(Game game) {
    player = new Player(game);
    player.loadSprites();
    newGame();
  }

  final void newGame() {
    Game.playerAlive = true;
    scoreBoard = new ScoreBoard();
    player.reset();
  }

  final void update() {
    player.update();
  }

  final void paint(Graphics g) {
    g.setColor(0);
    g.fillRect(0, 0, ScreenUtil.screenWidth, ScreenUtil.screenHeight);
    walls.leftWall.paint(g);
    walls.rightWall.paint(g);
    player.paint(g);
    scoreBoard.paint(g);
    // Player moves its sprite in paint.
    int y = player.playerSprite.getY();
    // On a 320-high screen, a 48-high sprite at y=280 ends the round, since 280+48 > 320.
    if (y < 0 || y + player.playerSprite.getHeight() > ScreenUtil.screenHeight) {
      Game.playerAlive = false;
    }
  }
}
