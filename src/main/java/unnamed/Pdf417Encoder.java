/*
 * PDF417 compaction helpers that append codewords, one per char, to a StringBuilder. Byte
 * compaction packs six bytes into five base-900 digits, numeric compaction turns runs of up to 44
 * digits into base 900, and text compaction maps characters to values 0..29 within four submodes
 * and packs them in pairs. The static block builds the char-to-position lookups that isMixed and
 * encodeText use, and class initialization runs it before any encode call. encodeText returns its
 * final submode so a caller can continue from it.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Pdf417Encoder {

  public static final byte[] mixedTable = {};
  public static final byte[] punctTable = {};

  public static final byte[] mixedIndex = new byte[128];
  public static final byte[] punctIndex = new byte[128];

  static {
    // Slots start at -1, meaning not in the table; each positive table byte then stores its
    // position, and a byte listed twice keeps the later one.
    Arrays.fill(mixedIndex, (byte) -1);
    for (int i = 0; i < mixedTable.length; i++) {
      byte b = mixedTable[i];
      if (b > 0) {
        // ignore non ascii chars
        mixedIndex[b] = (byte) i;
      }
    }

    Arrays.fill(punctIndex, (byte) -1);
    for (int i = 0; i < punctTable.length; i++) {
      byte p = punctTable[i];
      if (p > 0) {
        // ignore non ascii chars
        punctIndex[p] = (byte) i;
      }
    }
  }

  public static final Charset charset = StandardCharsets.ISO_8859_1;

  public static void encodeBinary(byte[] bytes, int startPos, int count, int startMode,
      StringBuilder sb) {
    // One of three fixed marker codewords is written first: one for a single byte in start mode 0,
    // one when the count is a multiple of six, one otherwise.
    if (count == 1 && startMode == 0) {
      sb.append('\u0391');
    } else {
      if (count % 6 == 0) {
        sb.append('\u039c');
      } else {
        sb.append('\u0385');
      }
    }

    int idx = startPos;
    // Encode sixpacks
    if (count >= 6) {
      char[] chars = new char[5];
      // Runs while six or more bytes remain; with startPos 0 and count 14 it packs bytes 0-5 and
      // 6-11 and leaves two for the loop below.
      while (startPos + count - idx >= 6) {
        // Six bytes make a 48-bit value that fits a long, and five base-900 digits hold it since
        // 900^5 exceeds 2^48.
        long t = 0;
        for (int i = 0; i < 6; i++) {
          t <<= 8;
          t += bytes[idx + i] & 0xff;
        }
        for (int i = 0; i < 5; i++) {
          chars[i] = (char) (t % 900);
          t /= 900;
        }
        for (int i = chars.length - 1; i >= 0; i--) {
          sb.append(chars[i]);
        }
        idx += 6;
      }
    }
    // Encode the remaining bytes, if any
    for (int i = idx; i < startPos + count; i++) {
      int ch = bytes[i] & 0xff;
      sb.append((char) ch);
    }
  }

  public static void encodeNumeric(String msg, int startPos, int count, StringBuilder sb) {
    int idx = 0;
    StringBuilder tmp = new StringBuilder(count / 3 + 1);
    BigInteger num900 = BigInteger.valueOf(900);
    BigInteger zero = BigInteger.valueOf(0);
    while (idx < count) {
      tmp.setLength(0);
      // Digits go in chunks of at most 44, and a leading 1 keeps leading zeros: '007' becomes
      // 1007, written as 1 then 107.
      int len = Math.min(44, count - idx);
      String part = '1' + msg.substring(startPos + idx, startPos + idx + len);
      BigInteger bigint = new BigInteger(part);
      do {
        tmp.append((char) bigint.mod(num900).intValue());
        bigint = bigint.divide(num900);
      } while (!bigint.equals(zero));

      // Reverse temporary string
      for (int i = tmp.length() - 1; i >= 0; i--) {
        sb.append(tmp.charAt(i));
      }
      idx += len;
    }
  }

  // Submodes: 0 upper case, 1 lower case, 2 mixed, anything else punctuation.
  public static int encodeText(CharSequence msg, int startPos, int count, StringBuilder sb,
      int initialSubmode) {
    StringBuilder tmp = new StringBuilder(count);
    int submode = initialSubmode;
    int idx = 0;
    while (true) {
      // idx advances only at the bottom, so each continue after a submode change re-reads the same
      // character in the new submode.
      char ch = msg.charAt(startPos + idx);
      switch (submode) {
        case 0:

          if (isUpper(ch)) {
            // Space counts as both upper and lower and is 26 in either; letters are their offset
            // from A or a.
            if (ch == ' ') {
              tmp.append((char) 26);
            } else {
              tmp.append((char) (ch - 65));
            }
          } else {
            if (isLower(ch)) {
              tmp.append((char) 27);
              submode = 1;
              continue;
            } else if (isMixed(ch)) {
              tmp.append((char) 28);
              submode = 2;
              continue;
            } else {
              tmp.append((char) 29);
              tmp.append((char) punctIndex[ch]);
            }
          }
          break;

        case 1:

          if (isLower(ch)) {
            if (ch == ' ') {
              tmp.append((char) 26);
            } else {
              tmp.append((char) (ch - 97));
            }
          } else {
            // An upper-case letter here is written as 27 plus its value without leaving lower
            // submode.
            if (isUpper(ch)) {
              tmp.append((char) 27);
              tmp.append((char) (ch - 65));
            } else if (isMixed(ch)) {
              tmp.append((char) 28);
              submode = 2;
              continue;
            } else {
              tmp.append((char) 29);
              tmp.append((char) punctIndex[ch]);
            }
          }
          break;

        case 2:

          if (isMixed(ch)) {
            tmp.append((char) mixedIndex[ch]);
          } else if (isUpper(ch)) {
            tmp.append((char) 28);
            submode = 0;
            continue;
          } else if (isLower(ch)) {
            tmp.append((char) 27);
            submode = 1;
            continue;
          } else {
            // Punctuation switches to submode 3 with 25 when the following character is also in
            // the punctuation table; otherwise it is written for this character only, after 29.
            if (startPos + idx + 1 < count && punctIndex[msg.charAt(startPos + idx + 1)] != -1) {
              submode = 3;
              tmp.append((char) 25);
              continue;
            }
            tmp.append((char) 29);
            tmp.append((char) punctIndex[ch]);
          }
          break;

        default:

          // A character missing from the punctuation table writes 29, returns to submode 0 and is
          // re-read there.
          if (punctIndex[ch] != -1) {
            tmp.append((char) punctIndex[ch]);
          } else {
            tmp.append((char) 29);
            submode = 0;
            continue;
          }
          break;
      }
      idx++;
      if (idx >= count) {
        break;
      }
    }
    // Values pair as first times 30 plus second, so 7 and 3 give 213; an odd last value is padded
    // with 29, so a lone 7 gives 239.
    char h = 0;
    int len = tmp.length();
    for (int i = 0; i < len; i++) {
      boolean odd = (i % 2) != 0;
      if (odd) {
        h = (char) ((h * 30) + tmp.charAt(i));
        sb.append(h);
      } else {
        h = tmp.charAt(i);
      }
    }
    if ((len % 2) != 0) {
      sb.append((char) ((h * 30) + 29));
    }
    return submode;
  }

  public static boolean isDigit(char ch) {
    return ch >= '0' && ch <= '9';
  }

  /**
   * Characters must be below 128, the size of the lookup table.
   */
  public static boolean isMixed(char ch) {
    return mixedIndex[ch] != -1;
  }

  public static boolean isUpper(char ch) {
    return ch == ' ' || (ch >= 'A' && ch <= 'Z');
  }

  public static boolean isLower(char ch) {
    return ch == ' ' || (ch >= 'a' && ch <= 'z');
  }

}
