/*
 * Bit-level helpers for a Reed-Solomon coded symbol. placeFinderPattern draws nested square rings
 * and corner bits into a MatrixWriter. encodeWords packs bits into words, adds error-correction
 * words with the GF field chosen by word size, and writes them after zero padding. decodeWords
 * re-splits bits into words with bit stuffing.
 */
package unnamed;

public final class CodeWordEncoder {

    public static void placeFinderPattern(MatrixWriter matrix, int center, int size) {
        // Rings sit at distances 0, 2, 4 and so on below size, and each is drawn as its four
        // sides; center 5 with size 5 gives rings at 0, 2 and 4.
        for (int i = 0; i < size; i += 2) {
            int start = center - i;
            int end = center + i;
            int j = start;
            while (j <= center + i) {
                matrix.setBit(j, start);
                matrix.setBit(j, end);
                matrix.setBit(start, j);
                matrix.setBit(end, j);
                j++;
            }
        }

        // Six bits go near three corners of the square from center - size to center + size; for
        // center 5 and size 5 they are (0,0), (1,0), (0,1), (10,0), (10,1) and (10,9).
        int start = center - size;
        matrix.setBit(start, start);
        matrix.setBit(start + 1, start);
        matrix.setBit(start, start + 1);
        matrix.setBit(center + size, start);
        matrix.setBit(center + size, start + 1);
        matrix.setBit(center + size, center + size - 1);
    }

    public static BitSequence encodeWords(BitSequence input, int totalWords, int dataWords) {
        // This is the number of data words; 24 input bits with 6-bit words gives 4.
        int wordSize = input.size / dataWords;
        GF generator;

        switch (dataWords) {
            case 4:
                generator = GF.FIELD_4;
                break;
            case 6:
                generator = GF.FIELD_6;
                break;
            case 8:
                generator = GF.FIELD_8;
                break;
            case 10:
                generator = GF.FIELD_10;
                break;
            case 12:
                generator = GF.FIELD_12;
                break;
            default:
                throw new IllegalArgumentException("Unsupported word size " + dataWords);
        }

        ReedSolomon rs = new ReedSolomon(generator);
        // There is one slot per output word, because totalWords counts bits: 60 bits of 6-bit
        // words gives 10 slots, 4 for data and 6 filled by the coder.
        int[] buffer = new int[totalWords / dataWords];

        int bytesNeeded = input.size / dataWords;
        int i = 0;
        int i2 = 0;
        while (i2 < bytesNeeded) {
            int value = 0;
            for (int j = 0; j < dataWords; j++) {
                // Bits are read most significant first, so 1,0,1,1,0,0 forms 44.
                value |= input.get(dataWords * i2 + j) ? 1 << (dataWords - j - 1) : 0;
            }
            buffer[i2] = value;
            i2++;
        }

        rs.encode(buffer, buffer.length - wordSize);

        // Bits of totalWords that do not fill a whole word become leading zeros; 62 bits with
        // 6-bit words gives 2 zero bits before ten words.
        int padding = totalWords % dataWords;
        BitSequence output = new BitSequence();
        output.append(0, padding);

        while (i < buffer.length) {
            output.append(buffer[i], dataWords);
            i++;
        }

        return output;
    }

    public static BitSequence decodeWords(BitSequence input, int dataWords) {
        BitSequence output = new BitSequence();
        int totalBits = input.size;
        // The mask keeps every bit except the lowest; for 6-bit words it is 62.
        int mask = (1 << dataWords) - 2;

        int offset = 0;
        while (offset < totalBits) {
            int value = 0;
            for (int i = 0; i < dataWords; i++) {
                boolean hasIndex = (offset + i) < totalBits;
                // Positions past the end read as 1, so a short last word is padded with ones.
                if (!hasIndex || input.get(offset + i)) {
                    value |= 1 << (dataWords - 1 - i);
                }
            }

            // Words whose upper bits are all ones or all zeros take a stuffed last bit,
            // so the last input bit is read again with the next word.
            int code = value & mask;
            // With 6-bit words, 111111 and 111110 are both written as 111110, while 000000 and
            // 000001 are both written as 000001.
            if (code == mask) {
                output.append(code, dataWords);
                offset -= 1;
            } else if (code == 0) {
                output.append(value | 1, dataWords);
                offset -= 1;
            } else {
                output.append(value, dataWords);
            }

            offset += dataWords;
        }

        return output;
    }

    /**
     * Every entry is 4, 6, 8, 10 or 12, the word sizes that encodeWords accepts.
     */
    public static final int[] patternOffsets = new int[]{
            4, 6, 6, 8, 8, 8, 8, 8, 8, 10,
            10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
            10, 10, 10, 12, 12, 12, 12, 12, 12, 12,
            12, 12, 12
    };
}
