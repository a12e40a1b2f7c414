/*
 * Builder for ProtoRecord messages that starts from ProtoRecord's default instance.
 */
package unnamed;

public final class MessageBuilder extends MessageBuilder2<ProtoRecord, MessageBuilder> implements MessageOrBuilder {
    public MessageBuilder(final ProtoAccess access) {
        super(ProtoRecord.getDefaultInstance());
    }
}
