package unnamed;

/** A picture on the GPU the engine can draw: its size and whether it is fully opaque. */
public interface Texture {
    int getWidth();

    int getHeight();

    boolean isOpaque();
}
