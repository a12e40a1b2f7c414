package unnamed;

/** The name of the video encoder the last recording used, for error reports. */
public class EncoderInfo {
    public static volatile String encoderName = "";

    public static String getEncoderName() {
        return encoderName;
    }
}
