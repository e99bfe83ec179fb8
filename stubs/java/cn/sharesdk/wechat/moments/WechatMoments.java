// Stand-in for ShareSDK's WeChat Moments platform cn.sharesdk.wechat.moments.WechatMoments, written from
// its caller ShareHelper (NAME, looked up through ShareSDK.getPlatform).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
