/*
 * Message in the iq0 style: one default instance is created and registered through iq0.q when the
 * class loads, newBuilder builds from it, and r answers numbered requests. Presence of header and
 * the flag is kept as bits in bitField0, and setName sets bit 0x2 before storing the name.
 */
package unnamed;

public final class ProtoMessage extends
    iq0<ProtoMessage, SettingsBuilder> implements
    gr0 {
  private static final ProtoMessage DEFAULT_INSTANCE;
  static {
    ProtoMessage instance = new ProtoMessage();
    DEFAULT_INSTANCE = instance;
    iq0.q(ProtoMessage.class, instance);
  }
  private int bitField0;
  private SettingsMessage2 header;
  private int value;
  private String name = "";
  private boolean enabled;
  private boolean active;
  private boolean flagged;
  public static SettingsBuilder newBuilder() {
    return (SettingsBuilder) DEFAULT_INSTANCE.m();
  }
  @Override
  public final Object r(
      int method,
      Object arg,
      Object arg2) {
    // method is shifted down by one, so 1 gives byte 1, 3 gives a new or0 over the default
    // instance, 4 a new ProtoMessage, 5 a new SettingsBuilder and 6 the default instance; 2 and
    // other values give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objArr = {"", "", "", "", "", "", ""};
        ProtoMessage defaultInstance = DEFAULT_INSTANCE;
        return new or0(defaultInstance, "", objArr);
      case 3:
        return new ProtoMessage();
      case 4:
        return new SettingsBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
    }
    return null;
  }
  public final boolean hasHeader() {
    return (bitField0 & 0x1) != 0;
  }
  public final SettingsMessage2 getHeader() {
    // Never returns null: an unset header reads as SettingsMessage2's default instance.
    return header == null ? SettingsMessage2.getDefaultInstance() : header;
  }
  public final int getValue() {
    return value;
  }
  public final String getName() {
    return name;
  }
  public final boolean isEnabled() {
    return enabled;
  }
  public final boolean isActive() {
    return active;
  }
  public final boolean hasFlag() {
    return (bitField0 & 0x20) != 0;
  }
  public final boolean isFlagged() {
    return flagged;
  }
  public static ProtoMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static void setName(ProtoMessage message, String str) {
    message.bitField0 |= 2;
    message.name = str;
  }
}
