/*
 * Turns the input into one char per ISO-8859-1 byte, then tracks a read position over that text,
 * the codewords built so far and the chosen symbol. Encoders advance pos and append to codewords.
 */
package unnamed;

import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

/**
 * Holds the state while encoding a message into Data Matrix codewords.
 */
public final class DataMatrixEncodeState {

    public final String msg;
    public SymbolShapeHint shape;
    public SymbolDimension minSize;
    public SymbolDimension maxSize;
    public final StringBuilder codewords;
    public int pos;
    public int newEncoding;
    public SymbolInfoCache symbolInfo;
    public int skipAtEnd;

    public DataMatrixEncodeState(String msg) {

        byte[] bytes = msg
                .getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(bytes.length);

        for (byte b : bytes) {

            int c = b & 0xff;

            // An unmappable character becomes '?' in ISO-8859-1, so a '?' byte whose source
            // character is not '?' marks input that cannot be encoded. Each accepted character
            // adds one char, so sb.length() indexes the current source character.
            if (c == '?' && msg.charAt(sb.length()) != '?') {

                throw new IllegalArgumentException(
                        "Message contains characters outside " +
                                "ISO-8859-1 encoding.");

            }

            sb.append((char) c); // No unicode support in DataMatrix
        }
        this.msg = sb.toString();
        this.shape = SymbolShapeHint.FORCE_NONE;
        this.codewords = new StringBuilder(msg.length());
        newEncoding = -1;

    }

    public int getCodewordCount() {

        return codewords.length();

    }

    public char getCurrentChar() {

        return msg.charAt(pos);

    }

    public int getRemainingCharacters() {

        // Trailing characters counted by skipAtEnd are excluded. For example, length 10, skipAtEnd
        // 2 and pos 5 give 3 remaining.
        return msg.length() - skipAtEnd - pos;

    }

    public boolean hasMoreCharacters() {

        return pos < msg.length() - skipAtEnd;

    }

    public void updateSymbolInfo() {

        updateSymbolInfo(getCodewordCount());

    }

    public void updateSymbolInfo(int len) {

        // A lookup happens only when no symbol is set or len exceeds its capacity, so the chosen
        // symbol never shrinks.
        if (symbolInfo == null || len > symbolInfo.capacity) {

            symbolInfo = SymbolInfoCache.lookup(len, shape, minSize, maxSize, true);

        }
    }
}
