/*
 * Declares one paged call whose only parameter is the page number; its result is untyped.
 */
package com.solritec.highfive.mvp.model.impl;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;
import io.reactivex.Observable;

/**
 * 帮助内容 (api/app/help/info/{id}).
 */
public interface HelpModel extends BaseModel {

    Observable getCategoryMagazines(int page);
}
