package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * Stand-in for ObjectBox's io.objectbox.model.IdUid.createIdUid: writes an id/uid pair as a
 * 16-byte struct, the id in the low bytes of the first eight.
 */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    public static int writeTwoLongs(FlatBufferBuilder builder, long id, long uid) {
        builder.prep(8, 16);
        builder.putLong(uid);
        builder.putLong(id);
        return builder.offset();
    }
}
