/*
 * Callbacks for the home view: magazine data, help content either alone or paired with the
 * MagazineItemClick it belongs to, five kinds of message text (error, warning, info, success,
 * notice and tip share one String parameter each), and the empty or content state.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.model.entity.HomeMagazines;
import com.solritec.highfive.mvp.model.entity.busevent.MagazineItemClick;
import com.solritec.highfive.mvp.model.entity.res.HelpRes;
import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface HomeView extends BaseView {

    void showMagazines(HomeMagazines magazines);

    void showHelp(HelpRes help);

    void showHelpWithClick(HelpRes help, MagazineItemClick itemClick);

    void showError(String message);

    void showWarning(String message);

    void showInfo(String message);

    void showSuccess(String message);

    void showNotice(String message);

    void showTip(String message);

    void showEmpty();

    void showContent();
}
