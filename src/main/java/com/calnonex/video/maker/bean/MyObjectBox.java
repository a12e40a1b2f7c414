/*
 * Assembles a binary schema for six entities and hands it to a ModelBuilder along with their
 * entity-info singletons. getModel creates one ModelCreator and seeds its last entity, index and
 * relation id/uid pairs. It then runs the six buildEntity methods. Each one opens an
 * EntityBuilder, records last-property and last-index pairs and a version, adds its properties
 * with an id and uid each, and closes the entity. getModel then writes the collected entities and
 * a root table into the creator's builder and returns the bytes, and builder() is the public entry
 * point that calls it.
 */
package com.calnonex.video.maker.bean;

import unnamed.BuilderUtils;
import unnamed.ModelBuilder;
import unnamed.ModelCreator;

public class MyObjectBox {

    /**
     * Property ids restart at 1 in each entity, as DBLongCache shows, while the uids differ from
     * entity to entity. Every property follows the same call order: property(name, code),
     * setId(id, uid), finish(), then the flags assignment.
     */
    private static void buildEntityDBFloatCache(ModelCreator modelCreator) {
        // The EntityBuilder is an inner instance bound to modelCreator and this method returns
        // nothing, so the entity's only outlet is that shared creator, whose entities getModel
        // writes afterwards.
        ModelCreator.EntityBuilder entityBuilder = modelCreator.new EntityBuilder("DBFloatCache");
        // These calls record the entity's own id and uid, its last property's id and uid, and
        // its flags.
        entityBuilder.setLastProperty(1, 6670487799490787984L);
        entityBuilder.setLastIndex(3, 5808951299327962993L);
        entityBuilder.setVersion(1);

        ModelCreator.PropertyBuilder __id = entityBuilder.property("id", 6);
        __id.setId(1, 6231639823216545424L);
        __id.finish();
        __id.flags = 1;

        ModelCreator.PropertyBuilder __key = entityBuilder.property("key", 9);
        __key.setId(2, 2328283694667001407L);
        __key.finish();
        __key.flags = 2080;
        // Index ids are numbered across the whole model, not per entity: the key properties of the
        // three cache entities take 1, 2 and 3 in turn. getModel's lastIndexId of 3 with uid
        // 1807746253064378440 matches the third one, in DBStringCache.
        __key.setIndexId(1, 5632057337466734935L);

        ModelCreator.PropertyBuilder __value = entityBuilder.property("value", 7);
        __value.setId(3, 5808951299327962993L);
        __value.finish();
        __value.flags = 4;

        // Closes the entity after its last property; the next buildEntity call starts a fresh
        // EntityBuilder on the same creator.
        entityBuilder.finish();
    }

    /**
     * Same layout as DBFloatCache, differing in the uids, index id 2 on key, and the type code
     * passed for value (6 here, 7 there).
     */
    private static void buildEntityDBLongCache(ModelCreator modelCreator) {
        ModelCreator.EntityBuilder entityBuilder = modelCreator.new EntityBuilder("DBLongCache");
        entityBuilder.setLastProperty(2, 2946680102342484495L);
        entityBuilder.setLastIndex(3, 6123957330258497036L);
        entityBuilder.setVersion(1);

        ModelCreator.PropertyBuilder __id = entityBuilder.property("id", 6);
        __id.setId(1, 2319796594445871915L);
        __id.finish();
        __id.flags = 1;

        ModelCreator.PropertyBuilder __key = entityBuilder.property("key", 9);
        __key.setId(2, 5796965819764727821L);
        __key.finish();
        __key.flags = 2080;
        __key.setIndexId(2, 169373739420943821L);

        ModelCreator.PropertyBuilder __value = entityBuilder.property("value", 6);
        __value.setId(3, 6123957330258497036L);
        __value.finish();
        __value.flags = 4;

        entityBuilder.finish();
    }

    /**
     * Same layout again, with index id 3 on key, and value passed the same type code as key (9).
     */
    private static void buildEntityDBStringCache(ModelCreator modelCreator) {
        ModelCreator.EntityBuilder entityBuilder = modelCreator.new EntityBuilder("DBStringCache");
        entityBuilder.setLastProperty(3, 6057638509789002896L);
        entityBuilder.setLastIndex(3, 4754235206102476654L);
        entityBuilder.setVersion(1);

        ModelCreator.PropertyBuilder __id = entityBuilder.property("id", 6);
        __id.setId(1, 8147189017148830460L);
        __id.finish();
        __id.flags = 1;

        ModelCreator.PropertyBuilder __key = entityBuilder.property("key", 9);
        __key.setId(2, 6718322100952471413L);
        __key.finish();
        __key.flags = 2080;
        __key.setIndexId(3, 1807746253064378440L);

        ModelCreator.PropertyBuilder __value = entityBuilder.property("value", 9);
        __value.setId(3, 4754235206102476654L);

        entityBuilder.finish();
    }

