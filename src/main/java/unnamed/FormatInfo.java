package unnamed;

/** The media format a decoder is looked up for: its MIME type. */
public class FormatInfo {
    public final String sampleMimeType;

    public FormatInfo(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }

    public static class Builder {
        public String sampleMimeType;

        public FormatInfo build() {
            return new FormatInfo(sampleMimeType);
        }
    }
}
