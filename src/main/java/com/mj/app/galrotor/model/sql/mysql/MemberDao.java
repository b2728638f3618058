/*
 * Maps Member objects to rows of the SQLite table MEMBER for greenDAO's AbstractDao. createTable
 * sets the column order that every other method depends on. The bindValues pair binds each field
 * at its Properties ordinal plus one, and the readEntity pair reads it at offset plus ordinal.
 * Every field, the key included, has a boxed type, so each is bound only when non-null and read
 * back as null when its column is NULL. Boolean fields are stored in INTEGER columns as 1 or 0.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.common.bean.Member;

import app.usage.db.MarsDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEMBER", written in the form greenDAO generates from the entity Member.
 */
public class MemberDao extends AbstractDao<Member, Long> {

    /**
     * Must match the literal table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "MEMBER";

    /**
     * Properties of entity Member.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 20 give the cursor offsets, and adding one gives bind indices 1 to 21.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property AreaCode = new Property(4, String.class, "areaCode", false, "AREA_CODE");
        public final static Property HeadImg = new Property(5, String.class, "headImg", false, "HEAD_IMG");
        public final static Property TaskId = new Property(6, Long.class, "taskId", false, "TASK_ID");
        /**
         * The type is Integer rather than int, so TASK_TYPE and the other Integer columns can hold
         * NULL; these values are bound as long and read back with getInt.
         */
        public final static Property TaskType = new Property(7, Integer.class, "taskType", false, "TASK_TYPE");
        public final static Property Email = new Property(8, String.class, "email", false, "EMAIL");
        public final static Property CompanyName = new Property(9, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property JobName = new Property(10, String.class, "jobName", false, "JOB_NAME");
        public final static Property JobTitle = new Property(11, String.class, "jobTitle", false, "JOB_TITLE");
        public final static Property TaskAuthority = new Property(12, Integer.class, "taskAuthority", false, "TASK_AUTHORITY");
        public final static Property PlAuthority = new Property(13, Integer.class, "plAuthority", false, "PL_AUTHORITY");
        public final static Property PlScope = new Property(14, Integer.class, "plScope", false, "PL_SCOPE");
        /**
         * SQLite has no boolean column type, so Boolean properties are kept in INTEGER columns as
         * 1 for true and 0 for false.
         */
        public final static Property UpdateAuthority = new Property(15, Boolean.class, "updateAuthority", false, "UPDATE_AUTHORITY");
        public final static Property DelAuthority = new Property(16, Boolean.class, "delAuthority", false, "DEL_AUTHORITY");
        public final static Property TaskAuthorityEdit = new Property(17, Boolean.class, "taskAuthorityEdit", false, "TASK_AUTHORITY_EDIT");
        public final static Property PlAuthorityEdit = new Property(18, Boolean.class, "plAuthorityEdit", false, "PL_AUTHORITY_EDIT");
        public final static Property PlScopeEdit = new Property(19, Boolean.class, "plScopeEdit", false, "PL_SCOPE_EDIT");
        public final static Property TypeDesc = new Property(20, String.class, "typeDesc", false, "TYPE_DESC");
    }

