package unnamed;

import java.util.Arrays;

/**
 * Copies length bytes starting at from; Arrays.copyOfRange zero-pads past the source end.
 */
public final class RangeCopier implements ByteRangeCopier {
    @Override
    public final byte[] copyRange(byte[] original, int from, int length) {
        return Arrays.copyOfRange(original, from, length + from);
    }
}
