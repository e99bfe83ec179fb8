/*
 * Shares a web page link to WeChat through ShareSDK. share2 fills one set of share parameters and,
 * by type, sends them to the friends platform or the moments platform. Only the friends branch
 * attaches a PlatformActionListener; moments shares go out with no callback set here.
 */
package com.solritec.highfive.mvp.model;

import android.graphics.Bitmap;

import com.jalletia.devring.f.e;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

/**
 * description: 分享
 */

public class ShareHelper {

    /**
     * 分享到微信
     *
     * @param type      分享到哪 1=微信好友 2=朋友圈
     * @param title     标题
     * @param text      内容
     * @param imageData 图标数据
     * @param url       分享链接
     */
    public void share2(int type, String title, String text, Bitmap imageData, String url) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // Type 1 selects Wechat and type 2 selects WechatMoments. Any other value leaves the
        // method without sharing, and the parameters built above are not used.
        switch (type) {
            case 1:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(title);
                sp.setText(text);
                sp.setImageData(imageData);
                sp.setUrl(url);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                // The callbacks pass fixed strings to e, and onError also passes the throwable's
                // message. None of them reports back to the caller of share2, which returns void.
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        e.b("onComplete");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        e.a("onError", throwable.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        e.b("onCancel");
                    }
                });
                wechat.share(sp);
                break;
            case 2:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(title);
                sp.setText(text);
                sp.setImageData(imageData);
                sp.setUrl(url);
                Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
                moments.share(sp);
                break;
            default:
                break;
        }
    }
}
