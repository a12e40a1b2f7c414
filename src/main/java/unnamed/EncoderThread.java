/*
 * Copies samples on its own thread. The constructor opens the music file and registers its first
 * audio track with each output. run() waits for the first output to start, copies the compressed
 * samples with their timestamps, and reports any failure to the handler as message 103. Whatever
 * happens, it releases the extractor and waits at the barrier.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.CyclicBarrier;

/**
 * Copies the background music's audio track into both files of a recording: into the first only
 * up to cutTime (where the ending starts), into the second for the whole video, the ending's
 * 1084 ms included (see VideoRecorder). The tracks are added at construction, before the video
 * encoder starts the files; at the end the thread meets VideoRecorder.release() at the barrier.
 */
public class EncoderThread extends Thread {
    public final MediaExtractor extractor = new MediaExtractor();
    public final OutputFile first;
    public final OutputFile second;
    public final CyclicBarrier barrier;
    public final int cutTime;
    public final Handler handler;
    /**
     * Both stay -1 when no audio track is found, and secondTrack also stays -1 when there is no
     * second output; with firstTrack -1, run() copies nothing but still reaches the barrier.
     */
    public int firstTrack = -1, secondTrack = -1;

    public EncoderThread(String audioPath, OutputFile first, OutputFile second, CyclicBarrier barrier, int cutTime, Handler handler) throws IOException {
        this.first = first;
        this.second = second;
        this.barrier = barrier;
        this.cutTime = cutTime;
        this.handler = handler;
        try {
            extractor.setDataSource(audioPath);
        } catch (IOException | RuntimeException e) {
            extractor.release();
            throw e;
        }
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            // Only the first track whose mime type starts with audio/ is used, and its format goes
            // unchanged to both outputs, so samples are copied as they are read, without
            // re-encoding.
            if (mime != null && mime.startsWith("audio/")) {
                extractor.selectTrack(i);
                firstTrack = first.addTrack(format);
                if (second != null) {
                    secondTrack = second.addTrack(format);
                }
                break;
            }
        }
    }

    @Override
    public void run() {
        try {
            if (firstTrack >= 0 && first.awaitStart()) {
                long cutUs = cutTime * 1000L;
                // Example: cutTime 10000 ms gives cutUs 10,000,000 and endUs 11,084,000, so the
                // second file gets 1.084 s of audio past the cut.
                long endUs = (cutTime + 1084) * 1000L;
                ByteBuffer buffer = ByteBuffer.allocate(256 * 1024);
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                // readSampleData returns a negative size at the end of the track, which ends the
                // loop; otherwise the returned size is the sample's length in the buffer.
                while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
                    info.offset = 0;
                    info.presentationTimeUs = extractor.getSampleTime();
                    if (info.presentationTimeUs >= endUs) {
                        break;
                    }
                    // Only the sync flag is carried over, as the codec's key-frame flag.
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    if (info.presentationTimeUs < cutUs) {
                        first.write(firstTrack, buffer, info);
                    }
                    // started is checked for each sample, so the second output skips samples read
                    // before it started, while the first output still gets them.
                    if (second != null && second.started) {
                        second.write(secondTrack, buffer, info);
                    }
                    extractor.advance();
                }
            }
        } catch (Exception e) {
            Message msg = handler.obtainMessage(103);
            Bundle bundle = new Bundle();
            bundle.putString("error_msg", "audio mux failed, " + e);
            msg.setData(bundle);
            msg.sendToTarget();
        } finally {
            // Runs after success and failure alike, so the other party of the barrier is not left
            // waiting.
            extractor.release();
            try {
                barrier.await();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
