/*
 * Wires the Umeng push SDK into the app: registerPush sets up registration, arrival handling and
 * notification clicks, while registerVendorChannels registers the Huawei and Xiaomi channels on
 * its own. A tapped notification flows through parsePushMessage, which turns the message extras
 * into a PushMessage, then routeOnCustomAction, which picks a screen from the login state, and
 * then jumpToTarget, which opens the matching detail screen. The Context given to the constructor
 * is shared by every SDK call. The alias methods bind and unbind a user id for this device, and
 * registerPush calls addAlias2 once registration succeeds for a logged-in user.
 */
package com.solritec.highfive.mvp.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.entity.PushMessage;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.view.activity.HomeActivity;
import com.solritec.highfive.mvp.view.activity.LoginRegisterActivity;
import com.solritec.highfive.mvp.view.activity.MallActivity;
import com.solritec.highfive.mvp.view.activity.MessageDetailActivity;
import com.solritec.highfive.mvp.view.activity.WelcomeActivity;
import com.jalletia.devring.a_2;
import com.jalletia.devring.f.e;
import com.jalletia.devring.g.b;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushManager {

    /**
     * Captured once at construction and passed to every PushAgent.getInstance call and to the
     * vendor registrations.
     */
    Context context;

    public PushManager(Context context) {
        this.context = context;
    }

    /**
     * Installs a registration callback, an arrival handler and a click handler on the shared
     * PushAgent.
     */
    public void registerPush() {
        PushAgent mPushAgent = PushAgent.getInstance(context);

        mPushAgent.setDisplayNotificationNumber(0);
        mPushAgent.setNotificationPlayLights(2);

        // 注册推送
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // Once registration succeeds, a logged-in user's id is bound as an alias of type
                // ALIAS_TYPE_USER_ID. When no user is logged in, no alias is added.
                UserManager userManager = App.appComponent.getUserModel();
                if (userManager != null && userManager.isLoggedIn()) {
                    addAlias2(userManager.getUserId(), "ALIAS_TYPE_USER_ID");
                }
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });

        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                // The super call keeps the SDK's default handling of the notification, and only
                // after it is a CommonEvent with code 18 passed to a_2.e().c.
                super.dealWithNotificationMessage(context, uMessage);
                a_2.e().c(new CommonEvent(18));
            }
        });

        // 通知栏被点击的行为
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                // Only custom-action clicks are routed here: the extras are parsed first so that
                // routing gets a typed PushMessage.
                PushMessage pushMessage = parsePushMessage(uMessage);
                routeOnCustomAction(pushMessage, context);
            }
        });

    }

    /**
     * Registers the Huawei and Xiaomi channels with the shared context, apart from registerPush.
     */
    public void registerVendorChannels() {
        HuaWeiRegister.register(context);
        MiPushRegistar.register(context, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
    }

    /**
     * Returns null only when uMessage is null, and otherwise returns a PushMessage with a field
     * set only when its extra is present and non-empty. A non-numeric type or id such as "abc"
     * makes Integer.parseInt throw NumberFormatException.
     */
    public PushMessage parsePushMessage(UMessage uMessage) {
        PushMessage pushMessage = null;
        if (uMessage != null) {
            pushMessage = new PushMessage();
            Map<String, String> extra = uMessage.extra;
            if (!b.a(extra)) {
                if (!TextUtils.isEmpty(extra.get("type"))) {
                    pushMessage.setType(Integer.parseInt(extra.get("type")));
                }
                if (!TextUtils.isEmpty(extra.get("id"))) {
                    pushMessage.setId(Integer.parseInt(extra.get("id")));
                }
                if (!TextUtils.isEmpty(extra.get("link"))) {
                    pushMessage.setLink(extra.get("link"));
                }
            }

        }
        return pushMessage;
    }

    public void routeOnCustomAction(PushMessage pushMessage, Context context) {
        UserManager userManager = App.appComponent.getUserModel();
        // Logged-out users go to LoginRegisterActivity without the message. Logged-in users jump
        // straight to the target when a_2.l().a(HomeActivity.class) is true, and otherwise go to
        // WelcomeActivity with the message attached.
        if (userManager.isLoggedIn()) {
            if (a_2.l().a(HomeActivity.class)) {
                e.b("dealWithCustomAction handlePushJump");
                jumpToTarget(pushMessage, context);
            } else {
                e.b("dealWithCustomAction WelcomeActivity");
                Intent intent = new Intent(context, WelcomeActivity.class);
                // The parsed message goes with the intent under the key pushMessage, and it may be
                // null.
                intent.putExtra("pushMessage", pushMessage);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // FLAG_ACTIVITY_NEW_TASK is needed because Android refuses to start an activity
                // from a non-Activity context without it, and the handler's context may not be an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            e.b("dealWithCustomAction LoginRegisterActivity");
            Intent intent = new Intent(context, LoginRegisterActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }

    }

    public void jumpToTarget(PushMessage pushMessage, Context context) {
        // A null message opens nothing, and so does any type other than 1, 2 or 3.
        if (pushMessage != null) {
            String link = pushMessage.getLink();
            int msgId = pushMessage.getId();
            switch (pushMessage.getType()) {
                case 1:
                case 3:
                    // Types 1 and 3 open the message detail only when the id is not -1. For
                    // example, type 3 with id 42 starts MessageDetailActivity with messageId 42.
                    if (msgId != -1) {
                        Intent intentMsgDetail = new Intent(context, MessageDetailActivity.class);
                        intentMsgDetail.putExtra("messageId", msgId);
                        intentMsgDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentMsgDetail.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intentMsgDetail);
                    }
                    break;
                case 2:
                    // a link opens the mall page, otherwise fall back to the message detail
                    if (!TextUtils.isEmpty(link)) {
                        Intent intentMallDetail = new Intent(context, MallActivity.class);
                        intentMallDetail.putExtra("title", "活动详情");
                        intentMallDetail.putExtra("mallUrl", link);
                        intentMallDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentMallDetail.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intentMallDetail);
                        // Leaves the switch so that a type-2 message with a link never also opens
                        // the message detail.
                        break;
                    }

                    if (msgId != -1) {
                        Intent intentMessageDetail = new Intent(context, MessageDetailActivity.class);
                        intentMessageDetail.putExtra("messageId", msgId);
                        intentMessageDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentMessageDetail.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intentMessageDetail);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void addAlias2(String alias, String type) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // Binds alias under type for this device, and the callback passes the success flag and the
        // SDK's message text to e.b.
        mPushAgent.addAlias(alias, type, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                e.b("addAlias " + isSuccess + " " + message);
            }
        });
    }

    public void deleteAlias2(String alias, String type) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // Undoes addAlias2 for the same alias and type, and reports the result to e.b in the same
        // way.
        mPushAgent.deleteAlias(alias, type, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                e.b("deleteAlias " + isSuccess + " " + message);
            }
        });
    }


}
