/*
 * Loads an image URL through Glide as a center-cropped bitmap and shows it as a circle in the
 * given ImageView. The placeholder resource is shown while loading and again if the load fails.
 */
package com.dravevel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class ImgUtils {
    /**
     * 加载圆形图片，无图或失败时显示 placeholder
     */
    public static void showImageViewToCircle(final Context context, int placeholder, String url, ImageView imageView) {
        // asBitmap makes the target receive a Bitmap, which setResource needs to build a
        // RoundedBitmapDrawable.
        Glide.with(context).load(url).asBitmap().placeholder(placeholder).error(placeholder).centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // setCircular uses half the bitmap's shorter side as the corner radius.
                        circle.setCircular(true);
                        // view is the ImageView passed to the BitmapImageViewTarget constructor.
                        view.setImageDrawable(circle);
                    }
                });
    }
}
