/*
 * Message holding an event record: start and end times, a label, a source and a score, each with a
 * presence bit in bitField0, so a field set to its default value can still be told apart from an
 * unset one. The static setters and clearers change a passed-in instance directly, and newBuilder
 * derives a builder from the shared default instance registered in the static block. dynamicMethod
 * serves the base class's generic requests by code.
 */
package unnamed;

public final class EventRecordMessage extends GeneratedMessage<EventRecordMessage, EventRecordBuilder> implements MessageOrBuilder {
    private static final EventRecordMessage DEFAULT_INSTANCE = new EventRecordMessage();
    /**
     * Presence bits: 1 start time, 2 label, 4 source, 8 end time, 32 score.
     */
    private int bitField0;
    private long startTime;
    private long endTime;
    private float floatValue;
    private double score;
    private String label = "";
    private String source = "";

    static {
        registerDefaultInstance(EventRecordMessage.class, DEFAULT_INSTANCE);
    }

    public static EventRecordBuilder newBuilder() {
        return (EventRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object object, Object message) {
        // Codes are shifted down by one: code 1 returns 1 as a byte, 3 builds the message info, 4
        // a new empty message, 5 a builder and 6 the default instance; code 2 and unknown codes
        // return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objectInfoFields = {"", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objectInfoFields);
            case 3:
                return new EventRecordMessage();
            case 4:
                return new EventRecordBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static EventRecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setStartTime(EventRecordMessage message, long value) {
        message.bitField0 |= 1;
        message.startTime = value;
    }

    public static void setLabel(EventRecordMessage message, String value) {
        // Throws NullPointerException on a null value before any bit is set.
        value.getClass();
        message.bitField0 |= 2;
        message.label = value;
    }

    public static void setSource(EventRecordMessage message, String value) {
        value.getClass();
        message.bitField0 |= 4;
        message.source = value;
    }

    public static void clearSource(EventRecordMessage message) {
        // -5 is the complement of 4, so only the source bit is cleared and the value reverts to
        // the default instance's source.
        message.bitField0 &= -5;
        message.source = DEFAULT_INSTANCE.source;
    }

    public static void setEndTime(EventRecordMessage message, long value) {
        message.bitField0 |= 8;
        message.endTime = value;
    }

    public static void clearEndTime(EventRecordMessage message) {
        // -9 clears only bit 8, so hasEndTime turns false.
        message.bitField0 &= -9;
        message.endTime = 0L;
    }

    public static void setScore(EventRecordMessage message, double value) {
        message.bitField0 |= 32;
        message.score = value;
    }

    public static void clearScore(EventRecordMessage message) {
        // -33 clears only bit 32, so hasScore turns false.
        message.bitField0 &= -33;
        message.score = 0.0;
    }

    public final double getScore() {
        return this.score;
    }

    public final boolean hasStartTime() {
        return (this.bitField0 & 1) != 0;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean hasSource() {
        return (this.bitField0 & 4) != 0;
    }

    public final String getSource() {
        return this.source;
    }

    public final boolean hasEndTime() {
        return (this.bitField0 & 8) != 0;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final boolean hasScore() {
        return (this.bitField0 & 32) != 0;
    }
}
