/*
 * Declares the ObjectBox database schema for twelve entity types and produces the BoxStoreBuilder
 * that opens a store with it. builder() first calls getModel(), which passes one ModelBuilder
 * through a private helper per entity; each helper declares the entity's id and UID, every
 * property with its type code, flags, id and UID, and any index, then closes it with entityDone().
 * The finished model is serialized to bytes, and builder() then registers the generated EntityInfo
 * singleton for each entity so every model entry is paired with its Java class. ObjectBox matches
 * these ids and UIDs against the schema already stored on disk, so editing one changes how
 * existing data is read.
 */
package com.mj.app.galrotor.common.bean;

import com.mj.app.galrotor.common.bean.im.IMMessage_;
import com.mj.app.galrotor.common.bean.im.MarsImConversation_;
import com.mj.app.galrotor.common.bean.im.MarsMessage_;
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Has only static members and keeps no state, so each call to builder() builds a new model byte
 * array.
 */
public class MyObjectBox {

    /**
     * Each entity() call supplies the generated EntityInfo for one entity declared in getModel(),
     * listed in the same order. An entity added to the model needs its EntityInfo registered here
     * as well.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(LashingMaterialImageDo_.__INSTANCE);
        builder.entity(Friend_.__INSTANCE);
        builder.entity(TaskPackListDetail_.__INSTANCE);
        builder.entity(MarsImConversation_.__INSTANCE);
        builder.entity(VelriVo_.__INSTANCE);
        builder.entity(UserUseTime_.__INSTANCE);
        builder.entity(UserAction_.__INSTANCE);
        builder.entity(RequestBean_.__INSTANCE);
        builder.entity(LashingMaterial_.__INSTANCE);
        builder.entity(IMMessage_.__INSTANCE);
        builder.entity(MarsMessage_.__INSTANCE);
        builder.entity(MarsPhoneNumber_.__INSTANCE);
        return builder;
    }

    /**
     * Serializes the whole schema into the byte form that the BoxStoreBuilder constructor takes.
     * Each of the three last* calls gives the highest entity, index or relation id in use together
     * with its UID, so that new ids can be kept clear of existing ones.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity id 15 is the highest declared one and belongs to MarsImConversation, whose UID is
        // repeated here. The ids in use are 1 to 5, 7, 9 and 11 to 15. Gaps are allowed, but a new
        // entity takes 16 and this line must be updated with it.
        modelBuilder.lastEntityId(15, 1656594999529348043L);
        // Index id 22 is the sendId index of MarsImConversation. Index ids are counted across all
        // entities (IMMessage holds 1 to 3, MarsMessage 11 to 13, TaskPackListDetail 14 to 18), so
        // a new index on any entity takes 23.
        modelBuilder.lastIndexId(22, 3865912808530020827L);
        // No entity declares a relation property, so the last relation id and its UID stay zero.
        modelBuilder.lastRelationId(0, 0L);

        buildEntityLashingMaterialImageDo(modelBuilder);
        buildEntityFriend(modelBuilder);
        buildEntityTaskPackListDetail(modelBuilder);
        buildEntityMarsImConversation(modelBuilder);
        buildEntityVelriVo(modelBuilder);
        buildEntityUserUseTime(modelBuilder);
        buildEntityUserAction(modelBuilder);
        buildEntityRequestBean(modelBuilder);
        buildEntityLashingMaterial(modelBuilder);
        buildEntityIMMessage(modelBuilder);
        buildEntityMarsMessage(modelBuilder);
        buildEntityMarsPhoneNumber(modelBuilder);
        // The byte array holds every entity added above; builder() passes it straight to the
        // BoxStoreBuilder constructor.
        return modelBuilder.build();
    }

    /**
     * Type codes follow ObjectBox's PropertyType: 1 boolean, 5 int, 6 long, 8 double, 9 String, 10
     * Date. Flags follow PropertyFlags and are added together: 1 id, 2 boxed (nullable) Java type,
     * 4 non-null, 8 value index, 32 unique, 128 id the app may assign, 2048 hashed index.
     */
    private static void buildEntityLashingMaterialImageDo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LashingMaterialImageDo");
        // Entity id 14. lastPropertyId must name the highest property id in the entity together
        // with its UID; here that is 15, which is mediaType.
        entityBuilder.id(14, 4113632280017654026L).lastPropertyId(15, 5607114891818905648L);
        // Flag 1 alone makes this a primitive long key. ObjectBox assigns it on put when the value
        // is zero.
        entityBuilder.property("id", 6).id(1, 116545713185447860L)
                .flags(1);
        // Flag 4 marks a non-null primitive long. None of dataId, taskId and materialId is
        // indexed, so queries on them scan the whole entity.
        entityBuilder.property("dataId", 6).id(2, 8420560352666453828L)
                .flags(4);
        entityBuilder.property("taskId", 6).id(3, 1666537895791887934L)
                .flags(4);
        entityBuilder.property("materialId", 6).id(4, 2997891682020744635L)
                .flags(4);
        entityBuilder.property("materialType", 9).id(5, 7457765524623571329L);
        entityBuilder.property("materialName", 9).id(6, 3372811728765351471L);
        entityBuilder.property("norms", 9).id(7, 2474992835050901263L);
        entityBuilder.property("unite", 9).id(8, 2493845633041852580L);
        // 2048 gives path a hashed string index with index id 20. The index is not unique, so
        // several images may share one path.
        entityBuilder.property("path", 9).id(9, 8187181484182640841L)
                .flags(2048)
                .indexId(20, 8471875285097886584L);
        entityBuilder.property("imageRemark", 9).id(10, 7925284375489345752L);
        entityBuilder.property("url", 9).id(11, 747942662807154304L);
        entityBuilder.property("cacheUrl", 9).id(12, 6332692556082603202L);
        entityBuilder.property("tag", 9).id(13, 7164775582645085193L);
        entityBuilder.property("status", 5).id(14, 3345997211305325711L)
                .flags(4);
        entityBuilder.property("mediaType", 5).id(15, 5607114891818905648L)
                .flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Unlike the entities that call entityBuilder.flags(1), Friend sets no entity flags.
     */
    private static void buildEntityFriend(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Friend");
        // Property ids 1 to 30 are contiguous and declared in id order, and initials at 30 closes
        // the range.
        entityBuilder.id(9, 479501722368814449L).lastPropertyId(30, 5727469269270622331L);
        // Primitive long key assigned by ObjectBox. The ints flagged 4 below, such as companyId
        // and status, read as 0 rather than null when unset.
        entityBuilder.property("id", 6).id(1, 5560670599826983408L)
                .flags(1);
        entityBuilder.property("areaCode", 9).id(2, 8429722104287166748L);
        entityBuilder.property("companyId", 5).id(3, 8757731893661101600L)
                .flags(4);
        entityBuilder.property("companyName", 9).id(4, 2420348807285054596L);
        entityBuilder.property("companyRole", 9).id(5, 7131832957593557113L);
        entityBuilder.property("companyRoleDesc", 9).id(6, 6701067415833820371L);
        entityBuilder.property("companyStatus", 5).id(7, 6967255232536650931L)
                .flags(4);
        entityBuilder.property("companyStatusDesc", 9).id(8, 6000810147614643349L);
        // The time fields of Friend (createTime, gmtCreate, gmtModified, updateTime) are Strings,
        // so they sort and compare as text rather than as instants.
        entityBuilder.property("createTime", 9).id(9, 9152263800573709118L);
        entityBuilder.property("departmentId", 5).id(10, 1244575889338151106L)
                .flags(4);
        entityBuilder.property("departmentName", 9).id(11, 7003422155118102938L);
        entityBuilder.property("email", 9).id(12, 1649006745319187319L);
        entityBuilder.property("gmtCreate", 9).id(13, 3141006082449948734L);
        entityBuilder.property("gmtModified", 9).id(14, 4881351332778690258L);
        entityBuilder.property("headImg", 9).id(15, 2919230528756022974L);
        entityBuilder.property("isDeleted", 5).id(16, 470185840760862771L)
                .flags(4);
        entityBuilder.property("jobName", 9).id(17, 3508687464917342480L);
        entityBuilder.property("jobTitle", 9).id(18, 193029849160783826L);
        entityBuilder.property("mobile", 9).id(19, 2799778367550189149L);
        entityBuilder.property("name", 9).id(20, 4283187474238886572L);
        entityBuilder.property("realName", 9).id(21, 3342261065217093822L);
        entityBuilder.property("remark", 9).id(22, 3908662883490406801L);
        entityBuilder.property("status", 5).id(23, 4342578033038350010L)
                .flags(4);
        entityBuilder.property("type", 5).id(24, 6355987577875219899L)
                .flags(4);
        entityBuilder.property("updateTime", 9).id(25, 4187210423907230465L);
        entityBuilder.property("userCreated", 5).id(26, 1598675481296593340L)
                .flags(4);
        // userId is a String even though companyId and departmentId are ints, so lookups by user
        // must pass text.
        entityBuilder.property("userId", 9).id(27, 4050901310177656089L);
        entityBuilder.property("userName", 9).id(28, 8732497221213654783L);
        entityBuilder.property("weixinCode", 9).id(29, 9020969051494431141L);
        entityBuilder.property("initials", 9).id(30, 5727469269270622331L);
        entityBuilder.entityDone();
    }

