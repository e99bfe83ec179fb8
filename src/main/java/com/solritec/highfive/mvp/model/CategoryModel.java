/*
 * Passes the page number straight to AppApi.getHelpInfo and returns its Observable, with no URL
 * building or request body.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.mvp.model.contract.CategoryContract;
import com.solritec.highfive.mvp.model.http.AppApi;
import com.jalletia.devring.DevRing;

import io.reactivex.Observable;

public class CategoryModel implements CategoryContract {

    @Override
    public Observable getCategoryMagazines(int page) {
        return DevRing.j().a(AppApi.class).getHelpInfo(page);
    }
}
