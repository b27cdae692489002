/*
 * Reads and removes users stored in the local greenDAO database. The list query returns every
 * stored user, sorted by phone in descending order. Deleting removes one user and then posts a
 * DataBaseUpdateEvent that carries that user on RxBus.
 */
package com.renteto.parents.x.utils;

import com.renteto.parents.api.dao.User;
import com.renteto.parents.api.dao.UserDao;
import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.DataBaseUpdateEvent;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AutoFitUtils {
    /**
     * 获取自动填充的数据
     */
    public static List<User> getAutoFitList(){
        UserDao userDao = DbCoreManager.getDaoSession().getUserDao();
        QueryBuilder<User> userQueryBuilder = userDao.queryBuilder();
        userQueryBuilder.orderDesc(UserDao.Properties.Phone);
        return userQueryBuilder.build().list();
    }

    public static void deleteUsers(User user){
        UserDao userDao = DbCoreManager.getDaoSession().getUserDao();
        userDao.delete(user);
        RxBus.post(new DataBaseUpdateEvent(user));
    }
}
