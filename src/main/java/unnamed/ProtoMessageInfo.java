/*
 * Contract for a message that exposes its schema, builders for its type and its serialized size.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzgs;

public interface ProtoMessageInfo extends MessageOrBuilder {
    zzgs getSchema();

    AbstractMessageBuilder newBuilder();

    AbstractMessageBuilder newBuilderForType();

    int getSerializedSize();
}
