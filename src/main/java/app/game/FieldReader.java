/*
 * Reads five int values from a Particle, each through a different helper class. getFirst alone
 * goes through a key, returning the length Boards reports for the particle's key. No state is
 * kept.
 */
package app.game;

import app.util.StringDecoder;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.AndroidCallHelper;

public class FieldReader {
  public static int getFirst(Particle paramParticle) {
    return Boards.lengthOf(AndroidCallHelper.keyOfParticle(paramParticle));
  }

  public static int getSecond(Particle paramParticle) {
    return AndroidCallHelper.secondOf(paramParticle);
  }

  public static int getThird(Particle paramParticle) {
    return GameBridges.particleX(paramParticle);
  }

  public static int getFourth(Particle paramParticle) {
    return Navigator.fourthOf(paramParticle);
  }

  public static int getFifth(Particle paramParticle) {
    return StringDecoder.fifthOf(paramParticle);
  }
}
