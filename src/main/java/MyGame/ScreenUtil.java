/*
 * Screen size, shared statically and set once by Game, plus image and array helpers.
 */
package MyGame;

import javax.microedition.lcdui.Image;

public final class ScreenUtil {
  public static int screenWidth;
  public static int screenHeight;

  static Image scaleImage(Image image, int width, int height) {
    int[] scaled = new int[width * height];
    for (int i = 0; i < scaled.length; i++) {
      // Nearest-neighbour sampling: scaling a 4-wide image to width 2, target column 1 reads
      // source column 1*4/2 = 2.
      image.getRGB(scaled, i, 1, i % width * image.getWidth() / width,
                   i / width * image.getHeight() / height, 1, 1);
    }
    return Image.createRGBImage(scaled, width, height, true);
  }

  static int[] resizeArray(int[] array, int from, int length) {
    int[] resized = new int[length];
    // length must be at least array.length - from, or arraycopy throws.
    System.arraycopy(array, from, resized, 0, array.length - from);
    return resized;
  }
}
