package com.tool.audio.framework.utils.image_display;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tool.audio.common.constant.TypeConstant;
import com.tool.audio.framework.http.Constant;
import com.tool.audio.framework.utils.string_processing.StringHelper;
import com.tool.audio.framework.utils.system.DisplayUtils;

/**
 * 功能说明：图片加载工具类
 */
public class ImageLoaderUtils {

    public static void loadImg(String imgUrl, ImageView imageView, DisplayImageOptions options) {
        if (StringHelper.isEmpty(imgUrl)) {
            return;
        }
        if (!imgUrl.startsWith("http:") && !imgUrl.startsWith("https:")) {
            //www开头的是完整地址，只缺协议
            imgUrl = (imgUrl.startsWith("www.") ? "https://" : Constant.BASE_HEAD_IMG_HOST) + imgUrl;
        }
        // Strips every space in the whole URL, including any inside the file name, before the
        // loader sees it.
        ImageLoader.getInstance().displayImage(StringHelper.notNull(imgUrl).replace(" ", ""), imageView, options);
    }

    public static void loadLocalImg(String imgUrl, ImageView imageView, DisplayImageOptions options) {
        if (StringHelper.isEmpty(imgUrl)) {
            return;
        }
        imgUrl = "file://" + imgUrl;
        ImageLoader.getInstance().displayImage(imgUrl, imageView, options);
    }


    /**
     * Unlike loadImg, no scheme or host is added, so imgUrl must already be a complete URI.
     */
    public static void loadFullImg(String imgUrl, ImageView imageView, DisplayImageOptions options) {
        if (StringHelper.isEmpty(imgUrl)) {
            return;
        }
        loadFullImageByAPI(imgUrl, imageView, options);
    }

    public static void loadLocalFullImg(String localUrl, ImageView imageView, DisplayImageOptions options) {
        if (StringHelper.isEmpty(localUrl)) {
            return;
        }
        localUrl = "file://" + localUrl;
        loadFullImageByAPI(localUrl, imageView, options);
    }

     private static void loadFullImageByAPI(String uri, final ImageView imageView, DisplayImageOptions options) {
        if (StringHelper.isEmpty(uri)) {
            return;
        }
         ImageLoader.getInstance().displayImage(uri,imageView,options, new SimpleImageLoadingListener(){

             @Override
             public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                 // The ratio is height over width: an 800x600 bitmap gives 0.75, so with a
                 // screenWidth of 1080 the height becomes 810; the width in the layout params is
                 // left as it is.
                 float scale =  loadedImage.getHeight() *1.0f  / loadedImage.getWidth() ;
                 ViewGroup.LayoutParams params = imageView.getLayoutParams();
                 params.height = (int) (DisplayUtils.screenWidth * scale) ;
                 imageView.setLayoutParams(params);
                 imageView.setImageBitmap(loadedImage);
                 super.onLoadingComplete(imageUri, view, loadedImage);
             }

             @Override
             public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                 super.onLoadingFailed(imageUri, view, failReason);
                 // A failure is only logged, and the layout params are left unchanged.
                 TypeConstant.printLog("ATU", "加载图片失败");
             }
         });
    }
}
