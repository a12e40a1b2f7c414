/*
 * A builder for ProtoMessage that starts from its default instance; both constructors do the same
 * thing, and the marker argument only selects the overload.
 */
package unnamed;

public final class ProtoBuilderImpl extends ProtoMessageBuilder<ProtoMessage, ProtoBuilderImpl>
        implements ProtoMessageOrBuilder {

    public ProtoBuilderImpl() {
        super(ProtoMessage.getDefaultInstance());
    }

    public ProtoBuilderImpl(ConstructorMarker builderParent) {
        super(ProtoMessage.getDefaultInstance());
    }
}
