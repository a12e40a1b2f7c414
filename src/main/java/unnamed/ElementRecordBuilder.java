/*
 * Seeds a MessageBuilder2 with ElementRecord's default instance as its start.
 */
package unnamed;

public final class ElementRecordBuilder extends
        MessageBuilder2<ElementRecord, ElementRecordBuilder> implements MessageOrBuilder {

    public ElementRecordBuilder() {
        super(ElementRecord.getDefaultInstance());

    }
}
