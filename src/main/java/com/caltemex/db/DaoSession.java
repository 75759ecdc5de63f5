/*
 * Gives each session its own six cache DAOs. The constructor copies each DaoConfig from the
 * master's map, gives the copy a new identity scope of the requested type, builds the DAO on that
 * copy and registers it under its entity class, so the base session's generic entity methods reach
 * it. clear() empties those six scopes, and the getters return the same DAO instances for the
 * whole life of the session.
 */
package com.caltemex.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding one DAO per cache entity, each with its own identity scope.
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each holds this session's identity scope, which
     * clear() empties.
     */
    private final DaoConfig appCoreCacheConfig;
    private final DaoConfig challengesDataCacheConfig;
    private final DaoConfig eventsDataCacheConfig;
    private final DaoConfig newsDataCacheConfig;
    private final DaoConfig notificationPendingCacheConfig;
    private final DaoConfig promotionsDataCacheConfig;

    /**
     * Built once in the constructor; every caller of the matching getter gets this same instance.
     */
    private final AppCoreCacheDao appCoreCacheDao;
    private final ChallengesDataCacheDao challengesDataCacheDao;
    private final EventsDataCacheDao eventsDataCacheDao;
    private final NewsDataCacheDao newsDataCacheDao;
    private final NotificationPendingCacheDao notificationPendingCacheDao;
    private final PromotionsDataCacheDao promotionsDataCacheDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's config untouched, so the scope set on the next line belongs
        // to this session alone; if DaoMaster did not register the class, get returns null and
        // this line throws.
        appCoreCacheConfig = daoConfigMap.get(AppCoreCacheDao.class).clone();
        // With IdentityScopeType.None the DAO keeps no cache and each load builds a new object,
        // while Session keeps one object per key for the session.
        appCoreCacheConfig.initIdentityScope(type);

        challengesDataCacheConfig = daoConfigMap.get(ChallengesDataCacheDao.class).clone();
        challengesDataCacheConfig.initIdentityScope(type);

        eventsDataCacheConfig = daoConfigMap.get(EventsDataCacheDao.class).clone();
        eventsDataCacheConfig.initIdentityScope(type);

        newsDataCacheConfig = daoConfigMap.get(NewsDataCacheDao.class).clone();
        newsDataCacheConfig.initIdentityScope(type);

        notificationPendingCacheConfig = daoConfigMap.get(NotificationPendingCacheDao.class).clone();
        notificationPendingCacheConfig.initIdentityScope(type);

        promotionsDataCacheConfig = daoConfigMap.get(PromotionsDataCacheDao.class).clone();
        promotionsDataCacheConfig.initIdentityScope(type);

        // Each DAO takes its identity scope from its config when it is built, so initIdentityScope
        // has to run on a config before its DAO is created.
        appCoreCacheDao = new AppCoreCacheDao(appCoreCacheConfig, this);
        challengesDataCacheDao = new ChallengesDataCacheDao(challengesDataCacheConfig, this);
        eventsDataCacheDao = new EventsDataCacheDao(eventsDataCacheConfig, this);
        newsDataCacheDao = new NewsDataCacheDao(newsDataCacheConfig, this);
        notificationPendingCacheDao = new NotificationPendingCacheDao(notificationPendingCacheConfig, this);
        promotionsDataCacheDao = new PromotionsDataCacheDao(promotionsDataCacheConfig, this);

        // The keys are entity classes, not DAO classes, so generic calls such as insert(entity)
        // find the DAO from the object's own class.
        registerDao(AppCoreCache.class, appCoreCacheDao);
        registerDao(ChallengesDataCache.class, challengesDataCacheDao);
        registerDao(EventsDataCache.class, eventsDataCacheDao);
        registerDao(NewsDataCache.class, newsDataCacheDao);
        registerDao(NotificationPendingCache.class, notificationPendingCacheDao);
        registerDao(PromotionsDataCache.class, promotionsDataCacheDao);
    }
    
    /**
     * Only the cached entity objects are dropped, so later loads read the rows from the database
     * again; no rows are deleted.
     */
    public void clear() {
        appCoreCacheConfig.clearIdentityScope();
        challengesDataCacheConfig.clearIdentityScope();
        eventsDataCacheConfig.clearIdentityScope();
        newsDataCacheConfig.clearIdentityScope();
        notificationPendingCacheConfig.clearIdentityScope();
        promotionsDataCacheConfig.clearIdentityScope();
    }

    public AppCoreCacheDao getAppCoreCacheDao() {
        return appCoreCacheDao;
    }

    public ChallengesDataCacheDao getChallengesDataCacheDao() {
        return challengesDataCacheDao;
    }

    public EventsDataCacheDao getEventsDataCacheDao() {
        return eventsDataCacheDao;
    }

    public NewsDataCacheDao getNewsDataCacheDao() {
        return newsDataCacheDao;
    }

    public NotificationPendingCacheDao getNotificationPendingCacheDao() {
        return notificationPendingCacheDao;
    }

    public PromotionsDataCacheDao getPromotionsDataCacheDao() {
        return promotionsDataCacheDao;
    }

}
