/*
 * Wraps one greenDAO AbstractDao with short names for store, update, delete and lookup calls; T is
 * the entity type and K is its key type.
 */
package com.renteto.parents.api.dao.utils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * The stores and lookups the helpers of every table share, over that table's DAO.
 */
public class BaseDbHelper<T, K> {
    protected final AbstractDao<T, K> dao;

    public BaseDbHelper(AbstractDao<T, K> dao) {
        this.dao = dao;
    }

    public void save(T item) {
        // insertOrReplace overwrites any row with the same primary key, so save and saveOrUpdate
        // behave the same.
        dao.insertOrReplace(item);
    }

    public void save(List<T> items) {
        // Stores all the items in a single transaction.
        dao.insertOrReplaceInTx(items);
    }

    public void saveOrUpdate(T item) {
        dao.insertOrReplace(item);
    }

    public void update(T item) {
        dao.update(item);
    }

    public void delete(T item) {
        dao.delete(item);
    }

    public void delete(List<T> items) {
        dao.deleteInTx(items);
    }

    public void deleteByKey(K key) {
        dao.deleteByKey(key);
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public T query(K key) {
        // Returns null when no row has this key.
        return dao.load(key);
    }

    public List<T> queryAll() {
        return dao.loadAll();
    }

    public QueryBuilder<T> queryBuilder() {
        return dao.queryBuilder();
    }
}
