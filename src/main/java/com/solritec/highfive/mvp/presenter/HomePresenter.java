/*
 * Drives the home screen for a HomeView. It plays Lottie animations from files under an
 * "animation" directory, and it loads magazines, banners, help info, user info and the agreement
 * text. Each load passes a model request, a TokenExpiryObserver and j.a(view) to a_2.j().a. Each
 * local handleResult maps status 1 to one view method and other statuses to another. For an
 * animation file that is missing, a_2.j().a gets the file, its URL, one shared callback and
 * j.a(lifeEventPublishSubject, LifeEvent.STOP_LOAD_BG). STOP_LOAD_BG is emitted on that subject
 * just before each such call.
 */
package com.solritec.highfive.mvp.presenter;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.entity.HomeMagazines;
import com.solritec.highfive.mvp.model.entity.busevent.MagazineItemClick;
import com.solritec.highfive.mvp.model.entity.res.HelpRes;
import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.entity.res.UserInfoRes;
import com.solritec.highfive.mvp.model.http.event.LifeEvent;
import com.solritec.highfive.mvp.model.http.observer.TokenExpiryObserver;
import com.solritec.highfive.mvp.model.impl.HomeModel;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.HomeView;
import com.jalletia.devring.a_2;
import com.jalletia.devring.g.e;
import com.jalletia.devring.g.j;
import com.jalletia.devring.http.support.body.ProgressInfo;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * 首页
 *
 */
public class HomePresenter extends BasePresenter<HomeView, HomeModel> {

    /**
     * Shared by all animation requests: loadAnimation emits STOP_LOAD_BG here before each new
     * request, and the same subject and event go into j.a for that request. A PublishSubject only
     * delivers to observers subscribed at the moment of onNext.
     */
    PublishSubject<LifeEvent> lifeEventPublishSubject= PublishSubject.create();
    /**
     * Created on the first call that finds no file and reused by every later one; it keeps no
     * per-call data, so on completion it plays into whatever downloadAnimationView holds at that
     * moment.
     */
    com.jalletia.devring.http.support.a.b downloadCallback;
    /**
     * The view that the current download plays into.
     */
    LottieAnimationView downloadAnimationView;

    public HomePresenter(HomeView view, HomeModel model) {
        super(view, model);
    }

    /**
     * The target path is the animation directory built with e.a from a_2.n(), joined with
     * model.animationFileName(animation). When that file exists it is played at once with no
     * request. Otherwise the same path and model.animationUrl(animation) are passed on, and the
     * file path later reported to the callback is played.
     */
    public void loadAnimation(LottieAnimationView animationView,String animation) {
        File target=e.a(e.a(a_2.n()),"animation");
        File animationFile = new File(target, model.animationFileName(animation));
        // exists() is the only test; the file's contents are not checked before they are handed to
        // Lottie.
        if (animationFile.exists()) {
            playAnimation(animationFile, animationView);
        } else {
            // Assigned before the callback is built and before the request starts, so the callback
            // finds the current target view when it fires.
            downloadAnimationView = animationView;
            if (downloadCallback == null) {
                downloadCallback = new com.jalletia.devring.http.support.a.b() {

                    @Override
                    public void a(ProgressInfo progressInfo) {

                    }

                    @Override
                    public void a(boolean success, String filePath) {
                        // Plays only when success is true; the third override below is empty, so a
                        // false result or an error leaves the view as it was and nothing is
                        // retried here.
                        if (success) {
                            playAnimation(new File(filePath), downloadAnimationView);
                        }
                    }

                    @Override
                    public void a(long id, HttpThrowable throwable) {

                    }

                };
            }
            // Emitted before the new request's j.a value is created, on the same subject that the
            // new request is given.
            lifeEventPublishSubject.onNext(LifeEvent.STOP_LOAD_BG);
            a_2.j().a(animationFile,
                    model.animationUrl(animation),
                    downloadCallback,
                    j.a(lifeEventPublishSubject,LifeEvent.STOP_LOAD_BG));
        }
    }

