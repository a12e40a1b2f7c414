/*
 * Builder for ProtoMessage that starts from the message's default instance.
 */
package unnamed;

public final class Builder extends MessageBuilder2<ProtoMessage, Builder> implements MessageOrBuilder {
    public Builder() {
        super(ProtoMessage.getDefaultInstance());
    }
}
