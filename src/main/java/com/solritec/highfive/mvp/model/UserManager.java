/*
 * Holds the signed-in user's session and profile and derives the request headers from them.
 * saveLoginInfo hands the id, token and expiry to com.jalletia.devring.a_2.h().a(). bindAlias then
 * passes them on to cache, the object obtained for the name sp_user, and registers the push alias.
 * getUserId and getToken look in cache first and fall back to the other store. isLoggedIn gates
 * getLocalUserInfo on the token and its expiry.
 */
package com.solritec.highfive.mvp.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solritec.highfive.R;
import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.model.entity.res.LoginRegisterRes;
import com.solritec.highfive.mvp.model.entity.res.UserInfoRes;
import com.solritec.highfive.mvp.view.activity.LoginRegisterActivity;
import com.solritec.highfive.util.Base64Util;
import com.jalletia.devring.c.a.b;

import java.util.HashMap;
import java.util.Map;

/**
 * description: 统一用户管理
 */

public class UserManager {

    /**
     * All keys written by bindAlias, saveUserInfo and saveLastStudyIndex go through this field,
     * and getTokenExpiry consults nothing else.
     */
    b cache;


    public UserManager() {
        cache = com.jalletia.devring.a_2.h().a("sp_user");
    }

    /**
     * 判断用户是否已登录
     *
     * @return true已登录，false为登出
     */
    public boolean isLoggedIn() {
        // Because getTokenExpiry has no fallback, this can be true only after the expiry has
        // reached cache. bindAlias is the method here that places user_expiry there.
        return !TextUtils.isEmpty(getToken()) && System.currentTimeMillis() < getTokenExpiry();
    }

    /**
     * 登录返回的用户数据
     *
     * @param res 注册/登录返回的用户数据
     */
    public void saveLoginInfo(LoginRegisterRes res) {
        // These values go to the store from h().a(), not to cache, so getTokenExpiry does not see
        // the expiry until bindAlias runs.
        com.jalletia.devring.a_2.h().a().a("user_id", res.getUser_id());
        com.jalletia.devring.a_2.h().a().a("user_token", res.getToken());
        // ttl is treated as seconds: with a ttl of 7200, the stored expiry is the current time
        // plus 7,200,000 ms.
        com.jalletia.devring.a_2.h().a().a("user_expiry",
                Long.valueOf(System.currentTimeMillis() + Long.valueOf(res.getTtl()) * 1000L));
    }


    public void bindAlias() {
        // The values found in h().a() under user_id, user_token and user_expiry are passed to
        // cache under the same keys. An empty id or token and a null expiry are skipped. The Long
        // cast matches saveLoginInfo, which stores the expiry as a Long.
        String id = (String) com.jalletia.devring.a_2.h().a().a("user_id");
        String token = (String) com.jalletia.devring.a_2.h().a().a("user_token");
        Long expiry = (Long) com.jalletia.devring.a_2.h().a().a("user_expiry");
        if (!TextUtils.isEmpty(id)) {
            cache.a("user_id", id);
        }
        if (!TextUtils.isEmpty(token)) {
            cache.a("user_token", token);
        }
        if (expiry != null) {
            cache.a("user_expiry", expiry.longValue());
        }

        //推送绑定Alias
        App.appComponent.getPushManager().addAlias2(id, "ALIAS_TYPE_USER_ID");
    }

    /**
     * 持久化保存本地登录用户信息
     *
     * @param data 网络返回的用户数据
     */
    public void saveUserInfo(UserInfoRes data) {
        // Role ids 1 to 7 set both user_role, from getRoleName, and a matching avatar resource; id
        // 7 gets the name 家长 from getRoleName's default branch. For any other id neither key is
        // written, but user_role_id and the profile fields below still are.
        switch (data.getRoleId()) {
            case 1:
                cache.a("user_role", getRoleName(data.getRoleId()));
                cache.a("user_role_avatar", R.mipmap.ic_role_mum);
                break;
            case 2:
                cache.a("user_role", getRoleName(data.getRoleId()));
                cache.a("user_role_avatar", R.mipmap.ic_role_dad);
                break;
            case 3:
                cache.a("user_role", getRoleName(data.getRoleId()));
                cache.a("user_role_avatar", R.mipmap.ic_role_yeye);
                break;
            case 4:
                cache.a("user_role", getRoleName(data.getRoleId()));
                cache.a("user_role_avatar", R.mipmap.ic_role_nainai);
                break;
            case 5:
                cache.a("user_role", getRoleName(data.getRoleId()));
                cache.a("user_role_avatar", R.mipmap.ic_role_waigong);
                break;
            case 6:
                cache.a("user_role", getRoleName(data.getRoleId()));
                cache.a("user_role_avatar", R.mipmap.ic_role_waipo);
                break;
            case 7:
                cache.a("user_role", getRoleName(data.getRoleId()));
                cache.a("user_role_avatar", R.mipmap.ic_role_other);
                break;
            default:
                break;
        }
        cache.a("user_role_id", data.getRoleId());
        cache.a("user_baby_name", data.getRealName());
        cache.a("user_baby_sex", data.getSex());
        cache.a("user_baby_birthday", data.getBirthday());
        cache.a("user_baby_age", data.getAge());
        cache.a("user_avatar", data.getHeadPortraitUrl());
        cache.a("user_open_audio", data.getPublicStatus());
        cache.a("user_phone", data.getMobilePhone());
        cache.a("user_unread_count", data.getUnReadCount());
    }

