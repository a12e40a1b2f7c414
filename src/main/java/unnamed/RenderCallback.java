package unnamed;

/** Told by the renderer once it has released the timeline's GL resources on its thread. */
public interface RenderCallback {
}
