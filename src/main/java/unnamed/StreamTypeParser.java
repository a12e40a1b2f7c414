/*
 * Reads an image type from the stream with Glide's ImageHeaderParser, then resets the stream in a
 * finally block, even when parsing throws. The stream must support reset so later readers start
 * again from its mark.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

public class StreamTypeParser
        implements ImageTypeReader {
    public final InputStream stream;

    public StreamTypeParser(InputStream stream) {
        super();
        this.stream = stream;
    }

    @Override
    public ImageHeaderParser.ImageType readType(ImageHeaderParser parser) 
            throws IOException {
        try {
            ImageHeaderParser.ImageType type = parser.getType(this.stream);
            return type;
        }
        finally {
            this.stream.reset();
        }
    }
}