    private static void buildEntityTaskPackListDetail(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TaskPackListDetail");
        // Properties are not declared in id order: 41 and 44 appear among the low ids, and 45
        // appears after 12. ObjectBox maps properties by id and UID, so the order of declaration
        // does not change stored data. Ids 42, 43 and 46 are unused, and 49 (shippingOrder) is the
        // last id.
        entityBuilder.id(13, 1928262083479915204L).lastPropertyId(49, 5265212416104941532L);
        // Entity flag 1 is EntityFlags.USE_NO_ARG_CONSTRUCTOR, so objects are created with the
        // no-argument constructor when they are read.
        entityBuilder.flags(1);
        // 129 = 1 + 128. The key is a primitive long that the app may set itself before a put,
        // instead of leaving it at zero for ObjectBox to assign.
        entityBuilder.property("id", 6).id(1, 2717581382747063235L)
                .flags(129);
        // 12 = 4 + 8 gives a non-null long with a value index. plDetailId, taskId and plId use
        // index ids 14, 15 and 16, so equality and range lookups on them avoid a full scan.
        entityBuilder.property("plDetailId", 6).id(2, 1095298520281762902L)
                .flags(12)
                .indexId(14, 1001769198408346194L);
        entityBuilder.property("taskId", 6).id(3, 1624244065873516176L)
                .flags(12)
                .indexId(15, 4743747605720585780L);
        entityBuilder.property("taskType", 5).id(4, 9027472094754355087L)
                .flags(4);
        entityBuilder.property("plId", 6).id(5, 5734849429844550389L)
                .flags(12)
                .indexId(16, 2605378698061535976L);
        // 2048 alone gives a hashed, non-unique string index (ids 17 and 18 for shippingMark and
        // shippingMarkGroup), so several rows may carry the same value. A hashed index speeds
        // equality lookups only.
        entityBuilder.property("shippingMark", 9).id(6, 4142385123438573000L)
                .flags(2048)
                .indexId(17, 3217753885707664310L);
        entityBuilder.property("shippingMarkGroup", 9).id(41, 4928364662815473917L)
                .flags(2048)
                .indexId(18, 114061940773822180L);
        entityBuilder.property("signature", 9).id(44, 8789486740118906327L);
        entityBuilder.property("cargoName", 9).id(7, 1095028450153686333L);
        entityBuilder.property("importLength", 5).id(8, 8851972259557561784L)
                .flags(4);
        entityBuilder.property("importWidth", 5).id(9, 8215012928009655646L)
                .flags(4);
        entityBuilder.property("importHeight", 5).id(10, 171074566206786097L)
                .flags(4);
        // Type 8 is double, so volumes and weights keep fractions, while the length, width and
        // height fields are ints.
        entityBuilder.property("importVolume", 8).id(11, 2358675235037485369L)
                .flags(4);
        entityBuilder.property("importWeight", 8).id(12, 292601018650421518L)
                .flags(4);
        entityBuilder.property("realWeight", 8).id(45, 5697878193445847189L)
                .flags(4);
        entityBuilder.property("realLength", 5).id(13, 5864842273501074148L)
                .flags(4);
        entityBuilder.property("realWidth", 5).id(14, 1087978602788159204L)
                .flags(4);
        entityBuilder.property("realHeight", 5).id(15, 3601209863723254256L)
                .flags(4);
        entityBuilder.property("realVolume", 8).id(16, 4318521082880950290L)
                .flags(4);
        entityBuilder.property("status", 5).id(17, 8473718797063160387L)
                .flags(4);
        entityBuilder.property("isLarge", 5).id(18, 2238707043341668384L)
                .flags(4);
        entityBuilder.property("areaName", 9).id(19, 7931133898075522611L);
        entityBuilder.property("areaId", 6).id(20, 9197128837675405236L)
                .flags(4);
        entityBuilder.property("licensePlateNumber", 9).id(21, 8891469218676795933L);
        entityBuilder.property("photoQty", 5).id(22, 7991475564698091928L)
                .flags(4);
        entityBuilder.property("increment", 8).id(23, 185292536758656978L)
                .flags(4);
        entityBuilder.property("increase", 8).id(24, 8607609998685258417L)
                .flags(4);
        entityBuilder.property("description", 9).id(25, 573589528143101349L);
        entityBuilder.property("remark", 9).id(26, 5866224353665980644L);
        entityBuilder.property("packingStyle", 9).id(27, 4250117939259098124L);
        entityBuilder.property("createTimeStamp", 6).id(28, 8945980001881594661L)
                .flags(4);
        entityBuilder.property("creatorName", 9).id(29, 7345499681872246368L);
        entityBuilder.property("updateTimeStamp", 6).id(30, 4463801980324248526L)
                .flags(4);
        entityBuilder.property("updaterName", 9).id(31, 3737129571427959758L);
        entityBuilder.property("measurerName", 9).id(32, 8193900042684625699L);
        entityBuilder.property("measurerId", 6).id(33, 6132560255481577091L)
                .flags(4);
        entityBuilder.property("measureTimeStamp", 6).id(34, 8445554277953234475L)
                .flags(4);
        entityBuilder.property("realCgiFinishTimeStamp", 6).id(35, 4476884286099409828L)
                .flags(4);
        // Type 10 is Date, which ObjectBox stores as epoch milliseconds. realCgiFinishTimeStamp
        // beside it is a plain long.
        entityBuilder.property("realCgiFinishTime", 10).id(36, 919405574056251241L);
        entityBuilder.property("cgiUserName", 9).id(37, 1858750278285690946L);
        entityBuilder.property("cgiUserId", 6).id(38, 6307400578240349354L)
                .flags(4);
        entityBuilder.property("abnormal", 5).id(39, 8934912953422325817L)
                .flags(4);
        entityBuilder.property("approve", 5).id(40, 8791047435780974506L)
                .flags(4);
        entityBuilder.property("supplier", 9).id(47, 8343481494447754273L);
        entityBuilder.property("taskName", 9).id(48, 2470502740045183838L);
        entityBuilder.property("shippingOrder", 9).id(49, 5265212416104941532L);
        entityBuilder.entityDone();
    }

