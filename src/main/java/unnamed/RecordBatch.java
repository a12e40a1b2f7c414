/*
 * Holds a message with a list of RecordEntry items, a label, optional min and max values and a
 * limit, in the generated-message style. A presence bit field records which scalar fields were
 * set. Changes go through static mutators that take the target instance. The records list starts
 * as a shared immutable empty list and is copied on first change.
 */
package unnamed;

import java.util.List;

public final class RecordBatch
    extends GeneratedMessage<RecordBatch, RecordBatchBuilder>
    implements MessageOrBuilder {

  /**
   * Presence bits: 0x1 label, 0x2 minValue, 0x4 maxValue, 0x8 limit; setters set a bit and the has
   * methods test it.
   */
  private int bitField;

  /**
   * Starts as the shared empty list, so any in-place change must call ensureRecordsMutable first.
   */
  private ProtoList<RecordEntry> records =
      (ProtoList<RecordEntry>) (ProtoList) ProtoArrayList.EMPTY_LIST;

  private String label = "";

  private long minValue;

  private long maxValue;

  private int limit;

  private static final RecordBatch DEFAULT_INSTANCE;
  static {
    // Registered with GeneratedMessage during class loading, before newBuilder or dynamicMethod
    // can use DEFAULT_INSTANCE.
    RecordBatch defaultInstance = new RecordBatch();
    unnamed.GeneratedMessage.registerDefaultInstance(RecordBatch.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static RecordBatchBuilder newBuilder() {
    return (RecordBatchBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static RecordBatch getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // The operation index is one-based; unknown operations yield null.
  @Override
  public final java.lang.Object dynamicMethod(
      int method,
      java.lang.Object arg0, java.lang.Object arg1) {
    // For example, method 4 hits case 3 and returns a fresh empty RecordBatch, while method 2 hits
    // case 1, which has no branch, and returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2: {
        final java.lang.Object[] objects = new java.lang.Object[] {
          "",
          "",
          RecordEntry.class,
          "",
          "",
          "",
          ""
        };
        final java.lang.String info = "";
        // The object array and info string go to RawMessageInfo together with the default
        // instance.
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new RecordBatch();
      case 4:
        return new RecordBatchBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public final int getRecordsCount() {
    return records.size();
  }

  public final RecordEntry getRecord(int index) {
    return records.get(index);
  }

  public final String getLabel() {
    return label;
  }

  public final boolean hasMinValue() {
    return ((bitField & 0x00000002) != 0);
  }

  public final long getMinValue() {
    return minValue;
  }

  public final boolean hasMaxValue() {
    return ((bitField & 0x00000004) != 0);
  }

  public final long getMaxValue() {
    return maxValue;
  }

  public final boolean hasLimit() {
    return ((bitField & 0x00000008) != 0);
  }

  public final int getLimit() {
    return limit;
  }

  public static void setRecords(
      RecordBatch batch, int index, RecordEntry value) {
    // getClass() throws NullPointerException for a null value before the list is touched.
    value.getClass();
    batch.ensureRecordsMutable();
    batch.records.set(index, value);
  }

  public static void addRecords(RecordBatch batch, RecordEntry value) {
    value.getClass();
    batch.ensureRecordsMutable();
    batch.records.add(value);
  }

  public static void addAllRecords(
      RecordBatch batch, Iterable values) {
    // Made mutable first, because addAll writes into batch.records in place.
    batch.ensureRecordsMutable();
    unnamed.ProtoLists.addAll(values, batch.records);
  }

  public static void clearRecords(RecordBatch batch) {
    // The field is replaced with the shared empty list, not cleared in place, so the old list
    // object is left untouched.
    batch.records = (ProtoList<RecordEntry>) (ProtoList) ProtoArrayList.EMPTY_LIST;
  }

  public static void removeRecords(RecordBatch batch, int index) {
    batch.ensureRecordsMutable();
    batch.records.remove(index);
  }

  public final void ensureRecordsMutable() {
    ProtoList<RecordEntry> tmp = records;
    // Copies only while the list is immutable, so repeated changes reuse the same mutable copy.
    if (!tmp.isMutable()) {
      records =
          GeneratedMessage.makeMutableCopy(tmp);
    }
  }

  public final List<RecordEntry>
      getRecordsList() {
    // Returns the internal list itself, so callers see later changes made through the mutators.
    return records;
  }

  public static void setLabel(
      RecordBatch batch, String value) {
    value.getClass();
    // The label also gets presence bit 0x1, alongside the null check above.
    batch.bitField |= 0x00000001;
    batch.label = value;
  }

  public static void setMinValue(RecordBatch batch, long value) {
    batch.bitField |= 0x00000002;
    batch.minValue = value;
  }

  public static void setMaxValue(RecordBatch batch, long value) {
    batch.bitField |= 0x00000004;
    batch.maxValue = value;
  }

}
