/*
 * Holds one set of greenDAO data-access objects bound to a single database and identity-scope
 * choice. The constructor takes the master's shared DaoConfig map and clones each entity's config
 * so this session gets its own identity cache. It then builds a DAO on each clone with this
 * session as owner, and registers every DAO under its entity class so the base session's generic
 * calls find the right one. Callers reach a DAO through the public fields or the getters, all of
 * which are fixed at construction.
 */
package app.usage.db;

import com.mj.app.galrotor.common.bean.Abnormal;
import com.mj.app.galrotor.common.bean.HistoryCache;
import com.mj.app.galrotor.common.bean.MarsRequest;
import com.mj.app.galrotor.common.bean.Member;
import com.mj.app.galrotor.common.bean.Report;
import com.mj.app.galrotor.common.bean.Task;
import com.mj.app.galrotor.common.bean.TaskImages;
import com.mj.app.galrotor.common.bean.TaskPackList;
import com.mj.app.galrotor.common.bean.basic.Area;
import com.mj.app.galrotor.common.bean.vessel.Vessel;
import com.mj.app.galrotor.common.bean.vessel.VesselSpace;
import com.mj.app.galrotor.lps.bean.LpsData;
import com.mj.app.galrotor.lps.bean.LpsGoods;
import com.mj.app.galrotor.lps.bean.LpsGroup;
import com.mj.app.galrotor.lps.bean.LpsPackageEvlelin;
import com.mj.app.galrotor.lps.bean.LpsEvlelin;
import com.mj.app.galrotor.lps.bean.LpsTimeLog;
import com.mj.app.galrotor.lps.bean.LpsVesselData;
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
import com.mj.app.galrotor.vds.bean.VdsDischargeDataDo;
import com.mj.app.galrotor.vds.bean.VdsGroupDo;
import com.mj.app.galrotor.vds.bean.VdsPackageEvlelinDo;
import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo;
import com.mj.app.galrotor.vds.bean.VdsTimeLogDo;
import com.mj.app.galrotor.vds.bean.VdsVesselDataDo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class MarsDaoSession extends AbstractDaoSession {

    /**
     * These are this session's own copies of the master's configs. Each holds the table metadata
     * plus the identity scope set up for this session's type, and each is read by the DAO of the
     * matching name.
     */
    public final DaoConfig abnormalConfig;
    public final DaoConfig historyCacheConfig;
    public final DaoConfig marsRequestConfig;
    public final DaoConfig memberConfig;
    public final DaoConfig reportConfig;
    public final DaoConfig taskConfig;
    public final DaoConfig taskImagesConfig;
    public final DaoConfig taskPackListConfig;
    public final DaoConfig areaConfig;
    public final DaoConfig vesselConfig;
    public final DaoConfig vesselSpaceConfig;
    public final DaoConfig lpsDataConfig;
    public final DaoConfig lpsGoodsConfig;
    public final DaoConfig lpsGroupConfig;
    public final DaoConfig lpsPackageEvlelinConfig;
    public final DaoConfig lpsEvlelinConfig;
    public final DaoConfig lpsTimeLogConfig;
    public final DaoConfig lpsVesselDataConfig;
    public final DaoConfig vdsDischargeDataDoConfig;
    public final DaoConfig vdsGroupDoConfig;
    public final DaoConfig vdsPackageEvlelinDoConfig;
    public final DaoConfig vdsEvlelinDataDoConfig;
    public final DaoConfig vdsTimeLogDoConfig;
    public final DaoConfig vdsVesselDataDoConfig;

    /**
     * One DAO per entity, 24 in all, each built on the config of the same name and owned by this
     * session. They match the tables MarsDaoMaster creates.
     */
    public final AbnormalDao abnormalDao;
    public final HistoryCacheDao historyCacheDao;
    public final MarsRequestDao marsRequestDao;
    public final MemberDao memberDao;
    public final ReportDao reportDao;
    public final TaskDao taskDao;
    public final TaskImagesDao taskImagesDao;
    public final TaskPackListDao taskPackListDao;
    public final AreaDao areaDao;
    public final VesselDao vesselDao;
    public final VesselSpaceDao vesselSpaceDao;
    public final LpsDataDao lpsDataDao;
    public final LpsGoodsDao lpsGoodsDao;
    public final LpsGroupDao lpsGroupDao;
    public final LpsPackageEvlelinDao lpsPackageEvlelinDao;
    public final LpsEvlelinDao lpsEvlelinDao;
    public final LpsTimeLogDao lpsTimeLogDao;
    public final LpsVesselDataDao lpsVesselDataDao;
    public final VdsDischargeDataDoDao vdsDischargeDataDoDao;
    public final VdsGroupDoDao vdsGroupDoDao;
    public final VdsPackageEvlelinDoDao vdsPackageEvlelinDoDao;
    public final VdsEvlelinDataDoDao vdsEvlelinDataDoDao;
    public final VdsTimeLogDoDao vdsTimeLogDoDao;
    public final VdsVesselDataDoDao vdsVesselDataDoDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below, as MarsDaoMaster's
     * constructor provides. A missing entry makes get return null, and the clone call on it throws
     * a NullPointerException.
     */
    public MarsDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps db for its transaction helpers, such as runInTx, and starts with
        // an empty entity-to-DAO map that registerDao fills below.
        super(db);

        // Cloning gives this session its own config object, so the identity scope attached on the
        // next line belongs to this session alone and not to the master's shared entry.
        abnormalConfig = daoConfigMap.get(AbnormalDao.class).clone();
        // With IdentityScopeType.Session, a cache keyed by primary key is attached, so two loads
        // of the same row through this session return one object. With None, no cache is attached
        // and each load builds a new object. Every config here receives the same type argument.
        abnormalConfig.initIdentityScope(type);

        historyCacheConfig = daoConfigMap.get(HistoryCacheDao.class).clone();
        historyCacheConfig.initIdentityScope(type);

        marsRequestConfig = daoConfigMap.get(MarsRequestDao.class).clone();
        marsRequestConfig.initIdentityScope(type);

        memberConfig = daoConfigMap.get(MemberDao.class).clone();
        memberConfig.initIdentityScope(type);

        reportConfig = daoConfigMap.get(ReportDao.class).clone();
        reportConfig.initIdentityScope(type);

        taskConfig = daoConfigMap.get(TaskDao.class).clone();
        taskConfig.initIdentityScope(type);

        taskImagesConfig = daoConfigMap.get(TaskImagesDao.class).clone();
        taskImagesConfig.initIdentityScope(type);

        taskPackListConfig = daoConfigMap.get(TaskPackListDao.class).clone();
        taskPackListConfig.initIdentityScope(type);

        areaConfig = daoConfigMap.get(AreaDao.class).clone();
        areaConfig.initIdentityScope(type);

        vesselConfig = daoConfigMap.get(VesselDao.class).clone();
        vesselConfig.initIdentityScope(type);

        vesselSpaceConfig = daoConfigMap.get(VesselSpaceDao.class).clone();
        vesselSpaceConfig.initIdentityScope(type);

        // Each clone-and-scope pair touches only its own map entry, so the order among entities
        // has no effect.
        lpsDataConfig = daoConfigMap.get(LpsDataDao.class).clone();
        lpsDataConfig.initIdentityScope(type);

        lpsGoodsConfig = daoConfigMap.get(LpsGoodsDao.class).clone();
        lpsGoodsConfig.initIdentityScope(type);

        lpsGroupConfig = daoConfigMap.get(LpsGroupDao.class).clone();
        lpsGroupConfig.initIdentityScope(type);

        lpsPackageEvlelinConfig = daoConfigMap.get(LpsPackageEvlelinDao.class).clone();
        lpsPackageEvlelinConfig.initIdentityScope(type);

        lpsEvlelinConfig = daoConfigMap.get(LpsEvlelinDao.class).clone();
        lpsEvlelinConfig.initIdentityScope(type);

        lpsTimeLogConfig = daoConfigMap.get(LpsTimeLogDao.class).clone();
        lpsTimeLogConfig.initIdentityScope(type);

        lpsVesselDataConfig = daoConfigMap.get(LpsVesselDataDao.class).clone();
        lpsVesselDataConfig.initIdentityScope(type);

        // The Vds configs go through the same two steps as those above.
        vdsDischargeDataDoConfig = daoConfigMap.get(VdsDischargeDataDoDao.class).clone();
        vdsDischargeDataDoConfig.initIdentityScope(type);

        vdsGroupDoConfig = daoConfigMap.get(VdsGroupDoDao.class).clone();
        vdsGroupDoConfig.initIdentityScope(type);

        vdsPackageEvlelinDoConfig = daoConfigMap.get(VdsPackageEvlelinDoDao.class).clone();
        vdsPackageEvlelinDoConfig.initIdentityScope(type);

        vdsEvlelinDataDoConfig = daoConfigMap.get(VdsEvlelinDataDoDao.class).clone();
        vdsEvlelinDataDoConfig.initIdentityScope(type);

        vdsTimeLogDoConfig = daoConfigMap.get(VdsTimeLogDoDao.class).clone();
        vdsTimeLogDoConfig.initIdentityScope(type);

        vdsVesselDataDoConfig = daoConfigMap.get(VdsVesselDataDoDao.class).clone();
        vdsVesselDataDoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, because a DAO reads the
        // scope from its config when it is constructed. A DAO created before initIdentityScope
        // would run without the session cache.
        abnormalDao = new AbnormalDao(abnormalConfig, this);
        historyCacheDao = new HistoryCacheDao(historyCacheConfig, this);
        marsRequestDao = new MarsRequestDao(marsRequestConfig, this);
        memberDao = new MemberDao(memberConfig, this);
        reportDao = new ReportDao(reportConfig, this);
        taskDao = new TaskDao(taskConfig, this);
        taskImagesDao = new TaskImagesDao(taskImagesConfig, this);
        taskPackListDao = new TaskPackListDao(taskPackListConfig, this);
        areaDao = new AreaDao(areaConfig, this);
        vesselDao = new VesselDao(vesselConfig, this);
        vesselSpaceDao = new VesselSpaceDao(vesselSpaceConfig, this);
        lpsDataDao = new LpsDataDao(lpsDataConfig, this);
        lpsGoodsDao = new LpsGoodsDao(lpsGoodsConfig, this);
        lpsGroupDao = new LpsGroupDao(lpsGroupConfig, this);
        lpsPackageEvlelinDao = new LpsPackageEvlelinDao(lpsPackageEvlelinConfig, this);
        lpsEvlelinDao = new LpsEvlelinDao(lpsEvlelinConfig, this);
        lpsTimeLogDao = new LpsTimeLogDao(lpsTimeLogConfig, this);
        lpsVesselDataDao = new LpsVesselDataDao(lpsVesselDataConfig, this);
        vdsDischargeDataDoDao = new VdsDischargeDataDoDao(vdsDischargeDataDoConfig, this);
        vdsGroupDoDao = new VdsGroupDoDao(vdsGroupDoConfig, this);
        vdsPackageEvlelinDoDao = new VdsPackageEvlelinDoDao(vdsPackageEvlelinDoConfig, this);
        vdsEvlelinDataDoDao = new VdsEvlelinDataDoDao(vdsEvlelinDataDoConfig, this);
        vdsTimeLogDoDao = new VdsTimeLogDoDao(vdsTimeLogDoConfig, this);
        vdsVesselDataDoDao = new VdsVesselDataDoDao(vdsVesselDataDoConfig, this);

        // registerDao maps each entity class to its DAO so the base session's generic methods,
        // such as insert(entity) or load(Class, key), can dispatch by class. An entity class left
        // out of these calls fails in those methods even though its DAO field exists.
        registerDao(Abnormal.class, abnormalDao);
        registerDao(HistoryCache.class, historyCacheDao);
        registerDao(MarsRequest.class, marsRequestDao);
        registerDao(Member.class, memberDao);
        registerDao(Report.class, reportDao);
        registerDao(Task.class, taskDao);
        registerDao(TaskImages.class, taskImagesDao);
        registerDao(TaskPackList.class, taskPackListDao);
        registerDao(Area.class, areaDao);
        registerDao(Vessel.class, vesselDao);
        registerDao(VesselSpace.class, vesselSpaceDao);
        registerDao(LpsData.class, lpsDataDao);
        registerDao(LpsGoods.class, lpsGoodsDao);
        registerDao(LpsGroup.class, lpsGroupDao);
        registerDao(LpsPackageEvlelin.class, lpsPackageEvlelinDao);
        registerDao(LpsEvlelin.class, lpsEvlelinDao);
        registerDao(LpsTimeLog.class, lpsTimeLogDao);
        registerDao(LpsVesselData.class, lpsVesselDataDao);
        registerDao(VdsDischargeDataDo.class, vdsDischargeDataDoDao);
        registerDao(VdsGroupDo.class, vdsGroupDoDao);
        registerDao(VdsPackageEvlelinDo.class, vdsPackageEvlelinDoDao);
        registerDao(VdsEvlelinDataDo.class, vdsEvlelinDataDoDao);
        registerDao(VdsTimeLogDo.class, vdsTimeLogDoDao);
        registerDao(VdsVesselDataDo.class, vdsVesselDataDoDao);
    }
    
    /**
     * Each getter returns the instance built in the constructor, never a new one, so repeated
     * calls share this session's identity cache. Abnormal and MarsRequest have no getter here, so
     * callers use abnormalDao and marsRequestDao directly.
     */
    public AreaDao getAreaDao() {
        return areaDao;
    }

    public HistoryCacheDao getHistoryCacheDao() {
        return historyCacheDao;
    }

    public LpsDataDao getLpsDataDao() {
        return lpsDataDao;
    }

    public LpsGoodsDao getLpsGoodsDao() {
        return lpsGoodsDao;
    }

    public LpsGroupDao getLpsGroupDao() {
        return lpsGroupDao;
    }

    public LpsPackageEvlelinDao getLpsPackageEvlelinDao() {
        return lpsPackageEvlelinDao;
    }

    public LpsEvlelinDao getLpsEvlelinDao() {
        return lpsEvlelinDao;
    }

    public LpsTimeLogDao getLpsTimeLogDao() {
        return lpsTimeLogDao;
    }

    public LpsVesselDataDao getLpsVesselDataDao() {
        return lpsVesselDataDao;
    }

    public MemberDao getMemberDao() {
        return memberDao;
    }

    public ReportDao getReportDao() {
        return reportDao;
    }

    public TaskDao getTaskDao() {
        return taskDao;
    }

    public TaskImagesDao getTaskImagesDao() {
        return taskImagesDao;
    }

    public TaskPackListDao getTaskPackListDao() {
        return taskPackListDao;
    }

    /**
     * The Vds DAOs returned from here on share this session's database and identity-scope type
     * with all the others.
     */
    public VdsDischargeDataDoDao getVdsDischargeDataDoDao() {
        return vdsDischargeDataDoDao;
    }

    public VdsGroupDoDao getVdsGroupDoDao() {
        return vdsGroupDoDao;
    }

    public VdsPackageEvlelinDoDao getVdsPackageEvlelinDoDao() {
        return vdsPackageEvlelinDoDao;
    }

    public VdsEvlelinDataDoDao getVdsEvlelinDataDoDao() {
        return vdsEvlelinDataDoDao;
    }

    public VdsTimeLogDoDao getVdsTimeLogDoDao() {
        return vdsTimeLogDoDao;
    }

    public VdsVesselDataDoDao getVdsVesselDataDoDao() {
        return vdsVesselDataDoDao;
    }

    public VesselDao getVesselDao() {
        return vesselDao;
    }

    /**
     * Returns the vesselSpaceDao field itself, so changes made through it stay in this session's
     * cache.
     */
    public VesselSpaceDao getVesselSpaceDao() {
        return vesselSpaceDao;
    }
}
