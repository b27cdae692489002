/*
 * Builds one greenDAO session holding a DAO for each of eleven entity tables, all on the session's
 * database. The constructor clones each DaoConfig from the map it is given and sets up the clone's
 * identity scope with the requested type. It then wraps each clone in a DAO bound to this session
 * and registers that DAO under its entity class, so the inherited generic methods can find it.
 * clear() empties every identity scope, and the getters hand out the same DAO instances for the
 * life of the session.
 */
package com.renteto.parents.api.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the configs and own the identity scopes that clear()
     * empties, so they must stay the clones made in the constructor rather than the shared map
     * entries.
     */
    private final DaoConfig campusCityDaoConfig;
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig cityDaoConfig;
    private final DaoConfig friendDaoConfig;
    private final DaoConfig groupMemberDaoConfig;
    private final DaoConfig groupsDaoConfig;
    private final DaoConfig parentDaoConfig;
    private final DaoConfig rongTokenDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig tokenDaoConfig;
    private final DaoConfig userDaoConfig;

    private final CampusCityDao campusCityDao;
    private final CategoryDao categoryDao;
    private final CityDao cityDao;
    private final FriendDao friendDao;
    private final GroupMemberDao groupMemberDao;
    private final GroupsDao groupsDao;
    private final ParentDao parentDao;
    private final RongTokenDao rongTokenDao;
    private final SearchHistoryDao searchHistoryDao;
    private final TokenDao tokenDao;
    private final UserDao userDao;

    /**
     * daoConfigMap must hold an entry for each of the eleven DAO classes; if one is missing, get
     * returns null and clone throws a NullPointerException before any DAO is built.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions made from the same
        // map, so their caches do not mix.
        campusCityDaoConfig = daoConfigMap.get(CampusCityDao.class).clone();
        campusCityDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        cityDaoConfig.initIdentityScope(type);

        friendDaoConfig = daoConfigMap.get(FriendDao.class).clone();
        friendDaoConfig.initIdentityScope(type);

        groupMemberDaoConfig = daoConfigMap.get(GroupMemberDao.class).clone();
        groupMemberDaoConfig.initIdentityScope(type);

        groupsDaoConfig = daoConfigMap.get(GroupsDao.class).clone();
        groupsDaoConfig.initIdentityScope(type);

        parentDaoConfig = daoConfigMap.get(ParentDao.class).clone();
        parentDaoConfig.initIdentityScope(type);

        rongTokenDaoConfig = daoConfigMap.get(RongTokenDao.class).clone();
        rongTokenDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        tokenDaoConfig = daoConfigMap.get(TokenDao.class).clone();
        tokenDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, since each DAO takes its
        // config when it is constructed.
        campusCityDao = new CampusCityDao(campusCityDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        cityDao = new CityDao(cityDaoConfig, this);
        friendDao = new FriendDao(friendDaoConfig, this);
        groupMemberDao = new GroupMemberDao(groupMemberDaoConfig, this);
        groupsDao = new GroupsDao(groupsDaoConfig, this);
        parentDao = new ParentDao(parentDaoConfig, this);
        rongTokenDao = new RongTokenDao(rongTokenDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        tokenDao = new TokenDao(tokenDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Registration keys each DAO by its entity class, which the base session uses to route
        // generic calls made with an entity object.
        registerDao(CampusCity.class, campusCityDao);
        registerDao(Category.class, categoryDao);
        registerDao(City.class, cityDao);
        registerDao(Friend.class, friendDao);
        registerDao(GroupMember.class, groupMemberDao);
        registerDao(Groups.class, groupsDao);
        registerDao(Parent.class, parentDao);
        registerDao(RongToken.class, rongTokenDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(Token.class, tokenDao);
        registerDao(User.class, userDao);
    }
    
    /**
     * Drops cached entity instances from every scope without touching the database, so later loads
     * read the rows again.
     */
    public void clear() {
        campusCityDaoConfig.clearIdentityScope();
        categoryDaoConfig.clearIdentityScope();
        cityDaoConfig.clearIdentityScope();
        friendDaoConfig.clearIdentityScope();
        groupMemberDaoConfig.clearIdentityScope();
        groupsDaoConfig.clearIdentityScope();
        parentDaoConfig.clearIdentityScope();
        rongTokenDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
        tokenDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor, and callers share that
     * instance.
     */
    public CampusCityDao getCampusCityDao() {
        return campusCityDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public FriendDao getFriendDao() {
        return friendDao;
    }

    public GroupMemberDao getGroupMemberDao() {
        return groupMemberDao;
    }

    public GroupsDao getGroupsDao() {
        return groupsDao;
    }

    public ParentDao getParentDao() {
        return parentDao;
    }

    public RongTokenDao getRongTokenDao() {
        return rongTokenDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public TokenDao getTokenDao() {
        return tokenDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
