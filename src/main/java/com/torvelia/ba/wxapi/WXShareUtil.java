/*
 * Builds a WeChat web-page message from url, title and description, and sends it through the
 * app-wide MyApp.mWxApi. weChatShare sends at once. weChatShareGood first asks Glide for the image
 * as a bitmap and sends from Glide's callback, so its send happens later, after the load succeeds
 * or fails. type 1 picks the timeline scene, and any other value picks a chat.
 */
package com.torvelia.ba.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.torvelia.ba.app.MyApp;

/**
 * Shares a web page to WeChat: type 0 to a friend, 1 to the moments.
 */
public class WXShareUtil {
    /**
     * Edge in pixels, used both for the size Glide is asked to load and for the final thumbnail.
     */
    private static final int THUMB_SIZE = 150;

    public static void weChatShare(Context context, int type, String url, String title, String content) {
        send(type, message(url, title, content));
    }

    /**
     * The same, with the commodity's image as the thumbnail; without it when the image can't be
     * loaded.
     */
    public static void weChatShareGood(Context context, int type, String url, String title, String content, String imageUrl) {
        WXMediaMessage msg = message(url, title, content);
        // Glide runs the callbacks below after the load. msg is built beforehand, and the
        // callbacks only add a thumbnail to it.
        Glide.with(context).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // createScaledBitmap forces exactly 150 by 150, so a non-square image is
                // stretched.
                msg.setThumbImage(Bitmap.createScaledBitmap(resource, THUMB_SIZE, THUMB_SIZE, true));
                send(type, msg);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load still shares the page, just without a thumbnail.
                send(type, msg);
            }
        });
    }

    private static WXMediaMessage message(String url, String title, String content) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        return msg;
    }

    private static void send(int type, WXMediaMessage msg) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current milliseconds makes transaction strings from different moments
        // differ.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only 1 maps to the timeline. 0 and every other value send to a chat.
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        MyApp.mWxApi.sendReq(req);
    }
}
