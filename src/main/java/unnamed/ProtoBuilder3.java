/*
 * Builder for EventMessage that starts from its default instance and edits messageInstance through
 * static EventMessage helpers, returning itself so calls chain. Every mutating method first checks
 * isBuilt. When the flag is set, it calls copyOnWrite and clears the flag, so only the first
 * change after a build copies, and later ones edit in place. Getters read messageInstance directly
 * and never trigger a copy.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ProtoBuilder3 extends MessageBuilder2<
    EventMessage, ProtoBuilder3> implements gr0 {
  public ProtoBuilder3() {
    super(EventMessage.getDefaultInstance());
  }
  public final ProtoBuilder3 setTag(String value) {
    // copyOnWrite runs before the edit, and the flag is cleared so the next mutator skips the
    // copy; every mutating method below opens with this same guard.
    if (isBuilt) {
    copyOnWrite();
    isBuilt = false;
    }
    EventMessage.setTag(messageInstance, value);
    return this;
  }

  public final ProtoBuilder3 setTimestampMicros(long value) {
    if (isBuilt) {
    copyOnWrite();
    isBuilt = false;
    }
    EventMessage.setTimestampMicros(messageInstance, value);
    return this;
  }
  public final ProtoBuilder3 clearTag() {
    if (isBuilt) {
    copyOnWrite();
    isBuilt = false;
    }
    EventMessage.clearTag(messageInstance);
    return this;
      }

  public final ProtoBuilder3 clearTimestampMicros() {

    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.clearTimestampMicros(messageInstance);
    return this;
  }

  public final ProtoBuilder3 setEnabledFlag(boolean value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setEnabledFlag(messageInstance, value);
    return this;
  }

  public final ProtoBuilder3 setStartOffset(long value) {
    if (isBuilt) {
    copyOnWrite();
    isBuilt = false;
    }
    EventMessage.setStartOffset(messageInstance, value);
    return this;
  }

  public final ProtoBuilder3 clearEnabledFlag() {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.clearEnabledFlag(messageInstance);
    return this;
  }


  public final ProtoBuilder3 clearStartOffset() {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.clearStartOffset(messageInstance);
    return this;
  }

  public final ProtoBuilder3 setLabel(String value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setLabel(messageInstance, value);
    return this;
  }

  public final ProtoBuilder3 clearLabel() {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.clearLabel(messageInstance);
    return this;
  }

  public final ProtoBuilder3 setDurationNanos(long value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setDurationNanos(messageInstance, value);
    return this;
  }
  public final ProtoBuilder3 setPriority(int value) {
    if (isBuilt) {
    copyOnWrite();
    isBuilt = false;
    }
    EventMessage.setPriority(messageInstance, value);
    return this;
  }
  public final ProtoBuilder3 setSource(String str) {
    if (isBuilt) {
    copyOnWrite();
    isBuilt = false;
    }
    EventMessage.setSource(messageInstance, str);
    return this;
  }
  public final ProtoBuilder3 clearSource() {
    if (isBuilt) {
    copyOnWrite();
    isBuilt = false;
    }
    EventMessage.clearSource(messageInstance);
    return this;
  }
  /**
   * Unguarded read: it reflects every edit made so far, even right after a build, without causing
   * a copy.
   */
  public final String getLabel() {
    return messageInstance.getLabel();
  }
  public final ProtoBuilder3 setHost(String value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setHost(messageInstance, value);
    return this;
  }

  public final ProtoBuilder3 setRetryable(boolean value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setRetryable(messageInstance, value);
    return this;
  }

  public final ProtoBuilder3 addAllItems(
      Iterable<? extends EventValue> values) {
    if (isBuilt) {
    copyOnWrite();
    isBuilt = false;
    }
    // The whole iterable goes to EventMessage in one call after at most one copy, not one guarded
    // call per element.
    EventMessage.addAllItems(messageInstance, values);
    return this;
  }
  public final ProtoBuilder3 clearItems() {
    if (isBuilt) {
    copyOnWrite();
    isBuilt = false;
    }
    EventMessage.clearItems(messageInstance);
    return this;
  }

  public final ProtoBuilder3 clearExtras() {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.clearExtras(messageInstance);
    return this;
  }

  public final ProtoBuilder3 setName(String value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setName(messageInstance, value);
    return this;
  }

  public final ProtoBuilder3 setRetryCount(int value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setRetryCount(messageInstance, value);
    return this;
  }

  public final ProtoBuilder3 clearRetryCount() {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.clearRetryCount(messageInstance);
    return this;
  }

  public final ProtoBuilder3 setDeadlineMillis(long value) {
    if (isBuilt) {
    copyOnWrite();
    isBuilt = false;
    }
    EventMessage.setDeadlineMillis(messageInstance, value);
    return this;
  }

  public final ProtoBuilder3 setSizeBytes(long value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setSizeBytes(messageInstance, value);
    return this;
  }

  public final ProtoBuilder3 clearSizeBytes() {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage message = messageInstance;
    int bits = EventMessage.bitField0;
    throw null;
  }

  public final ProtoBuilder3 clearHost() {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.clearHost(messageInstance);
    return this;
  }

  public final ProtoBuilder3 setStatusCode(int value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setStatusCode(messageInstance, value);
    return this;
  }

  public final ProtoBuilder3 setMimeType(String value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setMimeType(messageInstance, value);
    return this;
  }

  /**
   * Accepts any Iterable of Integer, such as a List<Integer>, and hands it over whole.
   */
  public final ProtoBuilder3 addAllCodes(Iterable<? extends Integer> values) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.addAllCodes(messageInstance, values);
    return this;
  }

  public final ProtoBuilder3 setCreatedMillis(long value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setCreatedMillis(messageInstance, value);
    return this;
  }

  public final ProtoBuilder3 setUpdatedMillis(long value) {
    if (isBuilt) {
    copyOnWrite();
    isBuilt = false;
    }
    EventMessage.setUpdatedMillis(messageInstance, value);
    return this;
  }

  public final String getDescription() {
    // Plain read of messageInstance; no guard or copy.
    return messageInstance.getDescription();
  }

  public final ProtoBuilder3 setTitle(String value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setTitle(messageInstance, value);
    return this;
  }

  public final ProtoBuilder3 setQuery(String value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setQuery(messageInstance, value);
    return this;
  }

  public final List<ItemMessage> getItemsList() {
    // Read-only view of the items: add, remove or set through it throws
    // UnsupportedOperationException, so edits must go through addItem, setItem or clearItems.
    return Collections.unmodifiableList(
        ((EventMessage) messageInstance).getItems());
  }

  public final int getItemsCount() {
    return messageInstance.getItemsCount();
  }

  public final ItemMessage getItem(int index) {
    // The index goes to the message unchanged; this builder does no range check.
    return messageInstance.getItem(index);
  }

  public final ProtoBuilder3 setItem(
      int index, ItemBuilder value) {
    if (isBuilt) {
    copyOnWrite();
    isBuilt = false;
    }
    // value.build() runs after the copy and before the store, so the message built at this call is
    // what gets saved; a null builder throws NullPointerException with isBuilt already cleared.
    EventMessage.setItem(messageInstance, index, value.build());
    return this;
  }

  public final ProtoBuilder3 addItem(ItemBuilder builderForValue) {
    if (isBuilt) {
    copyOnWrite();
    isBuilt = false;
    }
    // Like setItem, builds the argument here and appends the built message.
    EventMessage.addItem(messageInstance, builderForValue.build());
    return this;
  }

  public final ProtoBuilder3 addAllEntries(
      Iterable<? extends ItemMessage> values) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.addAllEntries(messageInstance, values);
    return this;
  }

  public final ProtoBuilder3 clearEntries() {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.clearEntries(messageInstance);
    return this;
  }

  public final ProtoBuilder3 removeEntry(int index) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    // The index is passed to EventMessage unchanged, with no range check in this builder.
    EventMessage.removeEntry(messageInstance, index);
    return this;
  }

  public final ProtoBuilder3 clearPath() {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.clearPath(messageInstance);
    return this;
  }

  public final List<EntryMessage> getEntriesList() {
    // Read-only view of the entries; changes go through addEntry, setEntry, removeEntry or
    // clearEntries.
    return Collections.unmodifiableList(
        ((EventMessage) messageInstance).getEntries());
  }

  public final ProtoBuilder3 setFragment(String value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setFragment(messageInstance, value);
    return this;
  }

  public final int getEntriesCount() {
    return messageInstance.getEntriesCount();
  }

  public final EntryMessage getEntry(int index) {
    return messageInstance.getEntry(index);
  }

  public final ProtoBuilder3 setScheme(String value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setScheme(messageInstance, value);
    return this;
  }
  public final ProtoBuilder3 setEntry(
      int index, EntryMessage values) {
    if (isBuilt) {
    copyOnWrite();
    isBuilt = false;
    }
    // Takes a ready EntryMessage, so no build step runs; the index is not checked here.
    EventMessage.setEntry(messageInstance, index, values);
    return this;
  }
  public final ProtoBuilder3 setUserAgent(String value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setUserAgent(messageInstance, value);
    return this;
  }

  public final ProtoBuilder3 addEntry(EntryMessage value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    // Stores the given message directly; addEntryBuilder is the variant that builds first.
    EventMessage.addEntry(messageInstance, value);
    return this;
  }
  public final ProtoBuilder3 setAttempt(int value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setAttempt(messageInstance, value);
    return this;
  }
  public final ProtoBuilder3 addEntryBuilder(EntryBuilder
      builderForValue) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    // Builds the EntryBuilder at this point and appends the result through the same helper as
    // addEntry.
    EventMessage.addEntry(messageInstance, builderForValue.build());
    return this;
  }


  public final ProtoBuilder3 setAuthority(String value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setAuthority(messageInstance, value);
    return this;
  }

  public final ProtoBuilder3 removeAt(int index) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    // The index goes to EventMessage.removeAt unchanged; which list it applies to is decided
    // there.
    EventMessage.removeAt(messageInstance, index);
    return this;
  }

  public final String getUserAgent() {
    return messageInstance.getUserAgent();
  }

  public final ProtoBuilder3 setOffset(long value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setOffset(messageInstance, value);
    return this;
  }

  public final ProtoBuilder3 setAccept(String value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setAccept(messageInstance, value);
    return this;
  }

  /**
   * Unguarded read of the current message, like the other getters.
   */
  public final long getOffset() {
    return messageInstance.getOffset();
  }

  public final ProtoBuilder3 setReferer(String value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setReferer(messageInstance, value);
    return this;
  }

  public final ProtoBuilder3 setLength(long value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setLength(messageInstance, value);
    return this;
  }

  public final ProtoBuilder3 setStartTime(long value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setStartTime(messageInstance, value);
    return this;
  }

  public final long getLength() {
    return messageInstance.getLength();
  }

  public final ProtoBuilder3 clearUserAgent() {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.clearUserAgent(messageInstance);
    return this;
  }

  public final ProtoBuilder3 setEndTime(long value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventMessage.setEndTime(messageInstance, value);
    return this;
  }

  /**
   * The marker is not read; this constructor starts from the same default instance as the
   * no-argument one.
   */
  public ProtoBuilder3(BuilderMarker marker) {
    super(EventMessage.getDefaultInstance());
  }
}
