/*
 * Encodes one step of a message in an ASCII-style mode, reading from and advancing the shared
 * context. A run of two or more digits is packed into one codeword. Otherwise a look-ahead may
 * pick another mode: a latch codeword is written and context.newEncoding is set. If no mode change
 * is needed, the current character is emitted as its value plus one, with an upper-shift prefix
 * for extended characters.
 */
package unnamed;

public final class AsciiEncoder implements EncodingMode {

    @Override
    public void encode(EncoderContext context) {
        // count the consecutive digits starting at the current position
        String msg = context.msg;
        int pos = context.pos;
        int length = msg.length();
        int digitCount;
        if (pos < length) {
            char c = msg.charAt(pos);
            digitCount = 0;
            // Stops at the first non-digit or at the end of the message; c stays at the last
            // character when pos reaches the end, so the pos check is what ends the loop.
            while (EncoderUtils.isDigit(c) && pos < length) {
                digitCount++;
                if (++pos < length) {
                    c = msg.charAt(pos);
                }
            }
        } else {
            digitCount = 0;
        }
        if (digitCount >= 2) {
            // two digits are packed into a single codeword
            int first = context.msg.charAt(context.pos);
            int second = context.msg.charAt(context.pos + 1);
            if (!EncoderUtils.isDigit((char) first) || !EncoderUtils.isDigit((char) second)) {
                throw new IllegalArgumentException("not digits: " + (char) first + (char) second);
            }
            // Subtracting 48 ('0') turns an ASCII digit into its value; for "47", 7 + 4 * 10 + 130
            // = 177.
            first -= 48;
            second -= 48;
            context.codewords.append((char) (second + first * 10 + 130));
            context.pos += 2;
            return;
        }
        int c = context.getCurrentChar();
        // The last argument 0 is the current mode, and a result of 0 means stay in this mode.
        int newMode = EncoderUtils.lookAheadTest(context.msg, context.pos, 0);
        // a different mode is signalled with its latch codeword
        switch (newMode) {
            case 0:
                break;
            case 1:
                context.codewords.append('\u00e6');
                context.newEncoding = 1;
                return;
            case 2:
                context.codewords.append('\u00ef');
                context.newEncoding = 2;
                return;
            case 3:
                context.codewords.append('\u00ee');
                context.newEncoding = 3;
                return;
            case 4:
                context.codewords.append('\u00f0');
                context.newEncoding = 4;
                return;
            case 5:
                context.codewords.append('\u00e7');
                context.newEncoding = 5;
                return;
            default:
                throw new IllegalStateException("Illegal mode: ".concat(String.valueOf(newMode)));
        }
        // For char 200 this writes the shift codeword, then 200 - 128 + 1 = 73.
        if (EncoderUtils.isExtendedAscii((char) c)) {
            // upper shift, followed by the character without its high bit
            context.codewords.append('\u00eb');
            c -= 128;
            context.codewords.append((char) (c + 1));
            context.pos++;
            return;
        }
        // For 'A' (65) the codeword is 66.
        context.codewords.append((char) (c + 1));
        context.pos++;
    }

}
