/*
 * Writes Friend entities into an ObjectBox store, using the numeric property ids that Friend_
 * supplies. put streams every property of an entity to the native cursor through a fixed series of
 * collect calls, then stores the assigned id back on the entity. Strings go in batches of four and
 * the numeric values in one mixed batch. A final call carries the object key and completes the
 * write. Factory lets the store create a cursor for each transaction.
 */
package com.mj.app.galrotor.common.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "Friend".
 */
public final class FriendCursor extends Cursor<Friend> {
    /**
     * Shared id reader from Friend_. getId delegates to it, and it returns entity.getId(), the
     * same value put passes as the key.
     */
    private final static Friend_.FriendIdGetter ID_GETTER = Friend_.__ID_GETTER;

    /**
     * Property ids are cached once from Friend_ so that each put avoids the lookups. Each matches
     * the second number in that property's Property constructor; for example, areaCode is 2 and
     * initials is 30.
     */
    private final static int __ID_areaCode = Friend_.areaCode.id;
    private final static int __ID_companyId = Friend_.companyId.id;
    private final static int __ID_companyName = Friend_.companyName.id;
    private final static int __ID_companyRole = Friend_.companyRole.id;
    private final static int __ID_companyRoleDesc = Friend_.companyRoleDesc.id;
    private final static int __ID_companyStatus = Friend_.companyStatus.id;
    private final static int __ID_companyStatusDesc = Friend_.companyStatusDesc.id;
    private final static int __ID_createTime = Friend_.createTime.id;
    private final static int __ID_departmentId = Friend_.departmentId.id;
    private final static int __ID_departmentName = Friend_.departmentName.id;
    private final static int __ID_email = Friend_.email.id;
    private final static int __ID_gmtCreate = Friend_.gmtCreate.id;
    private final static int __ID_gmtModified = Friend_.gmtModified.id;
    private final static int __ID_headImg = Friend_.headImg.id;
    private final static int __ID_isDeleted = Friend_.isDeleted.id;
    private final static int __ID_jobName = Friend_.jobName.id;
    private final static int __ID_jobTitle = Friend_.jobTitle.id;
    private final static int __ID_mobile = Friend_.mobile.id;
    private final static int __ID_name = Friend_.name.id;
    private final static int __ID_realName = Friend_.realName.id;
    private final static int __ID_remark = Friend_.remark.id;
    private final static int __ID_status = Friend_.status.id;
    private final static int __ID_type = Friend_.type.id;
    private final static int __ID_updateTime = Friend_.updateTime.id;
    private final static int __ID_userCreated = Friend_.userCreated.id;
    private final static int __ID_userId = Friend_.userId.id;
    private final static int __ID_userName = Friend_.userName.id;
    private final static int __ID_weixinCode = Friend_.weixinCode.id;
    private final static int __ID_initials = Friend_.initials.id;

