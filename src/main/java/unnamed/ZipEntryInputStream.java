/*
 * Reads ZIP local file entries one after another from a stream: nextEntry parses the next header,
 * and read then returns at most that entry's size in bytes. Header bytes are collected in
 * headerBuffer, which parses them into ZipEntry objects. Once the stream runs short or the
 * end-of-archive marker is seen, flags stop further parsing, and nextEntry returns a placeholder
 * built from null and -1 values.
 */
package unnamed;

import com.google.android.play.core.assetpacks.bv;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class ZipEntryInputStream extends FilterInputStream {

    public final HeaderBuffer headerBuffer = new HeaderBuffer();
    public byte[] scratch = new byte[4096];
    public long remaining;
    public boolean eof = false;
    public boolean centralDirReached = false;

    public ZipEntryInputStream(InputStream delegate) {
        super(delegate);
    }

    public final ZipEntry nextEntry() throws IOException {
        // Skip whatever is left of the current entry.
        if (this.remaining > 0L) {
            do {
            } while (read(this.scratch, 0, this.scratch.length) != -1);
        }
        if (this.eof || this.centralDirReached) {
            return new ZipEntry(null, -1L, -1, false, false, null);
        }
        // 30 bytes is the fixed-size part of a ZIP local file header.
        if (!readIntoBuffer(30)) {
            this.eof = true;
            // On a short read, the partial header is still parsed and returned, and eof blocks
            // later calls.
            return this.headerBuffer.readEntry();
        }
        ZipEntry newEntry = this.headerBuffer.readEntry();
        if (newEntry.isEndOfArchive) {
            this.centralDirReached = true;
            return newEntry;
        }
        // 0xFFFFFFFF in the 32-bit size field signals a ZIP64 entry, which is rejected.
        if (newEntry.size == 4294967295L) {
            throw new bv("Files bigger than 4GiB are not supported.");
        }
        // The header bytes still to read are headerBuffer.length minus the 30 already read.
        int headerRemaining = this.headerBuffer.length - 30;
        if (headerRemaining > this.scratch.length) {
            int newSize = this.scratch.length;
            // Doubles until the buffer is big enough, e.g. 4096 needing 9000 grows to 8192 and
            // then 16384.
            do {
                newSize += newSize;
            } while (newSize < headerRemaining);
            this.scratch = Arrays.copyOf(this.scratch, newSize);
        }
        if (!readIntoBuffer(headerRemaining)) {
            this.eof = true;
            return this.headerBuffer.readEntry();
        }
        newEntry = this.headerBuffer.readEntry();
        // Sets the byte budget that read counts down for this entry.
        this.remaining = newEntry.size;
        return newEntry;
    }

    @Override
    public final int read(byte[] data, int offset, int length) throws IOException {
        if (this.remaining <= 0L || this.eof) {
            return -1;
        }
        // Requests are capped at remaining so a read never crosses into the next entry, e.g. with
        // 100 bytes left a 4096-byte request reads at most 100; a -1 from the stream becomes 0.
        int readCount = Math.max(0, super.read(data, offset, (int) Math.min(this.remaining, length)));
        this.remaining -= readCount;
        // A zero-byte read is treated as end of stream: it sets eof but returns 0 rather than -1.
        if (readCount == 0) {
            this.eof = true;
            return 0;
        }
        return readCount;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    public final int readRaw(byte[] data, int offset, int count) throws IOException {
        // Unbounded by remaining, so header reads can pass entry boundaries; -1 becomes 0.
        return Math.max(0, super.read(data, offset, count));
    }

    public final boolean readIntoBuffer(int count) throws IOException {
        int bytesRead = readRaw(this.scratch, 0, count);
        // Retries once for the missing bytes; if the second read is still short, only the first
        // read's bytes are appended and false is returned.
        if (bytesRead != count) {
            int remaining = count - bytesRead;
            if (readRaw(this.scratch, bytesRead, remaining) != remaining) {
                this.headerBuffer.append(this.scratch, 0, bytesRead);
                return false;
            }
        }
        this.headerBuffer.append(this.scratch, 0, count);
        return true;
    }
}
