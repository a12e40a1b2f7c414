/*
 * Formats milliseconds as zero-padded minutes and seconds within the hour, reusing the caller's
 * buffer; hours are dropped, so 3,725,000 ms gives "02:05", and zero or negative input gives
 * "00:00".
 */
package unnamed;

public class DurationFormatter {
    public static String formatDuration(long j, StringBuffer stringBuffer) {
        if (j > 0) {
            stringBuffer.setLength(0);
            long j2 = (j / 1000) % 3600;
            long j3 = j2 / 60;
            stringBuffer.append((j3 < 10 ? StringUtil.newBuilder("0") : StringUtil.newBuilder("")).append(j3).append(":").toString());
            long j4 = j2 % 60;
            stringBuffer.append((j4 < 10 ? StringUtil.newBuilder("0") : StringUtil.newBuilder("")).append(j4).toString());
            return stringBuffer.toString();
        }
        return "00:00";
    }
}