    /**
     * 持久化保存本地登录用户信息
     *
     * @param data 用户数据
     */
    public void saveUserInfo(UserInfo data) {
        // Same role mapping and keys as the UserInfoRes overload; only the source getters differ,
        // for example getBabyName here where the other uses getRealName.
        switch (data.getRoleId()) {
            case 1:
                cache.a("user_role", getRoleName(data.getRoleId()));
                cache.a("user_role_avatar", R.mipmap.ic_role_mum);
                break;
            case 2:
                cache.a("user_role", getRoleName(data.getRoleId()));
                cache.a("user_role_avatar", R.mipmap.ic_role_dad);
                break;
            case 3:
                cache.a("user_role", getRoleName(data.getRoleId()));
                cache.a("user_role_avatar", R.mipmap.ic_role_yeye);
                break;
            case 4:
                cache.a("user_role", getRoleName(data.getRoleId()));
                cache.a("user_role_avatar", R.mipmap.ic_role_nainai);
                break;
            case 5:
                cache.a("user_role", getRoleName(data.getRoleId()));
                cache.a("user_role_avatar", R.mipmap.ic_role_waigong);
                break;
            case 6:
                cache.a("user_role", getRoleName(data.getRoleId()));
                cache.a("user_role_avatar", R.mipmap.ic_role_waipo);
                break;
            case 7:
                cache.a("user_role", getRoleName(data.getRoleId()));
                cache.a("user_role_avatar", R.mipmap.ic_role_other);
                break;
            default:
                break;
        }
        cache.a("user_role_id", data.getRoleId());
        cache.a("user_baby_name", data.getBabyName());
        cache.a("user_baby_sex", data.getBabySex());
        cache.a("user_baby_birthday", data.getBabyBirthday());
        cache.a("user_baby_age", data.getBabyAge());
        cache.a("user_avatar", data.getBabyAvatar());
        cache.a("user_open_audio", data.getOpenStatus());
        cache.a("user_phone", data.getPhone());
        cache.a("user_unread_count", data.getUnReadCount());
    }

    /**
     * 角色ID对应角色名称
     *
     * @param role_id 角色ID
     * @return 角色名称
     */
    public String getRoleName(int role_id) {
        // Ids 1 to 6 map to 妈妈, 爸爸, 爷爷, 奶奶, 外公 and 外婆. Every other id, including 7, 0 and
        // negatives, gets 家长.
        String roleName = "";
        switch (role_id) {
            case 1:
                roleName = "妈妈";
                break;
            case 2:
                roleName = "爸爸";
                break;
            case 3:
                roleName = "爷爷";
                break;
            case 4:
                roleName = "奶奶";
                break;
            case 5:
                roleName = "外公";
                break;
            case 6:
                roleName = "外婆";
                break;
            default:
                roleName = "家长";
                break;
        }
        return roleName;
    }

