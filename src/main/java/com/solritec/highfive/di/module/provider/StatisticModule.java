/*
 * Keeps the StatisticView passed to the constructor and builds the statistic pieces. getView
 * returns that stored view, and createModel returns a new StatisticModelImpl on each call.
 * createPresenter builds a new StatisticPresenter from whatever view and model it is given, not
 * from the stored field.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.StatisticModelImpl;
import com.solritec.highfive.mvp.model.contract.StatisticModel;
import com.solritec.highfive.mvp.presenter.StatisticPresenter;
import com.solritec.highfive.mvp.view.contract.StatisticView;

public class StatisticModule {

    private StatisticView view ;

    public StatisticModule(StatisticView view){
        this.view = view;
    }

    StatisticView getView( ){
        return view;
    }

    StatisticModel createModel(  ){
        return new StatisticModelImpl();
    }

    StatisticPresenter createPresenter( StatisticView view,  StatisticModel model ){
        return new StatisticPresenter( view,model );
    }

}
