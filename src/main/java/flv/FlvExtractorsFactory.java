package flv;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;

/**
 * Factory of FLV extractors provided by the library.
 */
public final class FlvExtractorsFactory implements ExtractorsFactory {

  /**
   * Shared instance. The class has no fields, so one instance can serve every caller.
   */
  public static final FlvExtractorsFactory INSTANCE = new FlvExtractorsFactory();

  /** Creates a new factory for FLV extractors provided by the library. */
  public FlvExtractorsFactory() {}

  @Override
  public Extractor[] createExtractors() {
    return new Extractor[] {new FlvExtractor()};
  }

}