    /**
     * 获取本地用户数据
     *
     * @return 保存到本地的用户数据
     */
    public UserInfo getLocalUserInfo() {
        // Returns null when not logged in, after logging out and opening LoginRegisterActivity, so
        // callers must check for null.
        if (isLoggedIn()) {
            UserInfo userInfo = new UserInfo();
            // The second argument of each cache.b call matches the type saveUserInfo wrote under
            // that key: 1 for the role id, ic_role_other for the avatar, "" for text and 0 for
            // sex, open status and unread count.
            userInfo.setRoleId(cache.b("user_role_id", 1));
            userInfo.setRole(cache.b("user_role", ""));
            userInfo.setRoleAvatar(cache.b("user_role_avatar", R.mipmap.ic_role_other));
            userInfo.setBabyName(cache.b("user_baby_name", ""));
            userInfo.setBabySex(cache.b("user_baby_sex", 0));
            userInfo.setBabyBirthday(cache.b("user_baby_birthday", ""));
            userInfo.setBabyAge(cache.b("user_baby_age", ""));
            userInfo.setBabyAvatar(cache.b("user_avatar", ""));
            userInfo.setOpenStatus(cache.b("user_open_audio", 0));
            userInfo.setPhone(cache.b("user_phone", ""));
            userInfo.setUnReadCount(cache.b("user_unread_count", 0));
            return userInfo;
        } else {
            // logout removes the alias using getUserId before its clearing calls. It builds
            // getAuthHeaders after them, so the new Authorization is "" whenever getUserId or
            // getToken then return empty.
            logout();
            Context context = com.jalletia.devring.a_2.n();
            com.jalletia.devring.f.c.b.a(context.getString(R.string.token_expiry_tip));
            Intent intent = new Intent(context, LoginRegisterActivity.class);
            // Android requires NEW_TASK when startActivity is called on a Context that is not an
            // Activity, and this context comes from a_2.n(), not from a calling Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            com.jalletia.devring.a_2.l().a(new Class[]{LoginRegisterActivity.class});
            return null;
        }
    }

    /**
     * 退出登录
     */
    public void logout() {
        //推送清除Alias
        App.appComponent.getPushManager().deleteAlias2(getUserId(), "ALIAS_TYPE_USER_ID");
        //清空sp_user
        cache.a();
        //清空公共缓存
        com.jalletia.devring.a_2.h().a().a();
        //更新公共请求Header
        com.jalletia.devring.a_2.i().a(getAuthHeaders());
        //重启请求服务，更新Header
        com.jalletia.devring.a_2.j().a();
    }

    /**
     * 获取当前的用户ID
     *
     * @return 用户ID
     */
    public String getUserId() {
        // An empty value from cache falls back to h().a(), where saveLoginInfo put the id, so the
        // id can be returned before bindAlias has run.
        String id = cache.b("user_id", "");
        return TextUtils.isEmpty(id) ? com.jalletia.devring.a_2.h().a().a("user_id", String.class) : id;
    }

    /**
     * 获取当前的用户Token
     *
     * @return 用户Token
     */
    public String getToken() {
        // Same cache-first fallback as getUserId, applied to the token.
        String token = cache.b("user_token", "");
        return TextUtils.isEmpty(token) ? com.jalletia.devring.a_2.h().a().a("user_token", String.class) : token;
    }

    /**
     * 获取Token过期的时间戳
     *
     * @return Token过期时间戳
     */
    public long getTokenExpiry() {
        // No fallback here: the value comes from cache alone, with 0L passed as the second
        // argument.
        return cache.b("user_expiry", 0L);
    }

    /**
     * 获取授权Header
     *
     * @return Authorization，未登录时为空
     */
    public String getAuthorization() {
        String userId = getUserId();
        String token = getToken();
        // Gives "" when either part is empty. Otherwise it is "HBAPI " plus the Base64Util
        // encoding of "userId:token"; for example, id 42 and token abc encode the bytes of
        // "42:abc". getBytes uses the platform default charset.
        return TextUtils.isEmpty(userId) || TextUtils.isEmpty(token) ?
                "" : "HBAPI " + Base64Util.encodeBase64((userId + ":" + token).getBytes());
    }

    /**
     * 获取客户端类型和授权Header
     *
     * @return 公共请求Header
     */
    public Map<String, String> getAuthHeaders() {
        // A new map is built on each call, so Authorization reflects getUserId and getToken at
        // that moment; callers must fetch it again after the session changes.
        Map<String, String> params = new HashMap<>();
        params.put("X-HB-Client-Type", "haibao-android");
        params.put("Authorization", getAuthorization());
        return params;
    }

    /**
     * 保存上一次学习专刊的下标
     *
     * @param magazineIndex 专刊下标
     */
    public void saveLastStudyIndex(int magazineIndex) {
        // Pairs with getLastStudyIndex, which passes 0 as the second argument for the same key.
        cache.a("user_last_study_magazine_index", magazineIndex);
    }

    /**
     * 获取上一次学习专刊的下标
     *
     * @return 上一次学习专刊的下标
     */
    public int getLastStudyIndex() {
        return cache.b("user_last_study_magazine_index", 0);
    }

}
