// Stand-in for ShareSDK's WeChat friends platform cn.sharesdk.wechat.friends.Wechat, written from its
// caller ShareHelper (NAME, looked up through ShareSDK.getPlatform).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
