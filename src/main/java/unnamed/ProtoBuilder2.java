/*
 * Builder for ComparisonRule messages, started from the root instance.
 */
package unnamed;

public final class ProtoBuilder2 extends MessageBuilder2<ComparisonRule, ProtoBuilder2> implements MessageOrBuilder {
  public ProtoBuilder2() {
    super(ComparisonRule.getRootInstance());
  }
}
