/*
 * Collects properties per entity and writes them when EntityBuilder.finish() runs: each property's
 * name string and then its table, then the property vector and the entity table, whose offset goes
 * into entities; writeEntities turns those offsets into one vector of tables.
 */
package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ObjectBox's io.objectbox.ModelBuilder: writes the store model (entities and their
 * properties) as FlatBuffers tables into builder. Property tables are written when their entity
 * finishes, so values set on a PropertyBuilder after its finish() still count.
 */
public class ModelCreator {
    public final FlatBufferBuilder builder = new FlatBufferBuilder();
    public final List<Integer> entities = new ArrayList<>();
    public Integer lastEntityId;
    public long lastEntityUid;
    public Integer lastIndexId;
    public long lastIndexUid;
    public Integer lastRelationId;
    public long lastRelationUid;

    public int writeEntities(List<Integer> entityOffsets) {
        int[] offsets = new int[entityOffsets.size()];
        for (int i = 0; i < offsets.length; i++) {
            offsets[i] = entityOffsets.get(i);
        }
        return builder.createVectorOfTables(offsets);
    }

    /**
     * One entity. MyObjectBox passes the entity's own id and uid to setLastProperty, the last
     * property's id and uid to setLastIndex and the entity flags to setVersion.
     */
    public class EntityBuilder {
        private final int nameOffset;
        private final List<PropertyBuilder> properties = new ArrayList<>();
        private int id;
        private long uid;
        private int lastPropertyId;
        private long lastPropertyUid;
        private int flags;

        public EntityBuilder(String name) {
            nameOffset = builder.createString(name);
        }

        public void setLastProperty(int entityId, long entityUid) {
            id = entityId;
            uid = entityUid;
        }

        public void setLastIndex(int propertyId, long propertyUid) {
            lastPropertyId = propertyId;
            lastPropertyUid = propertyUid;
        }

        public void setVersion(int entityFlags) {
            flags = entityFlags;
        }

        public PropertyBuilder property(String name, int type) {
            PropertyBuilder property = new PropertyBuilder(name, type);
            properties.add(property);
            return property;
        }

        public void finish() {
            int[] offsets = new int[properties.size()];
            for (int i = 0; i < offsets.length; i++) {
                offsets[i] = properties.get(i).write();
            }
            int propertiesOffset = builder.createVectorOfTables(offsets);
            builder.startTable(6);
            builder.addStruct(0, BuilderUtils.writeTwoLongs(builder, id, uid), 0);
            builder.addOffset(1, nameOffset, 0);
            builder.addOffset(2, propertiesOffset, 0);
            builder.addStruct(3, BuilderUtils.writeTwoLongs(builder, lastPropertyId, lastPropertyUid), 0);
            builder.addInt(5, flags, 0);
            entities.add(builder.endTable());
        }
    }

    public class PropertyBuilder {
        public int flags;
        private final String name;
        private final int type;
        private int nameOffset;
        private int id;
        private long uid;
        private int indexId;
        private long indexUid;

        PropertyBuilder(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public void setId(int id, long uid) {
            this.id = id;
            this.uid = uid;
        }

        public void setIndexId(int indexId, long indexUid) {
            this.indexId = indexId;
            this.indexUid = indexUid;
        }

        /**
         * Writes the name; no table may be open while a string is written.
         */
        public void finish() {
            if (nameOffset == 0) {
                nameOffset = builder.createString(name);
            }
        }

        int write() {
            finish();
            builder.startTable(5);
            builder.addStruct(0, BuilderUtils.writeTwoLongs(builder, id, uid), 0);
            builder.addOffset(1, nameOffset, 0);
            builder.addShort(2, (short) type, 0);
            builder.addInt(3, flags, 0);
            if (indexId != 0) {
                builder.addStruct(4, BuilderUtils.writeTwoLongs(builder, indexId, indexUid), 0);
            }
            return builder.endTable();
        }
    }
}
