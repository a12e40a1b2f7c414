package unnamed;

/** A growable list of GL names (textures or buffers) waiting to be deleted on the GL thread. */
public class IntBufferHolder {
    public int[] ids = new int[8];
    public int count;

    public void add(int id) {
        if (count == ids.length) {
            int[] grown = new int[ids.length * 2];
            System.arraycopy(ids, 0, grown, 0, count);
            ids = grown;
        }
        ids[count++] = id;
    }
}