    /**
     * Binds a native cursor handle to its transaction and store. The base class receives the
     * shared Friend_ instance as its entity info.
     */
    public FriendCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Friend_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Friend entity) {
        return ID_GETTER.getId(entity);
    }

    /** Fills object ID after successfully putting to DB. */
    @Override
    public final long put(Friend entity) {
        // A null string gets property id 0, which leaves its slot empty so the property is not
        // written. The same pattern guards every string below.
        String areaCode = entity.getAreaCode();
        int __id1 = areaCode != null ? __ID_areaCode : 0;
        String companyName = entity.getCompanyName();
        int __id3 = companyName != null ? __ID_companyName : 0;
        String companyRole = entity.getCompanyRole();
        int __id4 = companyRole != null ? __ID_companyRole : 0;
        String companyRoleDesc = entity.getCompanyRoleDesc();
        int __id5 = companyRoleDesc != null ? __ID_companyRoleDesc : 0;
        // PUT_FLAG_FIRST opens the multi-call write. Key 0 is passed here because only the
        // completing call carries the real key.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, areaCode,
                __id3, companyName,
                __id4, companyRole,
                __id5, companyRoleDesc);

        String companyStatusDesc = entity.getCompanyStatusDesc();
        int __id7 = companyStatusDesc != null ? __ID_companyStatusDesc : 0;
        String createTime = entity.getCreateTime();
        int __id9 = createTime != null ? __ID_createTime : 0;
        String departmentName = entity.getDepartmentName();
        int __id11 = departmentName != null ? __ID_departmentName : 0;
        String email = entity.getEmail();
        int __id12 = email != null ? __ID_email : 0;
        // Flags 0 mark a middle call, which adds four more strings to the same pending write
        // opened above.
        collect400000(cursor, 0, 0,
                __id7, companyStatusDesc,
                __id9, createTime,
                __id11, departmentName,
                __id12, email);

        String gmtCreate = entity.getGmtCreate();
        int __id13 = gmtCreate != null ? __ID_gmtCreate : 0;
        String gmtModified = entity.getGmtModified();
        int __id14 = gmtModified != null ? __ID_gmtModified : 0;
        String headImg = entity.getHeadImg();
        int __id15 = headImg != null ? __ID_headImg : 0;
        String jobName = entity.getJobName();
        int __id17 = jobName != null ? __ID_jobName : 0;
        collect400000(cursor, 0, 0,
                __id13, gmtCreate,
                __id14, gmtModified,
                __id15, headImg,
                __id17, jobName);

        String jobTitle = entity.getJobTitle();
        int __id18 = jobTitle != null ? __ID_jobTitle : 0;
        String mobile = entity.getMobile();
        int __id19 = mobile != null ? __ID_mobile : 0;
        String name = entity.getName();
        int __id20 = name != null ? __ID_name : 0;
        String realName = entity.getRealName();
        int __id21 = realName != null ? __ID_realName : 0;
        collect400000(cursor, 0, 0,
                __id18, jobTitle,
                __id19, mobile,
                __id20, name,
                __id21, realName);

        String remark = entity.getRemark();
        int __id22 = remark != null ? __ID_remark : 0;
        String updateTime = entity.getUpdateTime();
        int __id25 = updateTime != null ? __ID_updateTime : 0;
        String userId = entity.getUserId();
        int __id27 = userId != null ? __ID_userId : 0;
        String userName = entity.getUserName();
        int __id28 = userName != null ? __ID_userName : 0;
        collect400000(cursor, 0, 0,
                __id22, remark,
                __id25, updateTime,
                __id27, userId,
                __id28, userName);

        String weixinCode = entity.getWeixinCode();
        int __id29 = weixinCode != null ? __ID_weixinCode : 0;
        String initials = entity.getInitials();
        int __id30 = initials != null ? __ID_initials : 0;
        // collect313311 takes three strings, one byte array, three longs, three ints, one float
        // and one double. Here two strings fill the first slots, and the third string and the byte
        // array are empty. companyId, companyStatus and departmentId take the long slots, and
        // isDeleted, status and type take the int slots. The float and double pairs are zero, so
        // they are unused.
        collect313311(cursor, 0, 0,
                __id29, weixinCode,
                __id30, initials,
                0, null, 0, null,
                __ID_companyId, entity.getCompanyId(),
                __ID_companyStatus, entity.getCompanyStatus(),
                __ID_departmentId, entity.getDepartmentId(),
                __ID_isDeleted, entity.isDeleted(),
                __ID_status, entity.getStatus(),
                __ID_type, entity.getType(),
                0, 0,
                0, 0);

        // The last call carries the entity's current id as the key, together with
        // PUT_FLAG_COMPLETE and the remaining value userCreated. It returns the id the store used,
        // which is newly assigned when the key is 0.
        long __assignedId = collect004000(cursor, entity.getId(),
                PUT_FLAG_COMPLETE, __ID_userCreated, entity.getUserCreated(), 0, 0, 0, 0,
                0, 0);
        // Writing the id back lets a later put of the same object update its record instead of
        // inserting another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Exposed as Friend_.__CURSOR_FACTORY. The store calls it to wrap each transaction's cursor
     * handle in a FriendCursor.
     */
    public static final class Factory implements CursorFactory<Friend> {
        @Override
        public Cursor<Friend> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new FriendCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
