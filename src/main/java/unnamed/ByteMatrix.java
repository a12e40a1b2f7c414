/*
 * Fixed-size grid of bytes stored row by row, so bytes[y][x] is column x of row y, while get and
 * set take x before y. toString prints each cell as a space and then 0 or 1, or as two spaces for
 * any other value, with one line per row.
 */
package unnamed;

public final class ByteMatrix {
    public final int width;
    public final int height;
    public final byte[][] bytes;

    public ByteMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        bytes = new byte[height][width];
    }

    public byte get(int x, int y) {
        return bytes[y][x];
    }

    public void set(int x, int y, int value) {
        // The int is narrowed to a byte, so only its low eight bits are kept; 257 stores 1.
        bytes[y][x] = (byte) value;
    }

    public void setBool(int x, int y, boolean value) {
        bytes[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(2 * width * height + 2);

        for (int y = 0; y < height; y++) {
            byte[] row = bytes[y];
            for (int x = 0; x < width; x++) {
                switch (row[x]) {
                    case 0:
                        result.append(" 0");
                        break;
                    case 1:
                        result.append(" 1");
                        break;
                    default:
                        result.append("  ");
                        break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }
}