    /**
     * HomeDataResult's properties id, code, msg and items take ids 1 to 4 in declaration order;
     * code is passed type code 5, the same code UploadVideoInfo uses for uploadState.
     */
    private static void buildEntityHomeDataResult(ModelCreator modelCreator) {
        ModelCreator.EntityBuilder entityBuilder = modelCreator.new EntityBuilder("HomeDataResult");
        entityBuilder.setLastProperty(7, 8004070007238783762L);
        entityBuilder.setLastIndex(4, 8531467697102090776L);
        entityBuilder.setVersion(1);

        ModelCreator.PropertyBuilder __id = entityBuilder.property("id", 6);
        __id.setId(1, 7430791846330877004L);
        __id.finish();
        __id.flags = 1;

        ModelCreator.PropertyBuilder __code = entityBuilder.property("code", 5);
        __code.setId(2, 4687680043851254184L);
        __code.finish();
        __code.flags = 4;

        ModelCreator.PropertyBuilder __msg = entityBuilder.property("msg", 9);
        __msg.setId(3, 687000703141450542L);

        ModelCreator.PropertyBuilder __items = entityBuilder.property("items", 9);
        __items.setId(4, 8531467697102090776L);

        entityBuilder.finish();
    }

    /**
     * LikeVideoUid holds id plus two properties passed type code 9, with ids 1 to 3.
     */
    private static void buildEntityLikeVideoUid(ModelCreator modelCreator) {
        ModelCreator.EntityBuilder entityBuilder = modelCreator.new EntityBuilder("LikeVideoUid");
        entityBuilder.setLastProperty(9, 329808024532027241L);
        entityBuilder.setLastIndex(3, 4517832615166686808L);
        entityBuilder.setVersion(1);

        ModelCreator.PropertyBuilder __id = entityBuilder.property("id", 6);
        __id.setId(1, 8551940249117203991L);
        __id.finish();
        __id.flags = 1;

        ModelCreator.PropertyBuilder __videoUid = entityBuilder.property("videoUid", 9);
        __videoUid.setId(2, 1524785987134568986L);

        ModelCreator.PropertyBuilder __userId = entityBuilder.property("userId", 9);
        __userId.setId(3, 4517832615166686808L);

        entityBuilder.finish();
    }

    /**
     * Property ids here are not in declaration order: videoInfo is added last but gets id 5, while
     * videoFilePath, pickImgPath and loginUserId take 6, 7 and 8. UploadVideoInfo_ repeats exactly
     * these ids, so the two files have to be changed together.
     */
    private static void buildEntityUploadVideoInfo(ModelCreator modelCreator) {
        ModelCreator.EntityBuilder entityBuilder = modelCreator.new EntityBuilder("UploadVideoInfo");
        entityBuilder.setLastProperty(10, 5412383401444512584L);
        entityBuilder.setLastIndex(8, 5370234284113386894L);
        entityBuilder.setVersion(1);

        ModelCreator.PropertyBuilder __id = entityBuilder.property("id", 6);
        __id.setId(1, 763714873995462946L);
        __id.finish();
        __id.flags = 1;

        ModelCreator.PropertyBuilder __uploadState = entityBuilder.property("uploadState", 5);
        __uploadState.setId(2, 327471622361539707L);
        __uploadState.finish();
        __uploadState.flags = 4;

        ModelCreator.PropertyBuilder __publishVideoUrl = entityBuilder.property("publishVideoUrl", 9);
        __publishVideoUrl.setId(3, 4267602550513422647L);

        ModelCreator.PropertyBuilder __publiseImgUrl = entityBuilder.property("publiseImgUrl", 9);
        __publiseImgUrl.setId(4, 6403696312682210105L);

        ModelCreator.PropertyBuilder __videoFilePath = entityBuilder.property("videoFilePath", 9);
        __videoFilePath.setId(6, 6268365895489697648L);

        ModelCreator.PropertyBuilder __pickImgPath = entityBuilder.property("pickImgPath", 9);
        __pickImgPath.setId(7, 3444853535753055670L);

        ModelCreator.PropertyBuilder __loginUserId = entityBuilder.property("loginUserId", 9);
        __loginUserId.setId(8, 5370234284113386894L);

        ModelCreator.PropertyBuilder __videoInfo = entityBuilder.property("videoInfo", 9);
        __videoInfo.setId(5, 5183796234817177992L);

        entityBuilder.finish();
    }

