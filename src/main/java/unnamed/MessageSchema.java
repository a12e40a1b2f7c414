/*
 * Schema for messages that handles the unknown-field part of each operation through
 * unknownFieldSchema and gates extension work on hasExtensions. hasExtensions is computed once in
 * the constructor from messageInfo. As a result, size, merge, hashing and equality either take the
 * extension branch for every message of this schema or for none.
 */
package unnamed;

public final class MessageSchema<T> implements Schema<T> {

  public final UnknownFieldSchema<?, ?> unknownFieldSchema;
  public final boolean hasExtensions;
  public final ExtensionSchema<?> extensionSchema;
  public final ProtoMessageInfo messageInfo;

  public MessageSchema(
      UnknownFieldSchema<?, ?> unknownFieldSchema,
      ExtensionSchema<?> extensionSchema,
      ProtoMessageInfo messageInfo) {
    this.unknownFieldSchema = unknownFieldSchema;
    this.hasExtensions = extensionSchema.hasExtensions(messageInfo);
    this.extensionSchema = extensionSchema;
    this.messageInfo = messageInfo;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final T newInstance() {
    // A fresh instance comes from building a partial message on a new builder, so required fields
    // are not checked. messageInfo.newBuilder() must return a MessageBuilder or the cast fails.
    return (T) ((MessageBuilder) messageInfo.newBuilder()).buildPartial();
  }

  @Override
  public final boolean isInitialized(T message) {
    final ExtensionSchema<?> extensionSchema = this.extensionSchema;
    extensionSchema.getExtensions(message);
    throw null;
  }

  @Override
  public final void writeTo(T message, Writer writer) {
    final ExtensionSchema<?> extensionSchema = this.extensionSchema;
    extensionSchema.getExtensions(message);
    throw null;
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  @Override
  public final int getSerializedSize(T message) {
    UnknownFieldSchema<?, ?> unknownFieldSchema = this.unknownFieldSchema;
    // The size starts from the serialized size of the message's unknown fields. The raw cast lets
    // the wildcard-typed schema accept the value it returned.
    int size = ((UnknownFieldSchema) unknownFieldSchema).getSerializedSize(unknownFieldSchema.getFromMessage(message));
    if (hasExtensions) {
      final ExtensionSchema<?> extensionSchema = this.extensionSchema;
      extensionSchema.getExtensions(message);
      throw null;
    }
    return size;
  }

  @Override
  public final void makeImmutable(T message) {
    unknownFieldSchema.makeImmutable(message);
    extensionSchema.makeImmutable(message);
  }

  @SuppressWarnings({"rawtypes", "unchecked", "unused"})
  @Override
  public final void mergeFrom(T message, T other) {
      // Merge unknown fields.
      UnknownFieldSchema<?, ?> unknownFieldSchema = this.unknownFieldSchema;
      Class<?> messageClass = ReflectionUtil.MESSAGE_CLASS;

    ((UnknownFieldSchema) unknownFieldSchema).setToMessage(message,
            ((UnknownFieldSchema) unknownFieldSchema).merge(
              unknownFieldSchema.getFromMessage(message),
              unknownFieldSchema.getFromMessage(other)));

    // By this point the unknown fields of both messages have been combined and stored back into
    // message, while other has only been read.
    if (hasExtensions) {
      extensionSchema.getExtensions(other);
      throw null;
    }
  }
  @Override
  public final int computeHashCode(T message) {
    // The hash starts from the hash of the message's unknown-field set, so messages with equal
    // unknown fields begin from the same value.
    int hashCode = unknownFieldSchema.getFromMessage(message).hashCode();
    if (hasExtensions) {
      final ExtensionSchema<?> extensionSchema = this.extensionSchema;
      extensionSchema.getExtensions(message);
      throw null;
    }
    return hashCode;
  }

  @SuppressWarnings("unused")
  @Override
  public final void parseFrom(
      T message,
      byte[] data, int position, int limit,
      PoolItem registry) {

    ExtendableMessage extensions;
    GeneratedMessage generatedMessage = (GeneratedMessage) message;
    // This compares identity with the shared static default. The message gets its own new set
    // before parsing, so later writes don't land in the instance that other messages also point
    // to.
    if (generatedMessage.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
      generatedMessage.unknownFields = UnknownFieldSetLite.newInstance();
    }
    extensions = (ExtendableMessage) message;
    throw null;
  }


  @Override
  public final boolean isEqual(T message, T other) {
    // Unknown fields are compared first, and any difference returns false before extensions are
    // looked at.
    if (!unknownFieldSchema.getFromMessage(message).equals(unknownFieldSchema.getFromMessage(other))) {
      return false;
    }
    if (hasExtensions) {
      final ExtensionSchema<?> extensionSchema = this.extensionSchema;
      extensionSchema.getExtensions(message);
      extensionSchema.getExtensions(other);
      throw null;
    }
    return true;
  }
}
