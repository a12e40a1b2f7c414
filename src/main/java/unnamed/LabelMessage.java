/*
 * Holds a label string, a count and two flags behind a shared default instance and getters.
 * setLabel is the one mutator, and it records presence in fieldBits. r answers the same numbered
 * requests as RecordListMessage.r: a marker byte, message info, a new instance, a new builder or
 * the default.
 */
package unnamed;

public final class LabelMessage extends iq0<LabelMessage, LabelMessageBuilder> implements gr0 {
   private static final LabelMessage DEFAULT_INSTANCE;
   /**
    * Presence bits: setLabel sets bit 1 and hasCount tests bit 8.
    */
   private int fieldBits;
   private String label = "";
   private int count;
   private boolean enabled;
   private boolean visible;

   static {
      LabelMessage instance = new LabelMessage();
      DEFAULT_INSTANCE = instance;
      q(LabelMessage.class, instance);
   }

   public static LabelMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void setLabel(LabelMessage message, String label) {
      // getClass() on a null label throws NullPointerException before fieldBits or label change,
      // so a null leaves the message untouched.
      label.getClass();
      message.fieldBits |= 1;
      message.label = label;
   }

   @Override
   public final Object r(int i, Object object, Object object2) {
      switch(i - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", ""};
         LabelMessage defaultInstance = DEFAULT_INSTANCE;
         String newMessageInfo = "";
         return new or0(defaultInstance, newMessageInfo, objects);
      case 3:
         return new LabelMessage();
      case 4:
         return new LabelMessageBuilder(null);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }

   public final int getCount() {
      return this.count;
   }

   // Presence bit 8 marks that the count was set
   public final boolean hasCount() {
      return (this.fieldBits & 8) != 0;
   }

   public final String getLabel() {
      return this.label;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final boolean isVisible() {
      return this.visible;
   }
}
