/*
 * Protocol message holding a list of pack entries. One default instance is created and registered
 * when the class loads, builders come from it, and dispatch answers the runtime's requests by
 * operation number. The entry list is copy-on-write: it starts as the shared empty list, and
 * addEntry replaces a list that can't be modified with a mutable copy before adding.
 */
package unnamed;

import java.util.List;

public final class PackEntries extends GeneratedMessage<PackEntries, PackEntriesBuilder> implements MessageOrBuilder {
    private static final PackEntries DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PackEntries();
        registerDefaultInstance(PackEntries.class, DEFAULT_INSTANCE);
    }

    private ProtoList<PackEntry> entries = (ProtoList<PackEntry>) (ProtoList) ProtoArrayList.EMPTY;

    public static PackEntriesBuilder newBuilder() {
        return (PackEntriesBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // The operation number is shifted down by one. Number 1 returns the byte 1, 3 returns
        // schema info, 4 a new empty message, 5 a new builder and 6 the default instance; any
        // other number returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", PackEntry.class});
            case 3:
                return new PackEntries();
            case 4:
                return new PackEntriesBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final PackEntry getFirstEntry() {
        return entries.get(0);
    }

    public static PackEntries getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addEntry(PackEntries packEntries, PackEntry packEntry) {
        ProtoList<PackEntry> entries = packEntries.entries;
        if (!entries.isModifiable()) {
            packEntries.entries = mutableCopy(entries);
        }
        packEntries.entries.add(packEntry);
    }

    public final List<PackEntry> getEntryList() {
        return (this.entries);
    }
}
