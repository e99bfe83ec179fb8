/*
 * Callbacks for a sub-magazine list: progress given as an int count against an int size, the list
 * itself, error or warning text, and the empty or content state.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.model.entity.res.SubMagazineRes;
import com.solritec.highfive.mvp.view.contract.base.BaseView;

import java.util.List;

public interface SubMagazineView extends BaseView {

    void updateProgress(int progress, int size);

    void showError(String message);

    void showSubMagazines(List<SubMagazineRes> subMagazines);

    void showWarning(String message);

    void showEmpty();

    void showContent();
}
