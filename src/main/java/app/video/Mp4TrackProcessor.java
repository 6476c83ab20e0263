/*
 * Guava function, shared through INSTANCE, that casts its input to an MP4 Track and returns it
 * unchanged. A non-Track input throws ClassCastException.
 */
package app.video;

import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.common.base.Function;

public final class Mp4TrackProcessor implements Function {
    public static final Mp4TrackProcessor INSTANCE = new Mp4TrackProcessor();

    @Override
    public Object apply(Object input) {
        Track next = (Track) input;
        return next;
    }
}
