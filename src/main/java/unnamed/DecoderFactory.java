package unnamed;

import android.content.Context;

/**
 * Which decoders a VideoPlayerEngine may use. extensionMode 2 prefers decoders bundled with the
 * app over the device's; the platform player this engine runs on chooses its decoders itself, so
 * the mode is kept only as the callers' wish.
 */
public class DecoderFactory {
    public final Context context;
    public int extensionMode;

    public DecoderFactory(Context context) {
        this.context = context;
    }
}