    private static void buildEntityMarsImConversation(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MarsImConversation");
        // Entity id 15 and its UID are the ones named in lastEntityId. Property ids 1 to 22 are
        // contiguous.
        entityBuilder.id(15, 1656594999529348043L).lastPropertyId(22, 325950960760515225L);
        entityBuilder.flags(1);
        // 129 makes a self-assignable primitive key, as in TaskPackListDetail.
        entityBuilder.property("id", 6).id(1, 7006010864567663659L)
                .flags(129);
        // 2080 = 2048 + 32 gives a hashed unique string index, so at most one conversation can
        // hold a given targetId. A put that repeats another object's targetId fails with a unique
        // violation rather than replacing it.
        entityBuilder.property("targetId", 9).id(2, 818131754890588704L)
                .flags(2080)
                .indexId(21, 4387050722013604878L);
        entityBuilder.property("conversationTitle", 9).id(3, 4229525573687966601L);
        entityBuilder.property("conversationType", 5).id(4, 3791710813911243772L)
                .flags(4);
        entityBuilder.property("latestContent", 9).id(5, 8464481715539191413L);
        entityBuilder.property("latestMessageId", 9).id(6, 4881528746708993761L);
        entityBuilder.property("objectName", 9).id(7, 1299087007244892160L);
        entityBuilder.property("receivedTime", 6).id(8, 8337822857540169888L)
                .flags(4);
        entityBuilder.property("mentionedCount", 5).id(9, 6956423868951308139L)
                .flags(4);
        entityBuilder.property("unreadMessageCount", 5).id(10, 5083620088378056413L)
                .flags(4);
        // isTop is a non-null boolean (type 1, flag 4).
        entityBuilder.property("isTop", 1).id(11, 5105980505202526905L)
                .flags(4);
        entityBuilder.property("portraitUrl", 9).id(12, 6568057951811391502L);
        // Hashed, non-unique index with id 22. This is the highest index id, and lastIndexId
        // repeats it.
        entityBuilder.property("sendId", 9).id(13, 8824068359892999589L)
                .flags(2048)
                .indexId(22, 3865912808530020827L);
        entityBuilder.property("sendName", 9).id(14, 3222544134809749600L);
        entityBuilder.property("sendHeadImg", 9).id(15, 4423212656258951668L);
        entityBuilder.property("permission", 5).id(16, 5236608253564280305L)
                .flags(4);
        entityBuilder.property("extra", 9).id(17, 9122820366717180539L);
        entityBuilder.property("sendTime", 6).id(18, 1814056048686268187L)
                .flags(4);
        entityBuilder.property("taskId", 6).id(19, 8039077834231443245L)
                .flags(4);
        entityBuilder.property("taskType", 5).id(20, 5262442383544758506L)
                .flags(4);
        entityBuilder.property("plId", 6).id(21, 6002393546513245093L)
                .flags(4);
        // belongUid has no index, so filtering conversations by it scans every row.
        entityBuilder.property("belongUid", 9).id(22, 325950960760515225L);
        entityBuilder.entityDone();
    }

