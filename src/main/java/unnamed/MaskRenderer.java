package unnamed;

/** The template's mask: a video with its alpha packed beside the picture, drawn over the segment playing. */
public class MaskRenderer extends VideoRenderer {
    public MaskRenderer(String path) {
        super(0L, 1, path);
    }
}