    /**
     * Builds the model bytes first, then registers the six EntityInfo singletons in the same order
     * as the buildEntity calls in getModel; keep both lists in step when adding or removing an
     * entity.
     */
    public static ModelBuilder builder() {
        ModelBuilder modelBuilder = new ModelBuilder(getModel());
        modelBuilder.entityInfos.add(DBFloatCache_.__INSTANCE);
        modelBuilder.entityInfos.add(DBLongCache_.__INSTANCE);
        modelBuilder.entityInfos.add(DBStringCache_.__INSTANCE);
        modelBuilder.entityInfos.add(HomeDataResult_.__INSTANCE);
        modelBuilder.entityInfos.add(LikeVideoUid_.__INSTANCE);
        modelBuilder.entityInfos.add(UploadVideoInfo_.__INSTANCE);
        return modelBuilder;
    }

    /**
     * Each call builds a new ModelCreator, so nothing is shared between calls; the result is a
     * byte array sized to the written data.
     */
    private static byte[] getModel() {
        ModelCreator modelCreator = new ModelCreator();
        // Seeds the model-wide high-water pairs: entity id 10, index id 3 (matching
        // DBStringCache's key index), and 0/0 for relations, since none of the six entities
        // declares one.
        modelCreator.lastEntityId = 10;
        modelCreator.lastEntityUid = 5412383401444512584L;
        modelCreator.lastIndexId = 3;
        modelCreator.lastIndexUid = 1807746253064378440L;
        modelCreator.lastRelationId = 0;
        modelCreator.lastRelationUid = 0;

        // All six must run before writeEntities below, which reads modelCreator.entities as filled
        // by these builders.
        buildEntityDBFloatCache(modelCreator);
        buildEntityDBLongCache(modelCreator);
        buildEntityDBStringCache(modelCreator);
        buildEntityHomeDataResult(modelCreator);
        buildEntityLikeVideoUid(modelCreator);
        buildEntityUploadVideoInfo(modelCreator);

        // The name string and the entity list are written before startTable, so only their offsets
        // are added inside the root table.
        int nameOffset = modelCreator.builder.createString("default");
        int modelEntitiesOffset = modelCreator.writeEntities(modelCreator.entities);
        // startTable(8) sizes the root table for slots 0 to 7; the calls below fill slots 0 to 5
        // and 7, leaving slot 6 unset.
        modelCreator.builder.startTable(8);
        modelCreator.builder.addOffset(1, nameOffset, 0);
        modelCreator.builder.addShort(0, (short) 2, 0);
        modelCreator.builder.addLong(2, 1L, 0L);
        modelCreator.builder.addOffset(3, modelEntitiesOffset, 0);
        // Each last-id pair is written as a struct of two longs and attached only when its id is
        // non-null; the relation pair goes in slot 7 with both values 0.
        Integer id = modelCreator.lastEntityId;
        if (id != null) {
            int offset = BuilderUtils.writeTwoLongs(modelCreator.builder, id, modelCreator.lastEntityUid);
            modelCreator.builder.addStruct(4, offset, 0);
        }
        Integer indexId = modelCreator.lastIndexId;
        if (indexId != null) {
            int offset = BuilderUtils.writeTwoLongs(modelCreator.builder, indexId, modelCreator.lastIndexUid);
            modelCreator.builder.addStruct(5, offset, 0);
        }
        Integer relationId = modelCreator.lastRelationId;
        if (relationId != null) {
            int offset = BuilderUtils.writeTwoLongs(modelCreator.builder, relationId, modelCreator.lastRelationUid);
            modelCreator.builder.addStruct(7, offset, 0);
        }
        // The root table is closed before finish(root) records it; sizedByteArray then copies the
        // written data.
        int root = modelCreator.builder.endTable();
        modelCreator.builder.finish(root);
        return modelCreator.builder.sizedByteArray();
    }
}