    private static void buildEntityVelriVo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VelriVo");
        // Property ids 2, 10, 15 and 19 are unused. lastPropertyId 20 names dataTimeStamp, which
        // is declared near the end rather than in id order.
        entityBuilder.id(12, 3074406426137428263L).lastPropertyId(20, 3532185830731583651L);
        entityBuilder.flags(1);
        // The key of VelriVo is localId (flag 1, property id 17). The field named id is an
        // ordinary non-null long with no index and does not identify the object.
        entityBuilder.property("localId", 6).id(17, 8034811793915491867L)
                .flags(1);
        entityBuilder.property("id", 6).id(1, 1660754426966412580L)
                .flags(4);
        entityBuilder.property("data", 9).id(3, 230512562531110760L);
        entityBuilder.property("frontCover", 9).id(4, 396970085916342493L);
        entityBuilder.property("originPath", 9).id(5, 9212723103262967053L);
        entityBuilder.property("taskId", 6).id(6, 1988014750682550378L)
                .flags(4);
        entityBuilder.property("taskType", 5).id(7, 5707034973410468730L)
                .flags(4);
        entityBuilder.property("plId", 6).id(8, 9145646484819247351L)
                .flags(4);
        entityBuilder.property("mediaType", 5).id(9, 6030239778995421833L)
                .flags(4);
        // fullPath has id 18 but is declared between ids 9 and 11. Only its id and UID tie it to
        // stored data.
        entityBuilder.property("fullPath", 9).id(18, 147490862825250515L);
        entityBuilder.property("fileName", 9).id(11, 4599674359176885658L);
        entityBuilder.property("isDir", 1).id(12, 3480702599392376479L)
                .flags(4);
        entityBuilder.property("remark", 9).id(13, 7257607760383737324L);
        entityBuilder.property("status", 5).id(14, 1802954842207299784L)
                .flags(4);
        entityBuilder.property("dataTimeStamp", 6).id(20, 3532185830731583651L)
                .flags(4);
        // isDeleted is a non-null boolean here, while Friend stores an int isDeleted.
        entityBuilder.property("isDeleted", 1).id(16, 3503172088928767733L)
                .flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityUserUseTime(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserUseTime");
        // Property ids 5 and 16 are unused, and userName at 17 is the last id.
        entityBuilder.id(4, 7287370438121383968L).lastPropertyId(17, 5229771276132795949L);
        entityBuilder.flags(1);
        // 3 = 1 + 2 makes the key a boxed Long assigned by ObjectBox, so the field can hold null
        // before the first put.
        entityBuilder.property("id", 6).id(1, 4174968286616084913L)
                .flags(3);
        // key has a hashed, non-unique index (id 4), so duplicate keys are stored and a lookup by
        // key can return several rows.
        entityBuilder.property("key", 9).id(2, 1308675833681041654L)
                .flags(2048)
                .indexId(4, 3091255555004730419L);
        // Flag 2 alone gives a boxed Long with no non-null rule, so startTime, endTime and
        // versionCode may be stored as null.
        entityBuilder.property("startTime", 6).id(3, 1887977321641628457L)
                .flags(2);
        entityBuilder.property("endTime", 6).id(4, 2580396659796097857L)
                .flags(2);
        entityBuilder.property("deviceName", 9).id(7, 3328375380496955817L);
        entityBuilder.property("deviceId", 9).id(15, 9038284024024376276L);
        entityBuilder.property("language", 9).id(8, 3930742531733601830L);
        entityBuilder.property("osName", 9).id(9, 8032438520389786567L);
        // osVersion is a non-null int, while versionName and the other device fields are Strings.
        entityBuilder.property("osVersion", 5).id(10, 6741788651805516598L)
                .flags(4);
        entityBuilder.property("location", 9).id(11, 4596021800286026586L);
        entityBuilder.property("userId", 9).id(14, 4903881140475543413L);
        entityBuilder.property("userName", 9).id(17, 5229771276132795949L);
        entityBuilder.property("versionName", 9).id(12, 6183992325058013446L);
        entityBuilder.property("versionCode", 6).id(13, 8683478373150837502L)
                .flags(2);
        entityBuilder.property("description", 9).id(6, 6967629186651634389L);
        entityBuilder.entityDone();
    }

