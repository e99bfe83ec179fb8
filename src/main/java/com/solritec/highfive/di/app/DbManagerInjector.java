package com.solritec.highfive.di.app;

import com.solritec.highfive.mvp.model.db.GreenDBManager;

/**
 * 数据库组件
 */
public interface DbManagerInjector {
    /**
     * 注入数据库管理类
     */
    void injectDbManager(GreenDBManager dbManager);
}
