/*
 * Builds a table helper around each DAO of the session that DbCoreManager hands out. Every getter
 * asks DbCoreManager for the session again and wraps the matching DAO in a new helper. Helpers are
 * therefore neither cached nor shared, and each one holds only its DAO, so creating one per call
 * keeps no state between callers.
 */
package com.renteto.parents.api.dao.core;

import com.renteto.parents.api.dao.DaoSession;
import com.renteto.parents.api.dao.utils.CampusCityHelper;
import com.renteto.parents.api.dao.utils.CategoryHelper;
import com.renteto.parents.api.dao.utils.CityHelper;
import com.renteto.parents.api.dao.utils.FriendHelper;
import com.renteto.parents.api.dao.utils.GroupMemberHelper;
import com.renteto.parents.api.dao.utils.GroupsHelper;
import com.renteto.parents.api.dao.utils.ParentHelper;
import com.renteto.parents.api.dao.utils.SearchHistoryHelper;
import com.renteto.parents.api.dao.utils.TokenHelper;
import com.renteto.parents.api.dao.utils.UsersHelper;

/**
 * A helper per table over the session of {@link DbCoreManager}.
 */
public class DbTools {
    /**
     * Looked up on each call rather than kept in a field, so every getter uses whichever session
     * DbCoreManager returns at that moment.
     */
    private static DaoSession session() {
        return DbCoreManager.getDaoSession();
    }

    public static CampusCityHelper getCampusCityHelper() {
        return new CampusCityHelper(session().getCampusCityDao());
    }

    public static CategoryHelper getCategoryHelper() {
        return new CategoryHelper(session().getCategoryDao());
    }

    public static CityHelper getCityHelper() {
        return new CityHelper(session().getCityDao());
    }

    public static FriendHelper getFriendHelper() {
        return new FriendHelper(session().getFriendDao());
    }

    public static GroupMemberHelper getGroupMemberHelper() {
        return new GroupMemberHelper(session().getGroupMemberDao());
    }

    public static GroupsHelper getGroupsHelper() {
        return new GroupsHelper(session().getGroupsDao());
    }

    public static ParentHelper getParentHelper() {
        return new ParentHelper(session().getParentDao());
    }

    public static SearchHistoryHelper getSearchHistoryHelper() {
        return new SearchHistoryHelper(session().getSearchHistoryDao());
    }

    /**
     * TokenHelper takes Void as its key type, unlike the String keys of the other helpers.
     */
    public static TokenHelper getTokenHelper() {
        return new TokenHelper(session().getTokenDao());
    }

    /**
     * The helper for the user table is named UsersHelper and wraps getUserDao.
     */
    public static UsersHelper getUsersHelper() {
        return new UsersHelper(session().getUserDao());
    }
}