    private static void buildEntityUserAction(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserAction");
        // No entity flags are set. Property ids 5 to 13 are unused, and ids 15 to 19 are declared
        // among the lower ones, with userName at 19 as the last id.
        entityBuilder.id(3, 6029644601969881501L).lastPropertyId(19, 7644646298122229862L);
        entityBuilder.property("id", 6).id(1, 2342081335600708763L)
                .flags(3);
        // Hashed, non-unique index (id 5) on key, the same as the key field of UserUseTime.
        entityBuilder.property("key", 9).id(15, 1198458741885133756L)
                .flags(2048)
                .indexId(5, 1308898206127417402L);
        entityBuilder.property("actionType", 5).id(2, 8900529893168206770L)
                .flags(4);
        entityBuilder.property("userId", 9).id(17, 4685200398100749646L);
        entityBuilder.property("userName", 9).id(19, 7644646298122229862L);
        entityBuilder.property("actionTime", 6).id(18, 1026896856345021624L)
                .flags(2);
        entityBuilder.property("actionName", 9).id(3, 7362211893884068499L);
        entityBuilder.property("taskType", 5).id(4, 1973210103157093813L)
                .flags(4);
        entityBuilder.property("path", 9).id(16, 4797302045192195710L);
        entityBuilder.property("description", 9).id(14, 5088036357418945493L);
        entityBuilder.entityDone();
    }

