// Stand-in for com.jalletia.devring.d.a_2, the framework's greenDAO table-manager base class. The app's
// table managers give it their DAO through getDao(); the members the models call hand on to that DAO.
package com.jalletia.devring.d;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public abstract class a_2<M, K> implements com.jalletia.devring.d.a.d<M, K> {

    protected abstract AbstractDao<M, K> getDao();

    public QueryBuilder<M> queryBuilder() {
        return getDao().queryBuilder();
    }

    @Override
    public void insertOrReplaceOne(M entity) {
        getDao().insertOrReplace(entity);
    }

    @Override
    public void insertOrReplaceSome(List<M> entities) {
        getDao().insertOrReplaceInTx(entities);
    }

    @Override
    public void deleteSomeByKeys(List<K> keys) {
        getDao().deleteByKeyInTx(keys);
    }

    @Override
    public void updateOne(M entity) {
        getDao().update(entity);
    }

    @Override
    public M loadOne(K key) {
        return getDao().load(key);
    }

    public void deleteAll() {
        getDao().deleteAll();
    }
}
