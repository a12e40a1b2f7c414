/*
 * Gathers characters from the context while it reports more input and stops early once p91.y0 no
 * longer returns 5. It then writes a one- or two-codeword length prefix and appends every
 * codeword, offset by position, to the context's buffer e.
 */
package unnamed;

public final class DataMatrixAsciiEncoder implements s42 {
    
    @Override
    public void a(final t42 encoderContext) {
        final StringBuilder sb = new StringBuilder();
        // First slot is reserved for the length prefix
        sb.append('\0');
        while (encoderContext.d()) {
            sb.append(encoderContext.b());
            if (p91.y0(encoderContext.a, ++encoderContext.f, 5) != 5) {
                encoderContext.g = 0;
                break;
            }
        }
        final int n = sb.length() - 1;
        final int n2 = n + 1 + encoderContext.a();
        encoderContext.f(n2);
        final int n3 = encoderContext.h.b - n2;
        final boolean hasMoreCharacters = encoderContext.d();
        final boolean b = n3 > 0;
        if (hasMoreCharacters || b) {
            // Example: n = 300 gives 300 / 250 + 249 = 250, then 300 % 250 = 50. When neither
            // condition holds, the 0 placeholder at index 0 stays as is.
            if (n <= 249) {
                sb.setCharAt(0, (char)n);
            }
            else {
                if (n > 1555) {
                    throw new IllegalStateException("Message length not in valid ranges: " + n);
                }
                sb.setCharAt(0, (char)(n / 250 + 249));
                sb.insert(1, (char)(n % 250));
            }
        }
        // Each codeword is scrambled by a value derived from its position
        for (int length = sb.length(), i = 0; i < length; ++i) {
            final char char1 = sb.charAt(i);
            // Example: if a() returns 0, the offset is 149 % 255 + 1 = 150, so codeword 200
            // becomes 350 and wraps to 94.
            int n5 = char1 + ((encoderContext.a() + 1) * 149 % 255 + 1);
            if (n5 > 255) {
                n5 -= 256;
            }
            encoderContext.e.append((char)n5);
        }
    }
}
