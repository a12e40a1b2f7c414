/*
 * Generated message pairing a key and a value string, both empty by default, with presence bits in
 * bitField0; the default instance is registered with the base class in the static block.
 * dynamicMethod maps request codes, offset by one, to an initialization flag, message info, a new
 * instance, a new builder or the default instance, and returns null for code 2 and unknown codes.
 */
package unnamed;

public final class ProtoStringMessage extends GeneratedMessage<ProtoStringMessage, ProtoStringBuilder> implements MessageOrBuilder {
    private static final ProtoStringMessage DEFAULT_INSTANCE = new ProtoStringMessage();
    private int bitField0;
    private String key = "";
    private String value = "";

    static {
        registerDefaultInstance(ProtoStringMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object object, Object message) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objectInfoFields = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objectInfoFields);
            case 3:
                return new ProtoStringMessage();
            case 4:
                return new ProtoStringBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static ProtoStringMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }
}
