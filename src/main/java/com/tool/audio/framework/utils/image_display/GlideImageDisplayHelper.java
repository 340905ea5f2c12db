/*
 * Loads images into an ImageView through Glide, behind a lazily created shared instance. The
 * display overloads differ in source and options: the Uri and plain String versions set an error
 * drawable and a disk-cache strategy, the sized versions force a decode size, and displayGif only
 * changes GIF looping. Each request is bound to the view's own context.
 */
package com.tool.audio.framework.utils.image_display;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.tool.audio.R;
import com.tool.audio.framework.utils.string_processing.StringHelper;

public class GlideImageDisplayHelper {

    private static GlideImageDisplayHelper instance = null;

    public static GlideImageDisplayHelper getInstance() {
        // Created on the first call; the class holds no per-call state, so one instance serves
        // every view.
        if (instance == null) {
            instance = new GlideImageDisplayHelper();
        }
        return instance;
    }

    public void display(ImageView imageView, Uri imgUri) {
        // RESOURCE stores the decoded, transformed image on disk rather than the original
        // downloaded data.
        RequestOptions options = new RequestOptions().error(R.drawable.load_image_err).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(imageView.getContext())
                .load(imgUri)
                .apply(options)
                .thumbnail(0.1f)
                .into(imageView);
    }

    public void display(ImageView imageView, String imgUrl) {
        RequestOptions options = new RequestOptions().error(R.drawable.load_image_err).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(imageView.getContext())
                .load(StringHelper.notNull(imgUrl).replace(" ", ""))
                .apply(options)
                .thumbnail(0.1f)
                .into(imageView);
    }

    public void displayGif(ImageView imageView, String imgUrl) {
        Glide.with(imageView.getContext())
                .load(imgUrl)
                .listener(new RequestListener<Drawable>() { //---增加监听
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide continue its normal failure handling for the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof GifDrawable) {  // 判断目标资源是否是GIF
                            GifDrawable gifDrawable = (GifDrawable) resource;
                            // The GIF plays 100 times and then stops; returning false still lets
                            // Glide put the drawable into the view.
                            gifDrawable.setLoopCount(100);    //---设置循环次数
                            return false;
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    public void display(ImageView imageView, String imgUrl, int width, int height) {
        // Decodes at exactly width by height regardless of the view's size; no error drawable or
        // cache strategy is set, so Glide's defaults apply.
        RequestOptions options = new RequestOptions().override(width, height);
        Glide.with(imageView.getContext())
                .load(imgUrl)
                .thumbnail(0.1f)
                .apply(options)
                .into(imageView);
    }

    public void display(ImageView imageView, String imgUrl, int width, int height, int placeholderId, int errorid) {
        RequestOptions options = new RequestOptions().override(width, height);
        // Same as the sized overload, but with caller-supplied resource ids shown while loading
        // and on failure.
        options = options.placeholder(placeholderId).error(errorid);
        Glide.with(imageView.getContext())
                .load(imgUrl)
                .thumbnail(0.1f)
                .apply(options)
                .into(imageView);
    }
}
