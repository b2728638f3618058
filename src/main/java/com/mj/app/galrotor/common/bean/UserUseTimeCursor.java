/*
 * Writes UserUseTime objects into the ObjectBox store and reads their ids. The property ids it
 * sends come from UserUseTime_, so the two classes must agree. Put reads every field of the
 * entity, passes the values to the native store in three collect calls, and writes the assigned id
 * back into the entity. The nested Factory lets UserUseTime_ give the store a way to build this
 * cursor for a transaction.
 */
package com.mj.app.galrotor.common.bean;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for "UserUseTime".
 */
public final class UserUseTimeCursor extends Cursor<UserUseTime> {
    /**
     * Shared with UserUseTime_; it turns a null id into 0.
     */
    private final static UserUseTime_.UserUseTimeIdGetter ID_GETTER = UserUseTime_.__ID_GETTER;

    /**
     * Model property ids, not array positions: key is 2 and deviceId is 15, as set in the Property
     * objects of UserUseTime_.
     */
    private final static int __ID_key = UserUseTime_.key.id;
    private final static int __ID_startTime = UserUseTime_.startTime.id;
    private final static int __ID_endTime = UserUseTime_.endTime.id;
    private final static int __ID_deviceName = UserUseTime_.deviceName.id;
    private final static int __ID_deviceId = UserUseTime_.deviceId.id;
    private final static int __ID_language = UserUseTime_.language.id;
    private final static int __ID_osName = UserUseTime_.osName.id;
    private final static int __ID_osVersion = UserUseTime_.osVersion.id;
    private final static int __ID_location = UserUseTime_.location.id;
    private final static int __ID_userId = UserUseTime_.userId.id;
    private final static int __ID_userName = UserUseTime_.userName.id;
    private final static int __ID_versionName = UserUseTime_.versionName.id;
    private final static int __ID_versionCode = UserUseTime_.versionCode.id;
    private final static int __ID_description = UserUseTime_.description.id;

    public UserUseTimeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserUseTime_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UserUseTime entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(UserUseTime entity) {
        String key = entity.getKey();
        // A property id of 0 makes the collect call skip that slot, so a null string is left out
        // of the record instead of being stored; a null key gives __id1 = 0.
        int __id1 = key != null ? __ID_key : 0;
        String deviceName = entity.getDeviceName();
        int __id5 = deviceName != null ? __ID_deviceName : 0;
        String deviceId = entity.getDeviceId();
        int __id6 = deviceId != null ? __ID_deviceId : 0;
        String language = entity.getLanguage();
        int __id7 = language != null ? __ID_language : 0;

        // The first batch carries four strings and is flagged 1 to open a new record; the batch
        // flagged 0 below adds four more.
        collect400000(cursor, 0, 1, __id1, key, __id5, deviceName, __id6, deviceId, __id7, language);

        String osName = entity.getOsName();
        int __id8 = osName != null ? __ID_osName : 0;
        String location = entity.getLocation();
        int __id9 = location != null ? __ID_location : 0;
        String userId = entity.getUserId();
        int __id10 = userId != null ? __ID_userId : 0;
        String userName = entity.getUserName();
        int __id11 = userName != null ? __ID_userName : 0;

        collect400000(cursor, 0, 0, __id8, osName, __id9, location, __id10, userId, __id11, userName);

        Long id = entity.getId();
        String versionName = entity.getVersionName();
        int __id12 = versionName != null ? __ID_versionName : 0;
        String description = entity.getDescription();
        int __id14 = description != null ? __ID_description : 0;
        Long startTime = entity.getStartTime();
        int __id3 = startTime != null ? __ID_startTime : 0;
        Long endTime = entity.getEndTime();
        int __id4 = endTime != null ? __ID_endTime : 0;
        Long versionCode = entity.getVersionCode();
        int __id13 = versionCode != null ? __ID_versionCode : 0;

        // The last batch, flagged 2, completes the record with two strings, three Longs and the
        // int osVersion, and its unused slots get id 0. A null id is sent as 0, which asks the
        // store for a new id. A null Long is sent as value 0 with property id 0, so it is not
        // stored. osVersion always goes with its real id because an int cannot be null.
        long __assignedId = collect313311(cursor, id != null ? id : 0, 2,
                __id12, versionName, __id14, description, 0, null, 0, null,
                __id3, __id3 != 0 ? startTime : 0, __id4, __id4 != 0 ? endTime : 0, __id13, __id13 != 0 ? versionCode : 0,
                __ID_osVersion, entity.getOsVersion(),
                0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back lets a later put of the same object update the stored record instead
        // of adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Builds a cursor over a native cursor handle; UserUseTime_ holds one instance of it.
     */
    public static final class Factory implements CursorFactory<UserUseTime> {
        @Override
        public Cursor<UserUseTime> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserUseTimeCursor(tx, cursor, boxStore);
        }
    }
}
