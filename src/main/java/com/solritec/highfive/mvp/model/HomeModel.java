/*
 * Wraps network calls to AppApi and MagazineApi, mostly forwarding one call each. The exception is
 * magazines, which zips the magazine list with the user-status response into one
 * HttpResult<HomeMagazines>. In that result the status call can override the list's status and
 * decides a visibility flag. animationFileName does only local string work on a URL.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.mvp.model.contract.HomeRepository;
import com.solritec.highfive.mvp.model.entity.HomeMagazines;
import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.entity.res.MagazineRes;
import com.solritec.highfive.mvp.model.http.AppApi;
import com.solritec.highfive.mvp.model.http.MagazineApi;
import com.jalletia.devring.DevRing;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

public class HomeModel implements HomeRepository {

    @Override
    public Observable animationUrl(String but) {
        return DevRing.j().a(MagazineApi.class).downloadFile(but);
    }

    @Override
    public String animationFileName(String but) {
        // Takes the text after the last slash: "a/b/anim.zip" gives "anim.zip", a trailing slash
        // gives an empty string, and a value with no slash gives null.
        int slashIndex = but.lastIndexOf("/");
        String filename;
        if (slashIndex != -1) {
            filename = but.substring(slashIndex + 1);
        } else {
            filename = null;
        }

        return filename;
    }

    @Override
    public Observable magazines(String category, String age, String kw, int pageNo, int pageSize) {
        // Combines the magazine list with the user status into one result
        return Observable.zip(DevRing.j().a(MagazineApi.class).
                getMagazineList(category, age, kw, pageNo, pageSize),
                DevRing.j().a(AppApi.class).getUserStatus(),
                new BiFunction<HttpResult<List<MagazineRes>>, HttpResult<String>, HttpResult<HomeMagazines>>() {
                    @Override
                    public HttpResult<HomeMagazines> apply(HttpResult<List<MagazineRes>> listHttpResult, HttpResult<String> stringHttpResult) throws Exception {
                        HttpResult<HomeMagazines> result = new HttpResult<>();
                        // Status and desc start from the list response; only the user-status
                        // branch below can replace them.
                        result.setStatus(listHttpResult.getStatus());
                        result.setDesc(listHttpResult.getDesc());
                        boolean visible = false;
                        int userStatus = stringHttpResult.getStatus();
                        boolean isFirst = false;
                        try {
                            // A null or non-numeric body makes parseInt throw, which counts as
                            // first. For example, body "0" gives true and body "5" gives false.
                            isFirst = Integer.parseInt(stringHttpResult.getBody()) == 0;
                        } catch (Exception e) {
                            e.printStackTrace();
                            isFirst = true;
                        }
                        // Status 7004 keeps the list status and sets visible to the opposite of
                        // isFirst. Status 1 or 2 keeps the list status with visible false. Any
                        // other status copies status and desc from the user-status response, also
                        // with visible false.
                        if (userStatus == 7004) {
                            visible = !isFirst;
                        } else if (userStatus != 2 && userStatus != 1) {
                            result.setStatus(stringHttpResult.getStatus());
                            result.setDesc(stringHttpResult.getDesc());
                        }
                        result.setBody(new HomeMagazines(listHttpResult.getBody(), visible));
                        return result;
                    }
                });
    }

    @Override
    public Observable homeBanners() {
        return DevRing.j().a(AppApi.class).applyTryUse();
    }

    @Override
    public Observable helpInfo() {
        return DevRing.j().a(AppApi.class).getHelpInfo(3);
    }

    @Override
    public Observable magazineClick() {
        return DevRing.j().a(AppApi.class).getHelpInfo(4);
    }

    @Override
    public Observable userInfo() {
        return DevRing.j().a(AppApi.class).getUserInfo();
    }

    @Override
    public Observable helpContent(int type) {
        return DevRing.j().a(AppApi.class).getHelpInfo(type);
    }
}
