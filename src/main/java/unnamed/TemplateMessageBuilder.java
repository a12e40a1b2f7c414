/*
 * Seeds a MessageBuilder2 with TemplateMessage's default instance, so building begins there.
 */
package unnamed;

public final class TemplateMessageBuilder extends
        MessageBuilder2<TemplateMessage, TemplateMessageBuilder> implements
        MessageOrBuilder {

    public TemplateMessageBuilder() {
        super(TemplateMessage.getDefaultInstance());
    }
}
