/*
 * Lite protobuf message holding a key string and a list of CountedMessage entries, with one shared
 * default instance registered when the class loads.
 */
package unnamed;

public final class NamedListMessage extends GeneratedMessageLite<NamedListMessage, NamedListMessageBuilder> implements MessageLiteOrBuilder {
    private static final NamedListMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private String key_ = "";
    private ProtoList<CountedMessage> counts_ = (ProtoList) EmptyProtoList.EMPTY;

    static {
        NamedListMessage defaultInstance = new NamedListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(NamedListMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The method code is shifted down by one: code 1 answers byte 1, code 3 returns message
        // info built on the default instance, codes 4, 5 and 6 return a new message, a new builder
        // and the default instance, and any other code returns null.
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            switch (index) {
                case 3:
                    return new NamedListMessage();
                case 4:
                    return new NamedListMessageBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                default:
                    return null;
            }
        }
        Object[] objArr = {"", "", "", CountedMessage.class};
        NamedListMessage namedListMessage = DEFAULT_INSTANCE;
        return new RawMessageInfo(namedListMessage, "", objArr);
    }

    public static NamedListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
