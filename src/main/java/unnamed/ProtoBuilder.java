/*
 * Builder for ProtoMessage that starts from ProtoMessage's shared default instance.
 */
package unnamed;

public final class ProtoBuilder extends MessageBuilder2<ProtoMessage, ProtoBuilder> implements MessageOrBuilder {
    public ProtoBuilder(ProtoMarker marker) {
        super(ProtoMessage.getDefaultInstance());
    }
}
