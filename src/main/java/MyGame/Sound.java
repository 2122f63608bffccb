/*
 * Plays a 100 ms full-volume tone n semitones above middle C, ignoring any failure.
 */
package MyGame;

import javax.microedition.media.Manager;

public final class Sound {
  final void play(int n) {
    try {
      Manager.playTone(60 + n, 100, 100);
    } catch (Exception silent) {
    }
  }
}
