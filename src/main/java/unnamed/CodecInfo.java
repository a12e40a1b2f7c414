package unnamed;

import android.media.MediaCodecInfo;

/** One decoder of the device for a MIME type, and how many instances of it can run at once. */
public class CodecInfo {
    public final String name;
    public final MediaCodecInfo.CodecCapabilities capabilities;

    public CodecInfo(String name, MediaCodecInfo.CodecCapabilities capabilities) {
        this.name = name;
        this.capabilities = capabilities;
    }

    public int getMaxSupportedInstances() {
        return capabilities == null ? 0 : capabilities.getMaxSupportedInstances();
    }
}
