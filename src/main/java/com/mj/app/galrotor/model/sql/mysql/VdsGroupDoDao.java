/*
 * Maps VdsGroupDo objects to and from rows of the VDS_GROUP_DO SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id stored in the _id column. Properties fixes each field's ordinal,
 * Java type and column name, createTable and dropTable issue the table's DDL, and the two
 * bindValues overloads write an entity into a prepared statement in that same column order.
 * readKey and both readEntity methods read a row back from a cursor starting at a given offset,
 * and updateKeyAfterInsert writes the generated row id back onto the entity. The ordinals in
 * Properties, the column order in createTable, the 1-based bind indexes and the cursor offsets
 * must all agree, so inserting or moving one column means shifting every later index in all of
 * these places.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.vds.bean.VdsGroupDo;

import app.usage.db.MarsDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Every field of VdsGroupDo gets its own column, and the Long type argument is the key type that
 * getKey, readKey and updateKeyAfterInsert all work with.
 */
public class VdsGroupDoDao extends AbstractDao<VdsGroupDo, Long> {

    /**
     * The same table name is also written out literally in createTable and dropTable, so a rename
     * must change all three.
     */
    public static final String TABLENAME = "VDS_GROUP_DO";

    /**
     * Properties of entity VdsGroupDo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this as the only primary-key property; its ordinal 0 is the cursor
         * offset readKey uses and bind index 1 in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, Long.class, "groupId", false, "GROUP_ID");
        public final static Property GroupNumber = new Property(2, String.class, "groupNumber", false, "GROUP_NUMBER");
        public final static Property GroupName = new Property(3, String.class, "groupName", false, "GROUP_NAME");
        /**
         * Date-typed properties are stored as INTEGER millisecond values, converted with getTime()
         * when binding and new Date(long) when reading.
         */
        public final static Property GroupStartTime = new Property(4, java.util.Date.class, "groupStartTime", false, "GROUP_START_TIME");
        public final static Property GroupEndTime = new Property(5, java.util.Date.class, "groupEndTime", false, "GROUP_END_TIME");
        public final static Property GroupStartTimeStamp = new Property(6, Long.class, "groupStartTimeStamp", false, "GROUP_START_TIME_STAMP");
        public final static Property GroupEndTimeStamp = new Property(7, Long.class, "groupEndTimeStamp", false, "GROUP_END_TIME_STAMP");
        public final static Property TaskId = new Property(8, Long.class, "taskId", false, "TASK_ID");
        /**
         * A primitive int, so the column is declared NOT NULL and the value is bound and read
         * without a null check.
         */
        public final static Property TaskType = new Property(9, int.class, "taskType", false, "TASK_TYPE");
        public final static Property CreatorId = new Property(10, Long.class, "creatorId", false, "CREATOR_ID");
        public final static Property PortName = new Property(11, String.class, "portName", false, "PORT_NAME");
        public final static Property PortId = new Property(12, Long.class, "portId", false, "PORT_ID");
        public final static Property TerminalName = new Property(13, String.class, "terminalName", false, "TERMINAL_NAME");
        public final static Property TerminalId = new Property(14, Long.class, "terminalId", false, "TERMINAL_ID");
        /**
         * quantity, volume and weight are primitives too, so like taskType and isUsed they always
         * get a bound value.
         */
        public final static Property Quantity = new Property(15, int.class, "quantity", false, "QUANTITY");
        public final static Property Volume = new Property(16, double.class, "volume", false, "VOLUME");
        public final static Property Weight = new Property(17, double.class, "weight", false, "WEIGHT");
        public final static Property CreateTimeStamp = new Property(18, Long.class, "createTimeStamp", false, "CREATE_TIME_STAMP");
        public final static Property CreatorName = new Property(19, String.class, "creatorName", false, "CREATOR_NAME");
        public final static Property UpdateTimeStamp = new Property(20, Long.class, "updateTimeStamp", false, "UPDATE_TIME_STAMP");
        public final static Property UpdaterName = new Property(21, String.class, "updaterName", false, "UPDATER_NAME");
        public final static Property Description = new Property(22, String.class, "description", false, "DESCRIPTION");
        public final static Property IsUsed = new Property(23, int.class, "isUsed", false, "IS_USED");
    }


    /**
     * The session is handed to AbstractDao, which uses the config's table metadata to build the
     * statements that bindValues fills.
     */
    public VdsGroupDoDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id lets SQLite assign the key when id is left unbound; only columns
        // backed by primitive fields carry NOT NULL, matching the unconditional binds in
        // bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"VDS_GROUP_DO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_ID\" INTEGER," + // 1: groupId
                "\"GROUP_NUMBER\" TEXT," + // 2: groupNumber
                "\"GROUP_NAME\" TEXT," + // 3: groupName
                "\"GROUP_START_TIME\" INTEGER," + // 4: groupStartTime
                "\"GROUP_END_TIME\" INTEGER," + // 5: groupEndTime
                "\"GROUP_START_TIME_STAMP\" INTEGER," + // 6: groupStartTimeStamp
                "\"GROUP_END_TIME_STAMP\" INTEGER," + // 7: groupEndTimeStamp
                "\"TASK_ID\" INTEGER," + // 8: taskId
                "\"TASK_TYPE\" INTEGER NOT NULL ," + // 9: taskType
                "\"CREATOR_ID\" INTEGER," + // 10: creatorId
                "\"PORT_NAME\" TEXT," + // 11: portName
                "\"PORT_ID\" INTEGER," + // 12: portId
                "\"TERMINAL_NAME\" TEXT," + // 13: terminalName
                "\"TERMINAL_ID\" INTEGER," + // 14: terminalId
                "\"QUANTITY\" INTEGER NOT NULL ," + // 15: quantity
                "\"VOLUME\" REAL NOT NULL ," + // 16: volume
                "\"WEIGHT\" REAL NOT NULL ," + // 17: weight
                "\"CREATE_TIME_STAMP\" INTEGER," + // 18: createTimeStamp
                "\"CREATOR_NAME\" TEXT," + // 19: creatorName
                "\"UPDATE_TIME_STAMP\" INTEGER," + // 20: updateTimeStamp
                "\"UPDATER_NAME\" TEXT," + // 21: updaterName
                "\"DESCRIPTION\" TEXT," + // 22: description
                "\"IS_USED\" INTEGER NOT NULL );"); // 23: isUsed
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VDS_GROUP_DO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement whose parameters follow the column order of createTable, with bind index
     * equal to the property ordinal plus one.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, VdsGroupDo entity) {
        // Nullable fields are skipped rather than bound, so clearing first is what turns them into
        // NULL; without it a reused statement would keep the previous entity's value at that
        // index.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, which makes SQLite generate a new row id for the
        // INTEGER PRIMARY KEY column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(2, groupId);
        }

        String groupNumber = entity.getGroupNumber();
        if (groupNumber != null) {
            stmt.bindString(3, groupNumber);
        }

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(4, groupName);
        }

        java.util.Date groupStartTime = entity.getGroupStartTime();
        if (groupStartTime != null) {
            // The Date is stored as its epoch milliseconds; a Date whose getTime() returns 1500 is
            // bound as 1500 and read back as new Date(1500).
            stmt.bindLong(5, groupStartTime.getTime());
        }

        java.util.Date groupEndTime = entity.getGroupEndTime();
        if (groupEndTime != null) {
            stmt.bindLong(6, groupEndTime.getTime());
        }

        // Unlike groupStartTime, this is already a Long, so it is bound as-is with no conversion.
        Long groupStartTimeStamp = entity.getGroupStartTimeStamp();
        if (groupStartTimeStamp != null) {
            stmt.bindLong(7, groupStartTimeStamp);
        }

        Long groupEndTimeStamp = entity.getGroupEndTimeStamp();
        if (groupEndTimeStamp != null) {
            stmt.bindLong(8, groupEndTimeStamp);
        }

        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(9, taskId);
        }
        // taskType is a primitive, so it is bound every time and can never leave its NOT NULL
        // column empty.
        stmt.bindLong(10, entity.getTaskType());

        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(11, creatorId);
        }

        String portName = entity.getPortName();
        if (portName != null) {
            stmt.bindString(12, portName);
        }

        Long portId = entity.getPortId();
        if (portId != null) {
            stmt.bindLong(13, portId);
        }

        String terminalName = entity.getTerminalName();
        if (terminalName != null) {
            stmt.bindString(14, terminalName);
        }

        Long terminalId = entity.getTerminalId();
        if (terminalId != null) {
            stmt.bindLong(15, terminalId);
        }
        // The three primitive fields are bound unconditionally; volume and weight go to REAL
        // columns through bindDouble.
        stmt.bindLong(16, entity.getQuantity());
        stmt.bindDouble(17, entity.getVolume());
        stmt.bindDouble(18, entity.getWeight());

        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(19, createTimeStamp);
        }

        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(20, creatorName);
        }

        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(21, updateTimeStamp);
        }

        String updaterName = entity.getUpdaterName();
        if (updaterName != null) {
            stmt.bindString(22, updaterName);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(23, description);
        }
        // isUsed is the last parameter, index 24, matching ordinal 23 of the final column.
        stmt.bindLong(24, entity.getIsUsed());
    }

    /**
     * Same binding sequence as the SQLiteStatement overload, but for greenDAO's DatabaseStatement
     * wrapper; any column change must be repeated in both methods.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, VdsGroupDo entity) {
        // Clearing here has the same purpose as in the other overload: skipped nullable fields
        // must end up NULL, not keep earlier values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(2, groupId);
        }

        String groupNumber = entity.getGroupNumber();
        if (groupNumber != null) {
            stmt.bindString(3, groupNumber);
        }

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(4, groupName);
        }

        java.util.Date groupStartTime = entity.getGroupStartTime();
        if (groupStartTime != null) {
            stmt.bindLong(5, groupStartTime.getTime());
        }

        java.util.Date groupEndTime = entity.getGroupEndTime();
        if (groupEndTime != null) {
            stmt.bindLong(6, groupEndTime.getTime());
        }

        Long groupStartTimeStamp = entity.getGroupStartTimeStamp();
        if (groupStartTimeStamp != null) {
            stmt.bindLong(7, groupStartTimeStamp);
        }

        Long groupEndTimeStamp = entity.getGroupEndTimeStamp();
        if (groupEndTimeStamp != null) {
            stmt.bindLong(8, groupEndTimeStamp);
        }

        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(9, taskId);
        }
        // Always bound, as in the other overload, because taskType is a primitive.
        stmt.bindLong(10, entity.getTaskType());

        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(11, creatorId);
        }

        String portName = entity.getPortName();
        if (portName != null) {
            stmt.bindString(12, portName);
        }

        Long portId = entity.getPortId();
        if (portId != null) {
            stmt.bindLong(13, portId);
        }

        String terminalName = entity.getTerminalName();
        if (terminalName != null) {
            stmt.bindString(14, terminalName);
        }

        Long terminalId = entity.getTerminalId();
        if (terminalId != null) {
            stmt.bindLong(15, terminalId);
        }
        stmt.bindLong(16, entity.getQuantity());
        stmt.bindDouble(17, entity.getVolume());
        stmt.bindDouble(18, entity.getWeight());

        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(19, createTimeStamp);
        }

        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(20, creatorName);
        }

        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(21, updateTimeStamp);
        }

        String updaterName = entity.getUpdaterName();
        if (updaterName != null) {
            stmt.bindString(22, updaterName);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(23, description);
        }
        // Closes the bind sequence at index 24, matching the last column.
        stmt.bindLong(24, entity.getIsUsed());
    }

    /**
     * The key is the first of this entity's columns, so it sits exactly at offset; a NULL there
     * gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public VdsGroupDo readEntity(Cursor cursor, int offset) {
        // Arguments go to the VdsGroupDo constructor in column order, each read at offset plus the
        // ordinal; with offset 5, for example, groupName is read from cursor column 8. Nullable
        // columns turn SQL NULL into Java null, while the primitive columns at ordinals 9, 15, 16,
        // 17 and 23 are read with no null check.
        VdsGroupDo entity = new VdsGroupDo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // groupId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupNumber
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // groupName
                cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // groupStartTime
                cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // groupEndTime
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // groupStartTimeStamp
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // groupEndTimeStamp
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // taskId
                cursor.getInt(offset + 9), // taskType
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // creatorId
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // portName
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // portId
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // terminalName
                cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // terminalId
                cursor.getInt(offset + 15), // quantity
                cursor.getDouble(offset + 16), // volume
                cursor.getDouble(offset + 17), // weight
                cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // createTimeStamp
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // creatorName
                cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // updateTimeStamp
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // updaterName
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // description
                cursor.getInt(offset + 23) // isUsed
        );
        // A new object comes back on every call; the overload below fills an existing one instead.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, VdsGroupDo entity, int offset) {
        // Overwrites every field of the given entity, id included, from the row at offset, so any
        // unsaved changes on it are lost.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setGroupNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The stored millisecond value is wrapped back into a Date, reversing the getTime()
        // conversion done in bindValues.
        entity.setGroupStartTime(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setGroupEndTime(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setGroupStartTimeStamp(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setGroupEndTimeStamp(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setTaskId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        // Primitive fields are set straight from getInt or getDouble, mirroring the constructor
        // call in the other readEntity.
        entity.setTaskType(cursor.getInt(offset + 9));
        entity.setCreatorId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setPortName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPortId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setTerminalName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTerminalId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setQuantity(cursor.getInt(offset + 15));
        entity.setVolume(cursor.getDouble(offset + 16));
        entity.setWeight(cursor.getDouble(offset + 17));
        entity.setCreateTimeStamp(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setCreatorName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUpdateTimeStamp(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setUpdaterName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDescription(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIsUsed(cursor.getInt(offset + 23));
    }

    @Override
    public final Long updateKeyAfterInsert(VdsGroupDo entity, long rowId) {
        // Called after an insert with the row id SQLite assigned, so an entity inserted with a
        // null id now has it; for example, an insert that produces row 42 sets id to 42 and
        // returns 42 as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VdsGroupDo entity) {
        // A null entity yields a null key instead of an exception, and an entity that has never
        // been inserted also gives null through its unset id.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VdsGroupDo entity) {
        // An id counts as present once the caller has set it or updateKeyAfterInsert has stored
        // the generated row id.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO update operations on this table, which rely on getKey to
        // locate the row by _id.
        return true;
    }

}
