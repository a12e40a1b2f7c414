package unnamed;

/**
 * Setting values indexed by id, with a bitmask of the ids that are set.
 */
public final class Http2Settings {
    
    public int presentFlags;
    public final int[] values = new int[10];

    /**
     * Returns setting 7 when it is set, else 65535.
     */
    public final int getMaxFrameSize() {
        // Bit 128 is 1 << 7, the flag that set(7, value) turns on.
        return (this.presentFlags & 128) != 0 ? this.values[7] : 65535;
    }

    /**
     * Writes {@code value} as the {@code id}.
     *
     * @return this
     */
    public final Http2Settings set(int id, int value) {
        // Ids outside 0 to 9 are ignored without error. set(7, 16384) turns on bit 128 and stores
        // 16384.
        if (id >= 0) {
            int[] values = this.values;
            if (id < values.length) {
                this.presentFlags |= 1 << id;
                values[id] = value;
                return this;
            }
        }

        return this;
    }
}
