// Stand-in for com.jalletia.devring.d.a.b, the framework's greenDAO open helper, built by the app's
// DatabaseModule with the database name, version and DAO classes. onCreate creates the tables of the
// given DAOs; onUpgrade migrates them with d.a.e, keeping the rows of the columns that remain.
package com.jalletia.devring.d.a;

import android.content.Context;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

public class b extends DatabaseOpenHelper {

    private final Class<? extends AbstractDao<?, ?>>[] daoClasses;

    @SafeVarargs
    public b(Context context, String name, int version, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        super(context, name, version);
        this.daoClasses = daoClasses;
    }

    @Override
    public void onCreate(Database db) {
        e.createTables(db, false, daoClasses);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        e.migrate(db, daoClasses);
    }
}
