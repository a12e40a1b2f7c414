/*
 * Builds messages around one mutable instance obtained from the default instance, and hands all
 * field work to the schema the registry returns for the message class. buildPartial freezes that
 * instance once and marks the builder as built. A later mergeFrom or mergeFromBytes first copies
 * the frozen instance into a fresh mutable one, so a message already handed out is never changed.
 * build also checks initialization and throws zzjv when the check fails.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzic;
import com.google.android.gms.internal.measurement.zzjv;

import java.io.IOException;

public class MessageBuilder2<MessageType extends GeneratedMessage<MessageType, BuilderType>,
        BuilderType extends MessageBuilder2<MessageType, BuilderType>>
        extends AbstractMessageBuilder<MessageType, BuilderType> {

    public final MessageType defaultInstance;
    public MessageType messageInstance;
    /**
     * Set by buildPartial once messageInstance is made immutable. Both merge methods check it and
     * copy first.
     */
    public boolean isBuilt;

    public MessageBuilder2(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        messageInstance = (MessageType) defaultInstance.invoke(4/* MessageType.NEW_MUTABLE_INSTANCE */, null, null);
        isBuilt = false;
    }

    public final MessageType build() {
        MessageType message = buildPartial();
        boolean initialized;

        // A result of 1 or 0 is a cached answer. Any other byte runs the schema check, then
        // memoizes it by passing the message when initialized, or null when not.
        switch (((Byte) message.invoke(1 /* MessageType.IS_INITIALIZED */, null, null))) {
            case 1:
                initialized = true;
                break;

            case 0:
                initialized = false;
                break;

            default:
                boolean isInitialized = SchemaRegistry.INSTANCE.schemaFor(message.getClass()).isInitialized(message);
                message.invoke(2 /* MessageType.SET_MEMOIZED_IS_INITIALIZED */,
                        true != isInitialized ? null : message, null);
                initialized = isInitialized;
        }

        if (!initialized) {
            throw new zzjv();
        } else {
            return message;
        }
    }

    @Override public final BuilderType clone() {
        // The new builder starts from the default instance and merges this builder's state.
        // Calling buildPartial freezes this builder's instance as a side effect, so its next merge
        // copies first.
        MessageBuilder2 builder = (MessageBuilder2) defaultInstance.invoke(5/* MessageType.NEW_BUILDER */, null, null);
        builder.mergeFrom(buildPartial());
        return (BuilderType) builder;
    }

    public MessageType buildPartial() {
        if (isBuilt) {
            return messageInstance;
        } else {
            MessageType d = messageInstance;
            SchemaRegistry.INSTANCE.schemaFor(d.getClass()).makeImmutable(d);
            isBuilt = true;
            return messageInstance;
        }
    }

    public final BuilderType mergeFrom(MessageType messageType) {
        if (isBuilt) {
            // The copy is made before the flag is cleared, so the frozen message returned earlier
            // stays unchanged.
            copyOnWrite();
            isBuilt = false;
        }

        MessageType d = this.messageInstance;
        SchemaRegistry.INSTANCE.schemaFor(d.getClass()).mergeFrom(d, messageType);
        return (BuilderType) this;
    }

    public void copyOnWrite() {
        MessageType mutableCopy = (MessageType) messageInstance.invoke(4/* MessageType.NEW_MUTABLE_INSTANCE */, null, null);
        MessageType oldMessage = messageInstance;
        // The copy is a fresh mutable instance with the old message merged into it; the old one is
        // left as it was.
        SchemaRegistry.INSTANCE.schemaFor(mutableCopy.getClass()).mergeFrom(mutableCopy, oldMessage);
        messageInstance = mutableCopy;
    }

    @Override public final ProtoMessageInfo getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final BuilderType mergeFromBytes(byte[] data, int off, int len, OwnerRef ownerRef) throws zzic {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }

        try {
            SchemaRegistry.INSTANCE.schemaFor(messageInstance.getClass())
                    .mergeFrom(messageInstance, data, off, off + len, new ByteReader(ownerRef));

            return (BuilderType) this;
        } catch (zzic e) {
            // zzic passes through unchanged. Out-of-range reads become the zzic from zzic.a(), and
            // an IOException is wrapped in an unchecked exception.
            throw e;
        } catch (IndexOutOfBoundsException e) {
            throw zzic.a();
        } catch (IOException ex) {
            throw new RuntimeException("Reading from byte array should not throw IOException.", ex);
        }
    }
}
