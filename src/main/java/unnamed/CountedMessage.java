/*
 * A generated-style message with private fields and one shared default instance, which is created
 * and registered with GeneratedMessage when the class loads. Its fields are reached only through
 * dynamicMethod. It dispatches on an integer code and returns an initialization flag, the schema
 * info built from DEFAULT_INSTANCE, a new message, a new builder or the default instance itself.
 */
package unnamed;

public final class CountedMessage extends GeneratedMessage<CountedMessage, CountedMessageBuilder> implements MessageOrBuilder {
    private static final CountedMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new CountedMessage();
        GeneratedMessage.registerDefaultInstance(CountedMessage.class, DEFAULT_INSTANCE);
    }

    private int bitField0;
    private int type;
    private boolean enabled;
    private double ratio;
    /**
     * Starts as the shared empty list, so a fresh message allocates no list of its own.
     */
    private ProtoList<CountedMessage> items = (ProtoList<CountedMessage>) (ProtoList) EmptyProtoList.INSTANCE;
    private String label = "";
    private String description = "";

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The code is shifted down by one: 1 gives the byte 1, 3 the schema, 4 a new message, 5 a
        // builder and 6 the default instance; 2 and any other code fall to the default branch and
        // return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", TypeVerifier.INSTANCE, "", CountedMessage.class, "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objArr);
            case 3:
                return new CountedMessage();
            case 4:
                return new CountedMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static CountedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
