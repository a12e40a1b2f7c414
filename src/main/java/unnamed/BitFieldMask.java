/*
 * Write node that emits offset as a length-bit field through the BitWriter, ignoring the byte
 * array; toString shows those bits zero-padded.
 */
package unnamed;

public final class BitFieldMask extends ByteWriteNode
{

    public final short offset;
    public final short length;

    public BitFieldMask(ByteWriteNode bytewritenode, int i, int j)
    {
        super(bytewritenode);
        offset = (short) i;
        length = (short) j;
    }

    @Override
    public void writeBytes(BitWriter bitwriter, byte abyte0[])
    {
        bitwriter.writeBits(offset, length);
    }

    @Override
    public String toString()
    {
        // The 1 << length bit keeps leading zeros until substring(1) drops it, so length 3, offset
        // 1 prints 001.
        String s = Integer.toBinaryString((1 << length | offset & (1 << length) - 1) | 1 << length).substring(1);
        return (new StringBuilder("<")).append(s).append(">").toString();
    }
}
