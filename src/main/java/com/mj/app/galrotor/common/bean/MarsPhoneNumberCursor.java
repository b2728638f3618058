/*
 * Writes MarsPhoneNumber objects into an ObjectBox store. put gathers each field together with the
 * property id taken from MarsPhoneNumber_, hands them all to the inherited collect call in one
 * step, then stores the returned id back on the object. Factory lets the store create one of these
 * cursors for a given transaction and cursor handle.
 */
package com.mj.app.galrotor.common.bean;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * ObjectBox Cursor:
 * CRUD operations on the entity {@link MarsPhoneNumber} in the box. Also binds entity data to properties.
 */
public final class MarsPhoneNumberCursor extends Cursor<MarsPhoneNumber> {
    private final static MarsPhoneNumber_.MarsPhoneNumberIdGetter ID_GETTER = MarsPhoneNumber_.__ID_GETTER;

    /**
     * Property ids are copied once from MarsPhoneNumber_, so put does not look them up on every
     * call.
     */
    private final static int __ID_countryCode = MarsPhoneNumber_.countryCode.id;
    private final static int __ID_name = MarsPhoneNumber_.name.id;
    private final static int __ID_number = MarsPhoneNumber_.number.id;
    private final static int __ID_type = MarsPhoneNumber_.type.id;
    private final static int __ID_dataTime = MarsPhoneNumber_.dataTime.id;


    public MarsPhoneNumberCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MarsPhoneNumber_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MarsPhoneNumber entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(MarsPhoneNumber entity) {
        Long id = entity.getId();
        String countryCode = entity.getCountryCode();
        // A null string is sent with property id 0 instead of its own id, so that field is
        // skipped. For example, a null countryCode gives __id2 = 0.
        int __id2 = countryCode != null ? __ID_countryCode : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String number = entity.getNumber();
        int __id4 = number != null ? __ID_number : 0;
        Long dataTime = entity.getDataTime();
        // For a null dataTime, both the id and the value are passed as 0.
        int __id5 = dataTime != null ? __ID_dataTime : 0;

        // Unused slots are filled with 0, null or 0.0. type is a primitive int, so it always goes
        // with its real id. A null entity id is passed as 0.
        long __assignedId = collect313311(cursor, id != null ? id : 0, 3, __id2, countryCode, __id3, name, __id4, number, 0, null, __id5, __id5 != 0 ? dataTime : 0, __ID_type, entity.getType(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // The returned id is written back, so the caller's object carries the key it was stored
        // under.
        entity.setId(__assignedId);
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<MarsPhoneNumber> {
        @Override
        public Cursor<MarsPhoneNumber> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MarsPhoneNumberCursor(tx, cursor, boxStore);
        }
    }
}
