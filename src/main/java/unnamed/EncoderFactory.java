package unnamed;

import java.util.concurrent.CyclicBarrier;

/** Builds the video encoder of a recording; it writes to both output files. */
public class EncoderFactory {
    public static Muxer create(OutputFile first, OutputFile second, CyclicBarrier barrier, int width, int height,
                               int bitRate, int frameRate, int keyFrameInterval) {
        return new Muxer(first, second, width, height, bitRate, frameRate, keyFrameInterval);
    }
}
