/*
 * Defines a greenDAO schema of 24 entity tables. Static helpers create or drop every table, the
 * constructor registers each DAO class with the base master, and newSession builds a
 * MarsDaoSession over the same database and the collected configs. The open helpers tie the schema
 * version to Android's database lifecycle: a new database gets every table created, and
 * DevOpenHelper handles an upgrade by dropping and recreating all tables. The same 24 DAOs appear
 * in createAllTables, dropAllTables, the constructor and MarsDaoSession.
 */
package app.usage.db;

import android.content.Context;
import android.util.Log;

import com.mj.app.galrotor.model.sql.mysql.AbnormalDao;
import com.mj.app.galrotor.model.sql.mysql.AreaDao;
import com.mj.app.galrotor.model.sql.mysql.HistoryCacheDao;
import com.mj.app.galrotor.model.sql.mysql.LpsDataDao;
import com.mj.app.galrotor.model.sql.mysql.LpsGoodsDao;
import com.mj.app.galrotor.model.sql.mysql.LpsGroupDao;
import com.mj.app.galrotor.model.sql.mysql.LpsPackageEvlelinDao;
import com.mj.app.galrotor.model.sql.mysql.LpsEvlelinDao;
import com.mj.app.galrotor.model.sql.mysql.LpsTimeLogDao;
import com.mj.app.galrotor.model.sql.mysql.LpsVesselDataDao;
import com.mj.app.galrotor.model.sql.mysql.MarsRequestDao;
import com.mj.app.galrotor.model.sql.mysql.MemberDao;
import com.mj.app.galrotor.model.sql.mysql.ReportDao;
import com.mj.app.galrotor.model.sql.mysql.TaskDao;
import com.mj.app.galrotor.model.sql.mysql.TaskImagesDao;
import com.mj.app.galrotor.model.sql.mysql.TaskPackListDao;
import com.mj.app.galrotor.model.sql.mysql.VdsDischargeDataDoDao;
import com.mj.app.galrotor.model.sql.mysql.VdsGroupDoDao;
import com.mj.app.galrotor.model.sql.mysql.VdsPackageEvlelinDoDao;
import com.mj.app.galrotor.model.sql.mysql.VdsEvlelinDataDoDao;
import com.mj.app.galrotor.model.sql.mysql.VdsTimeLogDoDao;
import com.mj.app.galrotor.model.sql.mysql.VdsVesselDataDoDao;
import com.mj.app.galrotor.model.sql.mysql.VesselDao;
import com.mj.app.galrotor.model.sql.mysql.VesselSpaceDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 59): knows all DAOs.
 */
