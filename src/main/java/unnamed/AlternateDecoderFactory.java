package unnamed;

import android.content.Context;

/** The decoder choice for devices listed as unreliable with their own decoders, and for low-end phones. */
public class AlternateDecoderFactory extends DecoderFactory {
    public AlternateDecoderFactory(Context context) {
        super(context);
    }
}
