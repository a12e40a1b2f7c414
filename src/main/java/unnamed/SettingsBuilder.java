/*
 * Builder for ProtoMessage; both constructors start from the message's default instance.
 */
package unnamed;

public final class SettingsBuilder extends MessageBuilder2<ProtoMessage, SettingsBuilder> implements MessageOrBuilder {

    public SettingsBuilder() {
        super(ProtoMessage.getDefaultInstance());
    }

    public SettingsBuilder(SettingsOptions options) {
        super(ProtoMessage.getDefaultInstance());
    }

}