public class MarsDaoMaster extends AbstractDaoMaster {
    /**
     * This value goes to the base master and to every open helper. The helper compares it with the
     * version stored in the database file, and a higher value here makes it call onUpgrade.
     */
    private static final int SCHEMA_VERSION = 59;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, tables that already exist are skipped. With false, an existing
        // table makes its create statement fail partway through the list.
        AbnormalDao.createTable(db, ifNotExists);
        HistoryCacheDao.createTable(db, ifNotExists);
        MarsRequestDao.createTable(db, ifNotExists);
        MemberDao.createTable(db, ifNotExists);
        ReportDao.createTable(db, ifNotExists);
        TaskDao.createTable(db, ifNotExists);
        TaskImagesDao.createTable(db, ifNotExists);
        TaskPackListDao.createTable(db, ifNotExists);
        AreaDao.createTable(db, ifNotExists);
        VesselDao.createTable(db, ifNotExists);
        VesselSpaceDao.createTable(db, ifNotExists);
        LpsDataDao.createTable(db, ifNotExists);
        LpsGoodsDao.createTable(db, ifNotExists);
        LpsGroupDao.createTable(db, ifNotExists);
        LpsPackageEvlelinDao.createTable(db, ifNotExists);
        LpsEvlelinDao.createTable(db, ifNotExists);
        LpsTimeLogDao.createTable(db, ifNotExists);
        LpsVesselDataDao.createTable(db, ifNotExists);
        VdsDischargeDataDoDao.createTable(db, ifNotExists);
        VdsGroupDoDao.createTable(db, ifNotExists);
        VdsPackageEvlelinDoDao.createTable(db, ifNotExists);
        VdsEvlelinDataDoDao.createTable(db, ifNotExists);
        VdsTimeLogDoDao.createTable(db, ifNotExists);
        VdsVesselDataDoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, tables that were never created are passed over, which DevOpenHelper
        // relies on when the old database lacks some of these tables.
        AbnormalDao.dropTable(db, ifExists);
        HistoryCacheDao.dropTable(db, ifExists);
        MarsRequestDao.dropTable(db, ifExists);
        MemberDao.dropTable(db, ifExists);
        ReportDao.dropTable(db, ifExists);
        TaskDao.dropTable(db, ifExists);
        TaskImagesDao.dropTable(db, ifExists);
        TaskPackListDao.dropTable(db, ifExists);
        AreaDao.dropTable(db, ifExists);
        VesselDao.dropTable(db, ifExists);
        VesselSpaceDao.dropTable(db, ifExists);
        LpsDataDao.dropTable(db, ifExists);
        LpsGoodsDao.dropTable(db, ifExists);
        LpsGroupDao.dropTable(db, ifExists);
        LpsPackageEvlelinDao.dropTable(db, ifExists);
        LpsEvlelinDao.dropTable(db, ifExists);
        LpsTimeLogDao.dropTable(db, ifExists);
        LpsVesselDataDao.dropTable(db, ifExists);
        VdsDischargeDataDoDao.dropTable(db, ifExists);
        VdsGroupDoDao.dropTable(db, ifExists);
        VdsPackageEvlelinDoDao.dropTable(db, ifExists);
        VdsEvlelinDataDoDao.dropTable(db, ifExists);
        VdsTimeLogDoDao.dropTable(db, ifExists);
        VdsVesselDataDoDao.dropTable(db, ifExists);
    }
    
    public MarsDaoMaster(Database db) {
        // Each registerDaoClass call builds a DaoConfig for that DAO against db and stores it in
        // daoConfigMap. Every session created later clones its configs from this map.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AbnormalDao.class);
        registerDaoClass(HistoryCacheDao.class);
        registerDaoClass(MarsRequestDao.class);
        registerDaoClass(MemberDao.class);
        registerDaoClass(ReportDao.class);
        registerDaoClass(TaskDao.class);
        registerDaoClass(TaskImagesDao.class);
        registerDaoClass(TaskPackListDao.class);
        registerDaoClass(AreaDao.class);
        registerDaoClass(VesselDao.class);
        registerDaoClass(VesselSpaceDao.class);
        registerDaoClass(LpsDataDao.class);
        registerDaoClass(LpsGoodsDao.class);
        registerDaoClass(LpsGroupDao.class);
        registerDaoClass(LpsPackageEvlelinDao.class);
        registerDaoClass(LpsEvlelinDao.class);
        registerDaoClass(LpsTimeLogDao.class);
        registerDaoClass(LpsVesselDataDao.class);
        registerDaoClass(VdsDischargeDataDoDao.class);
        registerDaoClass(VdsGroupDoDao.class);
        registerDaoClass(VdsPackageEvlelinDoDao.class);
        registerDaoClass(VdsEvlelinDataDoDao.class);
        registerDaoClass(VdsTimeLogDoDao.class);
        registerDaoClass(VdsVesselDataDoDao.class);
    }
    
    @Override
    public MarsDaoSession newSession() {
        // The Session identity scope gives each session its own entity cache, so loading one key
        // twice through the same session returns the same object.
        return new MarsDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public MarsDaoSession newSession(IdentityScopeType type) {
        // Passing IdentityScopeType.None turns the cache off, so every load builds a fresh object.
        return new MarsDaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class MarsOpenHelper extends DatabaseOpenHelper {
        /**
         * The class stays abstract because it leaves onUpgrade to subclasses. The name is the
         * database file name, and the version is always SCHEMA_VERSION.
         */
        public MarsOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is correct here because onCreate runs only when the database is first created.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade and creates them again. */
    public static class DevOpenHelper extends MarsOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        /**
         * Any version gap is handled the same way. For example, a file at version 58 opened with
         * version 59 logs "from version 58 to 59", drops all 24 tables, and recreates them empty,
         * so every stored row is lost.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
