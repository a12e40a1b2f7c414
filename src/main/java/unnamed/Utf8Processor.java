/*
 * Validates, decodes and encodes UTF-8 over byte arrays. a scans a byte range and reports whether
 * it ends cleanly, is malformed or stops inside a sequence. b decodes a range to a String, and c
 * encodes a CharSequence into a byte range and returns the end position. Each first runs a tight
 * ASCII loop, then branches on the lead byte read as a signed Java byte. Values below -32 start
 * two-byte sequences, values below -16 start three-byte ones, and the rest start four-byte ones.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzic;
import com.google.android.gms.internal.measurement.zzkl;

public final class Utf8Processor extends ns0 {

    @Override
    public final int a(int state, byte[] bytes, int index, int limit) {
        // ASCII bytes are non-negative as signed bytes, so this skips a plain-text prefix;
        // reaching the limit means the range is valid and 0 is returned.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        if (index >= limit) {
            return 0;
        }
        while (index < limit) {
            int next = index + 1;
            byte first = bytes[index];
            if (first < 0) {
                // A lead byte below -32 (0xE0) starts the two-byte form; if it is the last byte,
                // the lead byte itself is returned instead of 0 or -1.
                if (first < -32) {
                    if (next >= limit) {
                        return first;
                    }
                    // -62 is 0xC2: leads 0xC0 and 0xC1 would only give overlong encodings, and
                    // stray continuation bytes are also below -62, so both fall through to -1. The
                    // continuation byte must be at most -65 (0xBF).
                    if (first >= -62) {
                        index = next + 1;
                        if (bytes[next] <= -65) {
                            continue;
                        }
                    }
                    return -1;
                } else if (first < -16) {
                    // With fewer than two bytes left after the lead, qs0.c computes the return
                    // value from the partial tail.
                    if (next >= limit - 1) {
                        return qs0.c(bytes, next, limit);
                    }
                    int third = next + 1;
                    byte second = bytes[next];
                    // After lead 0xE0 the second byte must be at least 0xA0 to rule out overlong
                    // forms. After 0xED it must be below 0xA0, which excludes surrogate code
                    // points.
                    if (second <= -65 && (first != -32 || second >= -96)) {
                        if (!(first == -19 && second >= -96)) {
                            index = third + 1;
                            if (bytes[third] <= -65) {
                                continue;
                            }
                        }
                    }
                    return -1;
                } else if (next >= limit - 2) {
                    return qs0.c(bytes, next, limit);
                } else {
                    int third = next + 1;
                    byte second = bytes[next];
                    // Checks the four-byte range in one expression. Lead 0xF0 with second byte
                    // 0x80 gives -16 >> 30 = -1 and fails as overlong, and 0xF0 with 0x90 gives 0
                    // and passes. Lead 0xF4 with 0x90 gives 0x40000000 >> 30 = 1 and fails as
                    // beyond U+10FFFF.
                    if (second <= -65 && (((first << 28) + (second + 112)) >> 30) == 0) {
                        int fourth = third + 1;
                        if (bytes[third] <= -65) {
                            next = fourth + 1;
                            if (bytes[fourth] > -65) {
                                return -1;
                            }
                        } else {
                            return -1;
                        }
                    } else {
                        return -1;
                    }
                }
            }
            index = next;
        }
        return 0;
    }

    @Override
    public final String b(byte[] bytes, int index, int size) throws zzic {
        int length = bytes.length;
        // The OR of the three values is negative if any one is, so one test rejects a negative
        // index or size and a range past the end. Length 10, index 8 and size 5 gives -3 and
        // throws below.
        if ((((length - index) - size) | index | size) >= 0) {
            int limit = index + size;
            // size chars always suffice, because each sequence of one to four bytes yields one or
            // two chars, never more chars than bytes.
            char[] chars = new char[size];
            int count = 0;
            while (index < limit) {
                byte b = bytes[index];
                // Leading bytes accepted by qb0.g0 are copied one byte per char until the first
                // that is not.
                if (!qb0.g0(b)) {
                    break;
                }
                index++;
                chars[count] = (char) b;
                count++;
            }
            int position = count;
            while (index < limit) {
                int next = index + 1;
                byte first = bytes[index];
                if (qb0.g0(first)) {
                    int after = position + 1;
                    chars[position] = (char) first;
                    index = next;
                    position = after;
                    while (index < limit) {
                        byte b = bytes[index];
                        if (!qb0.g0(b)) {
                            break;
                        }
                        index++;
                        chars[position] = (char) b;
                        position++;
                    }
                } else if (first < -32) {
                    if (next >= limit) {
                        throw zzic.d();
                    }
                    // Multi-byte sequences go to qb0.q0, v0 and x0 with the bytes they need. A
                    // sequence cut off by limit throws the exception from zzic.d(). x0 fills two
                    // chars, so position advances by 2 there.
                    qb0.q0(first, bytes[next], chars, position);
                    index = next + 1;
                    position++;
                } else if (first < -16) {
                    if (next >= limit - 1) {
                        throw zzic.d();
                    }
                    int third = next + 1;
                    qb0.v0(first, bytes[next], bytes[third], chars, position);
                    index = third + 1;
                    position++;
                } else if (next >= limit - 2) {
                    throw zzic.d();
                } else {
                    int third = next + 1;
                    int fourth = third + 1;
                    qb0.x0(first, bytes[next], bytes[third], bytes[fourth], chars, position);
                    position += 2;
                    index = fourth + 1;
                }
            }
            return new String(chars, 0, position);
        }
        Object[] args = new Object[3];
        args[0] = Integer.valueOf(length);
        args[1] = Integer.valueOf(index);
        args[2] = Integer.valueOf(size);
        throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", args));
    }

    @Override
    public final int c(CharSequence charSequence, byte[] bytes, int offset, int available) {
        char ch;
        int target;
        int next;
        int lowIndex;
        int length = charSequence.length();
        int limit = offset + available;
        int index = 0;
        // Fast path for chars below 128 while room remains; if every char fits this way, the
        // result is offset + length.
        while (index < length && (target = index + offset) < limit && (ch = charSequence.charAt(index)) < 128) {
            bytes[target] = (byte) ch;
            index++;
        }
        if (index == length) {
            return offset + length;
        }
        // position tracks the next free byte slot, and the loop returns it once all chars are
        // written.
        int position = offset + index;
        while (true) {
            if (index < length) {
                char charAt = charSequence.charAt(index);
                if (charAt < 128 && position < limit) {
                    next = position + 1;
                    bytes[position] = (byte) charAt;
                } else if (charAt < 2048 && position <= limit - 2) {
                    int second = position + 1;
                    // For U+00E9, (0xE9 >>> 6) | 960 leaves 0xC3 after the byte cast, and (0xE9 &
                    // 63) | 128 gives 0xA9.
                    bytes[position] = (byte) ((charAt >>> 6) | 960);
                    bytes[second] = (byte) ((charAt & '?') | 128);
                    next = second + 1;
                } else if ((charAt < 55_296 || charAt > 57_343) && position <= limit - 3) {
                    // 55296 to 57343 is the surrogate range 0xD800 to 0xDFFF, which cannot take
                    // the three-byte form. Other chars take three bytes, with prefix 480 becoming
                    // 0xE0 after the cast.
                    int second = position + 1;
                    bytes[position] = (byte) ((charAt >>> 12) | 480);
                    int third = second + 1;
                    bytes[second] = (byte) (((charAt >>> 6) & 63) | 128);
                    next = third + 1;
                    bytes[third] = (byte) ((charAt & '?') | 128);
                } else if (position <= limit - 4) {
                    int pairIndex = index + 1;
                    if (pairIndex != length) {
                        char low = charSequence.charAt(pairIndex);
                        // A valid high-low pair becomes one code point written as four bytes, and
                        // both chars are consumed.
                        if (Character.isSurrogatePair(charAt, low)) {
                            int codePoint = Character.toCodePoint(charAt, low);
                            int second = position + 1;
                            bytes[position] = (byte) ((codePoint >>> 18) | 240);
                            int third = second + 1;
                            bytes[second] = (byte) (((codePoint >>> 12) & 63) | 128);
                            int fourth = third + 1;
                            bytes[third] = (byte) (((codePoint >>> 6) & 63) | 128);
                            position = fourth + 1;
                            bytes[fourth] = (byte) ((codePoint & 63) | 128);
                            // the low surrogate is consumed too
                            index = pairIndex + 1;
                            continue;
                        } else {
                            index = pairIndex;
                        }
                    }
                    // A surrogate without a valid partner, while room remains, throws zzkl.
                    throw new zzkl(index - 1, length);
                } else {
                    // This branch runs when there is not enough room. An unpaired surrogate is
                    // still reported through zzkl, and anything else throws
                    // ArrayIndexOutOfBoundsException naming the char and byte position. A fast
                    // path that stopped for lack of room also ends up here.
                    if (charAt >= 55_296 && charAt <= 57_343 && ((lowIndex = index + 1) == charSequence.length() || !Character.isSurrogatePair(charAt, charSequence.charAt(lowIndex)))) {
                        throw new zzkl(index, length);
                    }
                    StringBuilder sb = new StringBuilder(37);
                    sb.append("Failed writing ");
                    sb.append(charAt);
                    sb.append(" at index ");
                    sb.append(position);
                    throw new ArrayIndexOutOfBoundsException(sb.toString());
                }
                index++;
                position = next;
            } else {
                return position;
            }
        }
    }
}
