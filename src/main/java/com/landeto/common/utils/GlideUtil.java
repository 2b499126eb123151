package com.landeto.common.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide）。
 */
public class GlideUtil {

    /**
     * Fills the view, cropping the image's overflow.
     */
    public static void displayImageCenterCrop(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    /**
     * Fills the view with a local image, cropping its overflow.
     */
    public static void displayImageCenterCrop(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    /**
     * Fills the view with a drawable or mipmap, cropping its overflow.
     */
    public static void displayImageCenterCrop(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    /**
     * The image takes the view's height; the view's width follows the image's ratio when it wraps.
     */
    public static void loadPicsFitHeight(Context context, String url, ImageView imageView) {
        loadAdjusted(context, url, imageView);
    }

    /**
     * The image takes the view's width; the view's height follows the image's ratio when it wraps.
     */
    public static void loadPicsFitWidth(Context context, String url, ImageView imageView) {
        loadAdjusted(context, url, imageView);
    }

    private static void loadAdjusted(Context context, String url, ImageView imageView) {
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(url).apply(RequestOptions.fitCenterTransform()).into(imageView);
    }
}
