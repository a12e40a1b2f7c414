/*
 * A generated-style message with one shared default instance, registered when the class loads.
 * dynamicMethod dispatches on an integer code exactly as the other generated messages here do.
 * Presence of fields is tracked in bitField0: bit 1 for options, 2 for metadata, 4 for version and
 * 8 for name. Getters for message-typed fields fall back to the type's default instance when the
 * field is null.
 */
package unnamed;

public final class SettingsMessage2 extends GeneratedMessage<SettingsMessage2, SettingsMessage2Builder> implements MessageOrBuilder {
    private static final SettingsMessage2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SettingsMessage2();
        GeneratedMessage.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    private int bitField0;
    private ComparisonRule metadata;
    private String name = "";
    private OptionsMessage options;
    private boolean enabled;

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objArr);
            case 3:
                return new SettingsMessage2();
            case 4:
                // The builder is created with a null argument.
                return new SettingsMessage2Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final boolean hasOptions() {
        // Presence comes only from the bit, independent of whether the options field holds a
        // value.
        return (bitField0 & 1) != 0;
    }

    public final OptionsMessage getOptions() {
        OptionsMessage value = options;
        // A missing value returns OptionsMessage's default instance, so callers never receive null
        // here.
        return value == null ? OptionsMessage.getDefaultInstance() : value;
    }

    public final boolean hasMetadata() {
        return (bitField0 & 2) != 0;
    }

    public final ComparisonRule getMetadata() {
        ComparisonRule value = metadata;
        return value == null ? ComparisonRule.getDefaultInstance() : value;
    }

    /**
     * Only the presence bit 4 is read.
     */
    public final boolean hasVersion() {
        return (bitField0 & 4) != 0;
    }

    public final boolean isEnabled() {
        // Returns the stored flag directly; no presence bit is checked, so an unset field reads as
        // false.
        return enabled;
    }

    public final boolean hasName() {
        return (bitField0 & 8) != 0;
    }

    public final String getName() {
        // An unset name reads as the empty string, not null.
        return name;
    }

    public static SettingsMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsMessage2 getDefaultInstanceForType() {
        // Returns the same shared instance as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

    public static void setName(SettingsMessage2 message, String str) {
        // The presence bit is set before the value is stored: starting from bitField0 0 it becomes
        // 8 and hasName turns true, even if str is empty.
        message.bitField0 |= 8;
        message.name = str;
    }
}
