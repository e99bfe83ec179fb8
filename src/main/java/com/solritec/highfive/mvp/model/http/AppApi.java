/*
 * Declares the Retrofit service behind the app's account, home, score, settings, learning, sharing
 * and push-message requests. Each method returns an RxJava Observable of the converted response.
 * Fixed paths resolve against the client's base URL. The methods declared with a bare @POST or
 * @GET take their whole target from the caller through @Url instead. Most endpoints wrap their
 * payload in HttpResult, which TokenExpiryObserver checks for status 7011; the @Url methods return
 * LoginRegisterRes, ResponseBody and similar types, which that check passes straight to onResult.
 */
package com.solritec.highfive.mvp.model.http;

import com.solritec.highfive.mvp.model.entity.req.ActiveReq;
import com.solritec.highfive.mvp.model.entity.req.ChangePhoneReq;
import com.solritec.highfive.mvp.model.entity.req.ForgetPwdReq;
import com.solritec.highfive.mvp.model.entity.req.LoginReq;
import com.solritec.highfive.mvp.model.entity.req.RegisterReq;
import com.solritec.highfive.mvp.model.entity.req.VerifyCodeReq;
import com.solritec.highfive.mvp.model.entity.res.AccountExistRes;
import com.solritec.highfive.mvp.model.entity.res.ChangePhoneRes;
import com.solritec.highfive.mvp.model.entity.res.CheckUpdateRes;
import com.solritec.highfive.mvp.model.entity.res.HelpRes;
import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.entity.res.LoginRegisterRes;
import com.solritec.highfive.mvp.model.entity.res.MessageRes;
import com.solritec.highfive.mvp.model.entity.res.RankRes;
import com.solritec.highfive.mvp.model.entity.res.ScoreRes;
import com.solritec.highfive.mvp.model.entity.res.SignRes;
import com.solritec.highfive.mvp.model.entity.res.StatisticRes;
import com.solritec.highfive.mvp.model.entity.res.TodayStudyRes;
import com.solritec.highfive.mvp.model.entity.res.UserInfoRes;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface AppApi {

    //获取用户信息接口
    @GET("api/user/info")
    Observable<HttpResult<UserInfoRes>> getUserInfo();

    /**********************************登录注册相关接口**************************************/

    //登录
    @POST
    Observable<LoginRegisterRes> login(@Url String url, @Body LoginReq loginReq);

    //注册
    @POST
    Observable<LoginRegisterRes> register(@Url String url, @Body RegisterReq registerReq);

    //发送验证码
    @POST
    Observable<ResponseBody> verifyCode(@Url String url, @Body VerifyCodeReq verifyCodeReq);

    //激活账号
    @POST
    Observable<ResponseBody> activate(@Url String url, @Body ActiveReq activeReq);

    //重置密码
    @POST
    Observable<ResponseBody> resetPassword(@Url String url, @Body ForgetPwdReq forgetPwdReq);


    //切换绑定的手机号
    @POST
    Observable<ChangePhoneRes> changePhone(@Url String url, @Body ChangePhoneReq changePhoneReq);

    //检查用户账号是否已存在
    @GET
    Observable<AccountExistRes> checkAccountExist(@Url String url, @Query("account") String account, @Query("mobile_country_code") String countryCode);

    //获取签名
    @GET
    Observable<SignRes> getSign(@Url String url, @Query("mobile") String mobile, @Query("country_code") String countryCode);

    //向指定地址发送空请求
    @POST
    Observable<Response<Void>> post(@Url String url);


    /**********************************首页相关接口**************************************/

    //获取用户状态接口
    @GET("api/user/status")
    Observable<HttpResult<String>> getUserStatus();

    //今日学习情况接口
    @GET("api/statistics/learning/today")
    Observable<HttpResult<TodayStudyRes>> getTodayStudy();

    //添加用户信息
    @Multipart
    @POST("api/user/add/info")
    Observable<HttpResult> addUserInfo(@QueryMap Map<String, String> params,
                                       @Part("headPortrait\"; filename=\"avatar.jpg") RequestBody file,
                                       @Part("null")String description);

    //修改用户信息
    @Multipart
    @POST("api/user/update/child")
    Observable<HttpResult> updateChild(@QueryMap Map<String, String> params,
                                       @Part("headPortrait\"; filename=\"avatar.jpg") RequestBody file,
                                       @Part("null")String description);


    /**********************************积分页面接口**************************************/

    //积分统计接口
    @GET("api/statistics/score/stat")
    Observable<HttpResult<ScoreRes>> getScoreStat();

    //排名统计接口
    @GET("api/statistics/ranking/stat")
    Observable<HttpResult<RankRes>> getRankStat();

    //重温统计接口
    @GET("api/statistics/reviews/stat")
    Observable<HttpResult<StatisticRes>> getReviewStat();


    /**********************************设置页面接口**************************************/

    //获取帮助页面内容
    @GET("api/app/help/info/{id}")
    Observable<HttpResult<HelpRes>> getHelpInfo(@Path("id") int id);

    //检查更新接口
    @GET("api/app/versionUpgrade/1")
    Observable<HttpResult<CheckUpdateRes>> checkUpdate();

    //提交反馈接口
    @Multipart
    @POST("api/app/feedback")
    Observable<HttpResult> submitFeedback(@PartMap() Map<String, RequestBody> params,
                                          @PartMap() Map<String, RequestBody> files,
                                          @Part("null")String description);


    /**********************************学习相关接口**************************************/

    //上传评测结果接口
    @Multipart
    @POST("api/statistics/commit/learn/detail")
    Observable<HttpResult> commitLearnDetail(@QueryMap Map<String, String> params,
                                             @Part("audioFile\"; filename=\"evaluate.wav") RequestBody file,
                                             @Part("null")String description);

    //点赞接口
    @FormUrlEncoded
    @POST("api/statistics/commit/praise")
    Observable<HttpResult> commitPraise(@Field("userLearnDetailId") int userLearnDetailId);

    //更新学习进度
    @FormUrlEncoded
    @POST("api/statistics/update/step/progress")
    Observable<HttpResult> commitStepProgress(@Field("subItemId") long subItemId, @Field("step") int step);


    /**********************************分享录音接口**************************************/

    //添加分享信息
    @Multipart
    @POST("api/share/add/info")
    Observable<HttpResult<String>> addShareInfo(@QueryMap Map<String, String> params,
                                       @Part("audioFile\"; filename=\"evaluate.wav") RequestBody file,
                                       @Part("null")String description);



    /**********************************推送消息接口**************************************/

    //获取推送消息详情
    @GET("api/app/push/info")
    Observable<HttpResult<MessageRes>> getPushInfo(@Query("id") int id);

    //推送消息分页接口
    @GET("api/app/push/list")
    Observable<HttpResult<List<MessageRes>>> getPushMessages(@Query("pageNum") int pageNum,
                                                        @Query("pageSize") int pageSize);


    //标记全部推送消息为已读
    @GET("api/app/push/allread")
    Observable<HttpResult> markAllPushRead();



    //申请试用接口
    @GET("api/user/applyTryuse")
    Observable<HttpResult> applyTryUse();
}
