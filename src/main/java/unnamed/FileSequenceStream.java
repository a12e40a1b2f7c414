/*
 * Reads a sequence of files back to back as one stream. The constructor opens the first file. When
 * the current file returns no more data, openNext closes it and opens the next. current becomes
 * null once the enumeration is used up, and both read methods then return -1.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class FileSequenceStream extends InputStream {
    public final Enumeration<File> files;
    public InputStream current;
    /**
     * Throws if the first file cannot be opened.
     */
    public FileSequenceStream(Enumeration<File> files) throws IOException {
        this.files = files;
        this.openNext();
    }
    public final void openNext() throws IOException {
        if (current != null) current.close();
        current = files.hasMoreElements() ? new FileInputStream(files.nextElement()) : null;
    }
    @Override public final void close() throws IOException {
        super.close();
        if (current != null) {
            current.close();
            current = null;
        }
    }
    @Override public final int read() throws IOException {
        while (current != null) {
            int ri = current.read();
            if (ri != -1) return ri;
            openNext();
        } return -1;
    }
    @Override
    @SuppressWarnings("NullableProblems")
    public final int read(byte[] b, int off, int len) throws IOException {
        // Once all files are used up, returns -1 before the arguments are checked.
        if (current == null) return -1;
        Objects.requireNonNull(b);
        if (off < 0 || len < 0 || len > b.length - off) throw new IndexOutOfBoundsException();
        if (len == 0) return 0;
        do {
            int rl = current.read(b, off, len);
            // A result of 0 or -1 moves to the next file, so an empty file is skipped rather than
            // reported as a read of 0.
            if (rl > 0) return rl;
            openNext();
        } while (current != null);
        return -1;
    }
}
