package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * One MP4 file of a recording. The audio track (if any) is added first; the video encoder adds its
 * track when its format is known and then starts the file, which lets a waiting audio writer go.
 */
public class OutputFile {
    public final MediaMuxer codec;
    public boolean started;
    public boolean ended;

    public OutputFile(String path) throws IOException {
        codec = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    public synchronized int addTrack(MediaFormat format) {
        return codec.addTrack(format);
    }

    public synchronized void start() {
        if (!started && !ended) {
            codec.start();
            started = true;
            notifyAll();
        }
    }

    /** Marks the recording over, so a writer still waiting for the start gives up. */
    public synchronized void end() {
        ended = true;
        notifyAll();
    }

    /** Blocks until the file started (true) or the recording ended first (false). */
    public synchronized boolean awaitStart() throws InterruptedException {
        while (!started && !ended) {
            wait();
        }
        return started;
    }

    public synchronized void write(int track, ByteBuffer buffer, MediaCodec.BufferInfo info) {
        codec.writeSampleData(track, buffer, info);
    }
}
