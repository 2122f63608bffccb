/*
 * Static settings. The tests expect a wreck to fall twice speed pixels per tick.
 */
package MyGame;

public final class GameData {
  public static int speed = 2;
  public static int[] values = new int[0];
}