    /**
     * Passes the configuration and the MarsDaoSession to AbstractDao, which uses them when it
     * calls the overrides below.
     */
    public MemberDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement adds IF NOT EXISTS, so an existing table is left
        // untouched instead of causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column here carries NOT NULL, which matches the all-boxed field types. The column
        // order must stay aligned with the ordinals, the bind indices and the cursor offsets.
        db.execSQL("CREATE TABLE " + constraint + "\"MEMBER\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"NAME\" TEXT," + // 2: name
                "\"PHONE\" TEXT," + // 3: phone
                "\"AREA_CODE\" TEXT," + // 4: areaCode
                "\"HEAD_IMG\" TEXT," + // 5: headImg
                "\"TASK_ID\" INTEGER," + // 6: taskId
                "\"TASK_TYPE\" INTEGER," + // 7: taskType
                "\"EMAIL\" TEXT," + // 8: email
                "\"COMPANY_NAME\" TEXT," + // 9: companyName
                "\"JOB_NAME\" TEXT," + // 10: jobName
                "\"JOB_TITLE\" TEXT," + // 11: jobTitle
                "\"TASK_AUTHORITY\" INTEGER," + // 12: taskAuthority
                "\"PL_AUTHORITY\" INTEGER," + // 13: plAuthority
                "\"PL_SCOPE\" INTEGER," + // 14: plScope
                "\"UPDATE_AUTHORITY\" INTEGER," + // 15: updateAuthority
                "\"DEL_AUTHORITY\" INTEGER," + // 16: delAuthority
                "\"TASK_AUTHORITY_EDIT\" INTEGER," + // 17: taskAuthorityEdit
                "\"PL_AUTHORITY_EDIT\" INTEGER," + // 18: plAuthorityEdit
                "\"PL_SCOPE_EDIT\" INTEGER," + // 19: plScopeEdit
                "\"TYPE_DESC\" TEXT);"); // 20: typeDesc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, execSQL fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMBER\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity into an insert or update statement, with parameter n taking the column
     * whose ordinal is n-1. Each field is bound only when non-null.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Member entity) {
        // Clearing first ensures that a field skipped for being null is sent as NULL, rather than
        // as a value left on the reused statement by an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so on insert SQLite assigns the row id, which
            // updateKeyAfterInsert then copies to the entity.
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(5, areaCode);
        }
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(6, headImg);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(7, taskId);
        }
 
        Integer taskType = entity.getTaskType();
        if (taskType != null) {
            stmt.bindLong(8, taskType);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(9, email);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(10, companyName);
        }
 
        String jobName = entity.getJobName();
        if (jobName != null) {
            stmt.bindString(11, jobName);
        }
 
        String jobTitle = entity.getJobTitle();
        if (jobTitle != null) {
            stmt.bindString(12, jobTitle);
        }
 
        Integer taskAuthority = entity.getTaskAuthority();
        if (taskAuthority != null) {
            stmt.bindLong(13, taskAuthority);
        }
 
        Integer plAuthority = entity.getPlAuthority();
        if (plAuthority != null) {
            stmt.bindLong(14, plAuthority);
        }
 
        Integer plScope = entity.getPlScope();
        if (plScope != null) {
            stmt.bindLong(15, plScope);
        }
 
        Boolean updateAuthority = entity.getUpdateAuthority();
        if (updateAuthority != null) {
            // true is bound as 1 and false as 0. A null Boolean leaves the column NULL, so each of
            // these columns has three possible states.
            stmt.bindLong(16, updateAuthority ? 1L: 0L);
        }
 
        Boolean delAuthority = entity.getDelAuthority();
        if (delAuthority != null) {
            stmt.bindLong(17, delAuthority ? 1L: 0L);
        }
 
        Boolean taskAuthorityEdit = entity.getTaskAuthorityEdit();
        if (taskAuthorityEdit != null) {
            stmt.bindLong(18, taskAuthorityEdit ? 1L: 0L);
        }
 
        Boolean plAuthorityEdit = entity.getPlAuthorityEdit();
        if (plAuthorityEdit != null) {
            stmt.bindLong(19, plAuthorityEdit ? 1L: 0L);
        }
 
        Boolean plScopeEdit = entity.getPlScopeEdit();
        if (plScopeEdit != null) {
            stmt.bindLong(20, plScopeEdit ? 1L: 0L);
        }
 
        String typeDesc = entity.getTypeDesc();
        if (typeDesc != null) {
            // typeDesc is parameter 21, the last one, so the parameter count equals the 21 columns
            // created in createTable.
            stmt.bindString(21, typeDesc);
        }
    }

    /**
     * Uses the same mapping as the DatabaseStatement overload, including the 1/0 encoding of
     * Booleans, but targets Android's SQLiteStatement. The two overloads must be edited together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Member entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(5, areaCode);
        }
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(6, headImg);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(7, taskId);
        }
 
        Integer taskType = entity.getTaskType();
        if (taskType != null) {
            stmt.bindLong(8, taskType);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(9, email);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(10, companyName);
        }
 
        String jobName = entity.getJobName();
        if (jobName != null) {
            stmt.bindString(11, jobName);
        }
 
        String jobTitle = entity.getJobTitle();
        if (jobTitle != null) {
            stmt.bindString(12, jobTitle);
        }
 
        Integer taskAuthority = entity.getTaskAuthority();
        if (taskAuthority != null) {
            stmt.bindLong(13, taskAuthority);
        }
 
        Integer plAuthority = entity.getPlAuthority();
        if (plAuthority != null) {
            stmt.bindLong(14, plAuthority);
        }
 
        Integer plScope = entity.getPlScope();
        if (plScope != null) {
            stmt.bindLong(15, plScope);
        }
 
        Boolean updateAuthority = entity.getUpdateAuthority();
        if (updateAuthority != null) {
            stmt.bindLong(16, updateAuthority ? 1L: 0L);
        }
 
        Boolean delAuthority = entity.getDelAuthority();
        if (delAuthority != null) {
            stmt.bindLong(17, delAuthority ? 1L: 0L);
        }
 
        Boolean taskAuthorityEdit = entity.getTaskAuthorityEdit();
        if (taskAuthorityEdit != null) {
            stmt.bindLong(18, taskAuthorityEdit ? 1L: 0L);
        }
 
        Boolean plAuthorityEdit = entity.getPlAuthorityEdit();
        if (plAuthorityEdit != null) {
            stmt.bindLong(19, plAuthorityEdit ? 1L: 0L);
        }
 
        Boolean plScopeEdit = entity.getPlScopeEdit();
        if (plScopeEdit != null) {
            stmt.bindLong(20, plScopeEdit ? 1L: 0L);
        }
 
        String typeDesc = entity.getTypeDesc();
        if (typeDesc != null) {
            stmt.bindString(21, typeDesc);
        }
    }

    /**
     * Reads the key from the entity's first column at offset, returning null when _id is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new Member from the row, where offset is the index of the entity's first column.
     * Each column is checked with isNull before it is read. Boolean columns are read with getShort
     * and compared with 0, so any nonzero value, such as 1 or 2, becomes true. For example, with
     * offset 0, updateAuthority is read at index 15.
     */
    @Override
    public Member readEntity(Cursor cursor, int offset) {
        Member entity = new Member(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // areaCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // headImg
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // taskId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // taskType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // email
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // companyName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // jobName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // jobTitle
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // taskAuthority
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // plAuthority
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // plScope
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // updateAuthority
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // delAuthority
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // taskAuthorityEdit
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // plAuthorityEdit
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // plScopeEdit
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // typeDesc
        );
        return entity;
    }

    /**
     * Refreshes an existing entity from the row using the same offsets and conversions as the
     * constructor form. Every field is overwritten, including with null when its column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, Member entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAreaCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeadImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTaskId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setTaskType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setEmail(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCompanyName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setJobName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setJobTitle(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTaskAuthority(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setPlAuthority(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setPlScope(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setUpdateAuthority(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setDelAuthority(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setTaskAuthorityEdit(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setPlAuthorityEdit(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setPlScopeEdit(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setTypeDesc(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
    }

    /**
     * Called after an insert with SQLite's row id, which is the _id of the new row. It sets the id
     * on the entity and returns it as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(Member entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity or for one not yet stored.
     */
    @Override
    public Long getKey(Member entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity, unlike getKey. It reports false until an id has been set.
     */
    @Override
    public boolean hasKey(Member entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true for every entity, letting AbstractDao modify instances in place, as
     * updateKeyAfterInsert and the refreshing readEntity do.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
