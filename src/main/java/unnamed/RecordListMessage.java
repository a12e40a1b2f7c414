/*
 * Holds two lists of Long ids and two record lists, FieldRecord items and ElementRecord entries,
 * with a default instance created at class load. Callers mutate through static helpers that take
 * the message as an argument. Each add or remove helper first swaps a non-modifiable list for a
 * copy and then changes it, while the clear helpers reset the field to its initial wq0.f value.
 * Getters hand back the stored lists directly.
 */
package unnamed;

import java.util.List;

public final class RecordListMessage extends iq0<RecordListMessage, RecordListBuilder> implements gr0 {
   private static final RecordListMessage DEFAULT_INSTANCE;
   /**
    * Both id lists start as the shared wq0.f object, so the add helpers run the modifiability
    * check before writing to them.
    */
   private nq0 sourceIds = wq0.f;
   private nq0 targetIds = wq0.f;
   /**
    * The record lists start as the shared nr0.f, cast through the raw type to fit each element
    * type.
    */
   private oq0<FieldRecord> items = (oq0<FieldRecord>) (oq0) nr0.f;
   private oq0<ElementRecord> entries = (oq0<ElementRecord>) (oq0) nr0.f;

   static {
      // Static initialisation completes before getDefaultInstance, defaultInstance or newBuilder
      // can run, so they always see this instance.
      RecordListMessage instance = new RecordListMessage();
      DEFAULT_INSTANCE = instance;
      q(RecordListMessage.class, instance);
   }

   public static RecordListMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static RecordListMessage defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static RecordListBuilder newBuilder() {
      // Builders come from the default instance's m(), which the static block has already set up.
      return (RecordListBuilder)DEFAULT_INSTANCE.m();
   }

   // The list is copied first when it is not modifiable
   public static void addAllSourceIds(RecordListMessage message, Iterable iterable) {
      nq0 sourceIds = message.sourceIds;
      if (!((fp0) sourceIds).c) {
         message.sourceIds = iq0.k(sourceIds);
      }
      // ep0.i runs against the field, not the local, so it writes into the copy when one was just
      // made.
      ep0.i(iterable, message.sourceIds);
   }

   public static void clearSourceIds(RecordListMessage message) {
      // Reassigning replaces the list instead of emptying it, so a list previously returned by
      // getSourceIdsList keeps its elements.
      message.sourceIds = wq0.f;
   }

   public static void addAllTargetIds(RecordListMessage message, Iterable iterable) {
      nq0 targetIds = message.targetIds;
      // Same copy-before-write step as for sourceIds, applied to targetIds.
      if (!((fp0) targetIds).c) {
         message.targetIds = iq0.k(targetIds);
      }
      ep0.i(iterable, message.targetIds);
   }

   public static void clearTargetIds(RecordListMessage message) {
      message.targetIds = wq0.f;
   }

   public static void addAllItems(RecordListMessage message, Iterable iterable) {
      oq0<FieldRecord> items = message.items;
      // The record lists test modifiability with a() instead of the c field used for the id lists.
      if (!items.a()) {
         message.items = iq0.l(items);
      }
      ep0.i(iterable, message.items);
   }

   public static void removeItems(RecordListMessage message, int index) {
      oq0<FieldRecord> items = message.items;
      if (!items.a()) {
         message.items = iq0.l(items);
      }
      // An out-of-range index makes remove throw, though by then a copy may already have replaced
      // the field.
      message.items.remove(index);
   }

   public static void addAllEntries(RecordListMessage message, Iterable iterable) {
      oq0<ElementRecord> entries = message.entries;
      if (!entries.a()) {
         message.entries = iq0.l(entries);
      }
      ep0.i(iterable, message.entries);
   }

   public static void removeEntries(RecordListMessage message, int index) {
      oq0<ElementRecord> entries = message.entries;
      if (!entries.a()) {
         message.entries = iq0.l(entries);
      }
      message.entries.remove(index);
   }

   @Override
   public final Object r(int i, Object object, Object object2) {
      Object[] objects;
      RecordListMessage defaultInstance;
      String newMessageInfo;
      // Dispatch is on i - 1. For example, r(4, ...) hits case 3 and returns a new message, r(5,
      // ...) a new builder, r(6, ...) the default, r(1, ...) the byte 1, and r(2, ...) or any
      // unknown value returns null.
      switch(i - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         objects = new Object[]{"", "", "", FieldRecord.class, "", ElementRecord.class};
         defaultInstance = DEFAULT_INSTANCE;
         newMessageInfo = "";
         return new or0(defaultInstance, newMessageInfo, objects);
      case 3:
         return new RecordListMessage();
      case 4:
         return new RecordListBuilder(null);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }

   public final List<Long> getSourceIdsList() {
      // Returns the stored list itself, not a copy. Whether later mutations appear in it depends
      // on whether the helper first had to replace it with a copy.
      return this.sourceIds;
   }

   public final List<Long> getTargetIdsList() {
      return this.targetIds;
   }

   public final List<FieldRecord> getItemsList() {
      return this.items;
   }

   public final List<ElementRecord> getEntriesList() {
      return this.entries;
   }

   public final int getSourceIdsCount() {
      return this.sourceIds.size();
   }

   public final int getTargetIdsCount() {
      return this.targetIds.size();
   }

   public final int getItemsCount() {
      return this.items.size();
   }

   public final FieldRecord getItem(int i) {
      // get throws for an index outside 0 to getItemsCount() - 1.
      return (FieldRecord)this.items.get(i);
   }

   public final int getEntriesCount() {
      return this.entries.size();
   }

   public final ElementRecord getEntry(int i) {
      return (ElementRecord)this.entries.get(i);
   }
}
