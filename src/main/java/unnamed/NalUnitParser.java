/*
 * Scans a codec output buffer for a three-byte 00 00 01 start code and reports how many bytes past
 * the buffer position the payload begins.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public class NalUnitParser {

    public class StartCodeResult {
        public int offset = 0;
        public boolean found = false;
    }

    public StartCodeResult findStartCode(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
        StartCodeResult startCodeResult = new StartCodeResult();
        startCodeResult.found = false;
        int index = buffer.position();
        // Look for a 00 00 01 start code at the current position.
        while (index < bufferInfo.size - 3 && buffer.get(index) == 0 && buffer.get(index + 1) == 0) {
            // The loop only walks a run of zero pairs and stops three bytes short of the size.
            if (buffer.get(index + 2) == 1) {
                startCodeResult.found = true;
                // For example, 00 00 00 01 at position 0 matches at index 1, giving offset 4.
                startCodeResult.offset = (index + 3) - buffer.position();
                break;
            }
            index++;
        }
        return startCodeResult;
    }
}
