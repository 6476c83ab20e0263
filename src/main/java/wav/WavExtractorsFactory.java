/*
 * Gives ExoPlayer a one-element extractor array holding a fresh WavExtractor on each call, so only
 * WAV is probed; INSTANCE can be shared.
 */
package wav;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;

public final class WavExtractorsFactory implements ExtractorsFactory {

  public static final WavExtractorsFactory INSTANCE = new WavExtractorsFactory();

  @Override
  public final Extractor[] createExtractors() {
    return new Extractor[] {new WavExtractor()};
  }

}