    private static void buildEntityRequestBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RequestBean");
        // Property ids 5, 10 and 15 are unused, and fileType at 18 is the last id.
        entityBuilder.id(1, 4672006380573285099L).lastPropertyId(18, 5483807422260652635L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2787008914297195566L)
                .flags(3);
        entityBuilder.property("url", 9).id(2, 2471068323829816469L);
        entityBuilder.property("params", 9).id(12, 338021405457891810L);
        // status and type are boxed Longs (type 6, flag 2) and may be null. The ints requestType,
        // taskType and fileType below are non-null and default to 0.
        entityBuilder.property("status", 6).id(4, 3251139753510323358L)
                .flags(2);
        entityBuilder.property("type", 6).id(16, 6684490404453406737L)
                .flags(2);
        // pending is a non-null boolean with no index, so finding pending requests scans every
        // RequestBean.
        entityBuilder.property("pending", 1).id(17, 333289246329478670L)
                .flags(4);
        entityBuilder.property("path", 9).id(9, 245833024982745014L);
        entityBuilder.property("data", 9).id(3, 8066963734008879893L);
        entityBuilder.property("frontCoverData", 9).id(13, 6480255451008131857L);
        entityBuilder.property("frontCoverPath", 9).id(14, 2699258967407833134L);
        entityBuilder.property("fileType", 5).id(18, 5483807422260652635L)
                .flags(4);
        entityBuilder.property("requestType", 5).id(11, 3604051914017277394L)
                .flags(4);
        entityBuilder.property("taskType", 5).id(6, 6898796615407634785L)
                .flags(4);
        // taskId is a nullable Long here, while createTime is a primitive long.
        entityBuilder.property("taskId", 6).id(7, 58180553626417272L)
                .flags(2);
        entityBuilder.property("createTime", 6).id(8, 8857480658004917690L)
                .flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityLashingMaterial(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LashingMaterial");
        // Entity id 5 with no entity flags. Property ids 5 and 6 are unused, and materialId at 8
        // is the last id.
        entityBuilder.id(5, 1603211551971450305L).lastPropertyId(8, 8998172462276121803L);
        // 10 = 2 + 8 gives a nullable Long with a value index (index id 6). Despite its name, this
        // property is not the key.
        entityBuilder.property("id", 6).id(1, 9095813958159791806L)
                .flags(10)
                .indexId(6, 8656618851839890648L);
        // 3 = 1 + 2 makes materialId the key, a boxed Long assigned by ObjectBox. Box.get()
        // therefore takes a materialId, not the value of the id field.
        entityBuilder.property("materialId", 6).id(8, 8998172462276121803L)
                .flags(3);
        entityBuilder.property("sn", 5).id(2, 3778996562763618975L)
                .flags(4);
        entityBuilder.property("materialType", 9).id(3, 3785581251230675865L);
        entityBuilder.property("materialName", 9).id(4, 695066719948207333L);
        entityBuilder.property("unite", 9).id(7, 482411751435745403L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMMessage(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMMessage");
        // Property ids 1 to 18 are contiguous and declared in id order.
        entityBuilder.id(2, 597016068234492946L).lastPropertyId(18, 2357413270519536406L);
        entityBuilder.flags(1);
        // 131 = 1 + 2 + 128 makes messageId the key: a boxed Long that the app may assign itself.
        // A put with a messageId that is already stored overwrites that message.
        entityBuilder.property("messageId", 6).id(1, 230078712561413299L)
                .flags(131);
        // 2080 gives uId a hashed unique index, so two messages cannot share a uId even when their
        // messageIds differ. Such a put fails.
        entityBuilder.property("uId", 9).id(2, 6443517339289532526L)
                .flags(2080)
                .indexId(1, 345707431043673408L);
        // targetId and sendId use hashed, non-unique indexes (ids 2 and 3) for equality lookups by
        // conversation or sender.
        entityBuilder.property("targetId", 9).id(3, 6708040075214596653L)
                .flags(2048)
                .indexId(2, 6693513757404242418L);
        entityBuilder.property("conversationType", 5).id(4, 2535147314888930134L)
                .flags(4);
        entityBuilder.property("content", 9).id(5, 8113851055274777351L);
        entityBuilder.property("objectName", 9).id(6, 6105498192220933522L);
        entityBuilder.property("messageType", 5).id(7, 2449445459653525735L)
                .flags(4);
        entityBuilder.property("sendId", 9).id(8, 7599486589247618799L)
                .flags(2048)
                .indexId(3, 3193948552645880721L);
        entityBuilder.property("sendName", 9).id(9, 8112154564286406334L);
        entityBuilder.property("sendHeadImg", 9).id(10, 2410149316346497154L);
        entityBuilder.property("permission", 5).id(11, 2730109876427680159L)
                .flags(4);
        entityBuilder.property("extra", 9).id(12, 6110416646499085883L);
        // sentTime, direction, isRead and status are boxed (flag 2) and may be null.
        // conversationType, messageType and permission are non-null ints.
        entityBuilder.property("sentTime", 6).id(13, 3222519215371677272L)
                .flags(2);
        entityBuilder.property("direction", 1).id(14, 5880577383503767277L)
                .flags(2);
        entityBuilder.property("isRead", 1).id(15, 7496587073540348429L)
                .flags(2);
        entityBuilder.property("status", 5).id(16, 2111752131359928410L)
                .flags(2);
        entityBuilder.property("cache", 9).id(17, 2621968061599360130L);
        entityBuilder.property("belongUid", 9).id(18, 2357413270519536406L);
        entityBuilder.entityDone();
    }

    private static void buildEntityMarsMessage(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MarsMessage");
        // Same layout as IMMessage, except that the key is a separate id property and there is one
        // more property, so the last id is 19. Its indexes are 11 to 13.
        entityBuilder.id(11, 7480100983730195246L).lastPropertyId(19, 3088358084648303130L);
        entityBuilder.flags(1);
        // 131 makes a self-assignable boxed Long key.
        entityBuilder.property("id", 6).id(1, 3799726973185844105L)
                .flags(131);
        // Hashed unique index (id 11). A put that repeats another message's uId fails.
        entityBuilder.property("uId", 9).id(2, 5988861418028333990L)
                .flags(2080)
                .indexId(11, 8133719389701162315L);
        // messageId here is a nullable Integer (type 5, flag 2) with no index, and it is not the
        // key.
        entityBuilder.property("messageId", 5).id(3, 2078955726886259848L)
                .flags(2);
        entityBuilder.property("targetId", 9).id(4, 7671805754658626164L)
                .flags(2048)
                .indexId(12, 7368532635152526394L);
        entityBuilder.property("conversationType", 5).id(5, 1101386329774507814L)
                .flags(4);
        entityBuilder.property("content", 9).id(6, 8742450039523910038L);
        entityBuilder.property("objectName", 9).id(7, 9189003281485017397L);
        // messageType is a nullable Long here, where IMMessage stores a non-null int.
        entityBuilder.property("messageType", 6).id(8, 6938532530374702210L)
                .flags(2);
        entityBuilder.property("sendId", 9).id(9, 2281944636161778035L)
                .flags(2048)
                .indexId(13, 6919908647116082110L);
        entityBuilder.property("sendName", 9).id(10, 6504760843471125311L);
        entityBuilder.property("sendHeadImg", 9).id(11, 376307713712886106L);
        entityBuilder.property("permission", 5).id(12, 5653474696387907892L)
                .flags(4);
        entityBuilder.property("extra", 9).id(13, 7903748802403660596L);
        entityBuilder.property("sentTime", 6).id(14, 7570630203040601644L)
                .flags(2);
        entityBuilder.property("direction", 1).id(15, 1845514744826735250L)
                .flags(2);
        entityBuilder.property("isRead", 1).id(16, 7316109905167334415L)
                .flags(2);
        entityBuilder.property("status", 5).id(17, 7210272832824948967L)
                .flags(2);
        entityBuilder.property("cache", 9).id(18, 3206534012487730779L);
        entityBuilder.property("belongUid", 9).id(19, 3088358084648303130L);
        entityBuilder.entityDone();
    }

    private static void buildEntityMarsPhoneNumber(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MarsPhoneNumber");
        // Entity id 7. Property ids 1 to 6 are contiguous, and dataTime at 6 is the last id.
        entityBuilder.id(7, 5498011282149333993L).lastPropertyId(6, 932769821410185949L);
        entityBuilder.flags(1);
        // 131 makes a boxed Long key that the app may assign itself.
        entityBuilder.property("id", 6).id(1, 5524207221232352000L)
                .flags(131);
        entityBuilder.property("countryCode", 9).id(2, 3516704950419600132L);
        entityBuilder.property("name", 9).id(3, 8921945250812727175L);
        entityBuilder.property("number", 9).id(4, 7923783347486103131L);
        entityBuilder.property("type", 5).id(5, 2534941617319923274L)
                .flags(4);
        // dataTime is a nullable Long, while type above is a non-null int.
        entityBuilder.property("dataTime", 6).id(6, 932769821410185949L)
                .flags(2);
        entityBuilder.entityDone();
    }
}
