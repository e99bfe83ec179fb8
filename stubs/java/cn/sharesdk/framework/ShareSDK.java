// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK, written from its caller ShareHelper:
// getPlatform gives the platform of that name (null for one this stand-in doesn't know).
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        }
        return null;
    }
}