    /**
     * Opens the file and lets LottieComposition.Factory.fromInputStream build the composition
     * asynchronously. When it loads, the view gets it, loops, rewinds to 0 and plays. A missing
     * file is printed and ignored, and errors while applying the composition are caught and
     * printed, so neither propagates to the caller.
     */
    private void playAnimation(File file, LottieAnimationView animationView) {
        try {
            LottieComposition.Factory.fromInputStream(new FileInputStream(file),
                    new OnCompositionLoadedListener() {
                        @Override
                        public void onCompositionLoaded(LottieComposition composition) {
                            try {
                                animationView.setComposition(composition);
                                animationView.loop(true);
                                // Resetting progress to 0 before playing makes a view that already
                                // ran an animation start the new one from its first frame.
                                animationView.setProgress(0);
                                animationView.playAnimation();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载首页杂志
     */
    public void loadMagazines(String level) {
        // model.magazines gets the level, "ASC" twice, 1 and 1000. No other values for the last
        // two are ever requested here, so this one call supplies everything showMagazines
        // receives.
        a_2.j().a(
                model.magazines(level, "ASC", "ASC", 1, 1000),
                new TokenExpiryObserver() {

                    @Override
                    public void onSuccess(Object result) {
                        handleResult((HttpResult) result);
                    }

                    public void handleResult(HttpResult<HomeMagazines> hr) {
                        // Status 1 passes the HomeMagazines body on; any other status shows the
                        // desc text through showError.
                        if (hr.getStatus() == 1) {
                            if (view != null) {
                                view.showMagazines(hr.getBody());
                            }
                        } else {
                            if (view != null) {
                                view.showError(hr.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (view != null) {
                            view.showError(throwable.message);
                        }
                    }

                }, j.a(view));
    }

    /**
     * The banner body is never read. Status 1 only calls showContent, while a non-1 status and a
     * network error both pass their message to showSuccess.
     */
    public void loadBanners() {
        a_2.j().a(
                model.homeBanners(),
                new TokenExpiryObserver() {

                    @Override
                    public void onSuccess(Object result) {
                        handleResult((HttpResult) result);
                    }

                    public void handleResult(HttpResult hr) {
                        if (view != null) {
                            if (hr.getStatus() == 1) {
                                view.showContent();
                            } else {
                                view.showSuccess(hr.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (view != null) {
                            view.showSuccess(throwable.message);
                        }
                    }

                }, j.a(view));
    }

    /**
     * 加载帮助信息
     */
    public void loadHelpInfo() {
        // Same flow as the other loads, except that both failure paths report through showWarning
        // rather than showError.
        a_2.j().a(
                model.helpInfo(),
                new TokenExpiryObserver() {

                    @Override
                    public void onSuccess(Object result) {
                        handleResult((HttpResult) result);
                    }

                    public void handleResult(HttpResult<HelpRes> hr) {
                        if (view != null) {
                            if (hr.getStatus() == 1) {
                                view.showHelp(hr.getBody());
                            } else {
                                view.showWarning(hr.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (view != null) {
                            view.showWarning(throwable.message);
                        }
                    }

                }, j.a(view));
    }

    /**
     * The request itself does not use itemClick; the observer captures it and returns it with the
     * help body, so the view can pair the answer with the item that was clicked.
     */
    public void onMagazineClick(MagazineItemClick itemClick) {
        a_2.j().a(
                model.magazineClick(),
                new TokenExpiryObserver() {

                    @Override
                    public void onSuccess(Object result) {
                        handleResult((HttpResult) result);
                    }

                    public void handleResult(HttpResult<HelpRes> hr) {
                        if (view != null) {
                            if (hr.getStatus() == 1) {
                                view.showHelpWithClick(hr.getBody(), itemClick);
                            } else {
                                view.showInfo(hr.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (view != null) {
                            view.showInfo(throwable.message);
                        }
                    }

                }, j.a(view));
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        a_2.j().a(
                model.userInfo(),
                new TokenExpiryObserver() {

                    @Override
                    public void onSuccess(Object result) {
                        handleResult((HttpResult) result);
                    }

                    public void handleResult(HttpResult<UserInfoRes> hr) {
                        // The status is not checked, only whether a body came back; a non-null
                        // body is saved through the app's user model even if no view is attached,
                        // and showEmpty follows either way.
                        if (hr.getBody() != null) {
                            App.appComponent.getUserModel().saveUserInfo(hr.getBody());
                        }
                        if (view != null) {
                            view.showEmpty();
                        }
                    }

                    // Failures are ignored here, so a failed user-info load leaves both the stored
                    // info and the view unchanged.
                    @Override
                    public void onGeneralError(HttpThrowable throwable) {

                    }

                }, j.a(view));
    }

    public void loadAgreement() {
        // Requests help content 7. On status 1 the body's content text goes to showNotice, which
        // assumes a body is present; otherwise the desc text or a network message goes to showTip.
        a_2.j().a(
                model.helpContent(7),
                new TokenExpiryObserver() {

                    @Override
                    public void onSuccess(Object result) {
                        handleResult((HttpResult) result);
                    }

                    public void handleResult(HttpResult<HelpRes> hr) {
                        if (view != null) {
                            if (hr.getStatus() == 1) {
                                view.showNotice(hr.getBody().getContent());
                            } else {
                                view.showTip(hr.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (view != null) {
                            view.showTip(throwable.message);
                        }
                    }

                }, j.a(view));
    }

}
