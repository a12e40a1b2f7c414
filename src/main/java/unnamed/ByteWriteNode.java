/*
 * Base for nodes that write bytes through a BitWriter, each keeping a link to its parent node;
 * EMPTY is a shared BitFieldMask with no parent.
 */
package unnamed;

public abstract class ByteWriteNode {
    public static final ByteWriteNode EMPTY = new BitFieldMask(null, 0, 0);
    public final ByteWriteNode parent;

    public abstract void writeBytes(BitWriter writer, byte[] data);

    public ByteWriteNode(ByteWriteNode parent) {
        this.parent = parent;
    }
}
