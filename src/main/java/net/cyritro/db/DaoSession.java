/*
 * Holds one DAO per cache table for a single unit of work. The constructor clones each DAO
 * configuration from the master's map and gives the clone its own identity scope of the requested
 * type, so cached entities belong to this session alone. It then builds each DAO on its clone and
 * registers it under its entity class, so generic session calls reach the right DAO; clear later
 * empties those per-session caches.
 */
package net.cyritro.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Kept so clear can reach each DAO's identity scope after construction.
     */
    private final DaoConfig appCoreCacheDaoConfig;
    private final DaoConfig challengesDataCacheDaoConfig;
    private final DaoConfig eventsDataCacheDaoConfig;
    private final DaoConfig newsDataCacheDaoConfig;
    private final DaoConfig notificationPendingCacheDaoConfig;
    private final DaoConfig promotionsDataCacheDaoConfig;

    private final AppCoreCacheDao appCoreCacheDao;
    private final ChallengesDataCacheDao challengesDataCacheDao;
    private final EventsDataCacheDao eventsDataCacheDao;
    private final NewsDataCacheDao newsDataCacheDao;
    private final NotificationPendingCacheDao notificationPendingCacheDao;
    private final PromotionsDataCacheDao promotionsDataCacheDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold all six DAO classes, as DaoMaster's constructor registers them; a
        // missing entry makes get return null and clone throw NullPointerException.
        appCoreCacheDaoConfig = daoConfigMap.get(AppCoreCacheDao.class).clone();
        // The scope is set on the clone, not the master's copy, which keeps one session's cached
        // entities out of another session.
        appCoreCacheDaoConfig.initIdentityScope(type);

        challengesDataCacheDaoConfig = daoConfigMap.get(ChallengesDataCacheDao.class).clone();
        challengesDataCacheDaoConfig.initIdentityScope(type);

        eventsDataCacheDaoConfig = daoConfigMap.get(EventsDataCacheDao.class).clone();
        eventsDataCacheDaoConfig.initIdentityScope(type);

        newsDataCacheDaoConfig = daoConfigMap.get(NewsDataCacheDao.class).clone();
        newsDataCacheDaoConfig.initIdentityScope(type);

        notificationPendingCacheDaoConfig = daoConfigMap.get(NotificationPendingCacheDao.class).clone();
        notificationPendingCacheDaoConfig.initIdentityScope(type);

        promotionsDataCacheDaoConfig = daoConfigMap.get(PromotionsDataCacheDao.class).clone();
        promotionsDataCacheDaoConfig.initIdentityScope(type);

        // Every config is cloned and scoped before any DAO is built, so each DAO starts on its
        // session-local config.
        appCoreCacheDao = new AppCoreCacheDao(appCoreCacheDaoConfig, this);
        challengesDataCacheDao = new ChallengesDataCacheDao(challengesDataCacheDaoConfig, this);
        eventsDataCacheDao = new EventsDataCacheDao(eventsDataCacheDaoConfig, this);
        newsDataCacheDao = new NewsDataCacheDao(newsDataCacheDaoConfig, this);
        notificationPendingCacheDao = new NotificationPendingCacheDao(notificationPendingCacheDaoConfig, this);
        promotionsDataCacheDao = new PromotionsDataCacheDao(promotionsDataCacheDaoConfig, this);

        // Keys are entity classes, so a generic call such as insert on an AppCoreCache object is
        // routed to appCoreCacheDao.
        registerDao(AppCoreCache.class, appCoreCacheDao);
        registerDao(ChallengesDataCache.class, challengesDataCacheDao);
        registerDao(EventsDataCache.class, eventsDataCacheDao);
        registerDao(NewsDataCache.class, newsDataCacheDao);
        registerDao(NotificationPendingCache.class, notificationPendingCacheDao);
        registerDao(PromotionsDataCache.class, promotionsDataCacheDao);
    }
    
    /**
     * Forgets cached entity instances only; database rows are untouched, and later loads build new
     * objects.
     */
    public void clear() {
        appCoreCacheDaoConfig.clearIdentityScope();
        challengesDataCacheDaoConfig.clearIdentityScope();
        eventsDataCacheDaoConfig.clearIdentityScope();
        newsDataCacheDaoConfig.clearIdentityScope();
        notificationPendingCacheDaoConfig.clearIdentityScope();
        promotionsDataCacheDaoConfig.clearIdentityScope();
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
