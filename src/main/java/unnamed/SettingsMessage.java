/*
 * Lite protobuf message with a flag, an integer limit and two RecordListMessage fields; the static
 * setters write a field and mark its presence bit, and the has methods read those bits back.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageLite<SettingsMessage, SettingsMessageBuilder> implements MessageLiteOrBuilder {
    private static final SettingsMessage DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 limit, 2 primary, 4 secondary, 8 enabled; the code here only sets bits and
     * never clears them.
     */
    private int bitField0_;
    private boolean enabled_;
    private int limit_;
    private RecordListMessage primary_;
    private RecordListMessage secondary_;

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Same dispatch as the other messages: code 1 gives byte 1, 3 message info, 4 a new
        // message, 5 a new builder, 6 the default instance, and others null.
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            switch (index) {
                case 3:
                    return new SettingsMessage();
                case 4:
                    return new SettingsMessageBuilder(null);
                case 5:
                    return DEFAULT_INSTANCE;
                default:
                    return null;
            }
        }
        Object[] objArr = {"", "", "", "", ""};
        SettingsMessage settingsMessage = DEFAULT_INSTANCE;
        return new RawMessageInfo(settingsMessage, "", objArr);
    }

    /**
     * An unset primary reads as RecordListMessage's default instance rather than null, so getters
     * can be chained without null checks.
     */
    public final RecordListMessage getPrimary() {
        RecordListMessage recordListMessage = this.primary_;
        return recordListMessage == null ? RecordListMessage.getDefaultInstance() : recordListMessage;
    }

    public final RecordListMessage getSecondary() {
        RecordListMessage recordListMessage = this.secondary_;
        return recordListMessage == null ? RecordListMessage.getDefaultInstance() : recordListMessage;
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The setters change the passed message in place; passing null to setPrimary or setSecondary
     * still marks the field present while its getter returns the default instance.
     */
    public static void setLimit(SettingsMessage settingsMessage, int i) {
        settingsMessage.bitField0_ |= 1;
        settingsMessage.limit_ = i;
    }

    public static void setPrimary(SettingsMessage settingsMessage, RecordListMessage recordListMessage) {
        settingsMessage.primary_ = recordListMessage;
        settingsMessage.bitField0_ |= 2;
    }

    public static void setSecondary(SettingsMessage settingsMessage, RecordListMessage recordListMessage) {
        settingsMessage.secondary_ = recordListMessage;
        settingsMessage.bitField0_ |= 4;
    }

    public static void setEnabled(SettingsMessage settingsMessage, boolean z) {
        settingsMessage.bitField0_ |= 8;
        settingsMessage.enabled_ = z;
    }

    /**
     * Tells an explicit limit of 0 from an unset one, since getLimit returns 0 in both cases.
     */
    public final boolean hasLimit() {
        return (this.bitField0_ & 1) != 0;
    }

    public final int getLimit() {
        return this.limit_;
    }

    public final boolean hasSecondary() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean hasEnabled() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }
}
