/*
 * Static helpers for filling image views. Avatars fall back to the bundled head_icon drawable when
 * the URL is empty, and otherwise load through ImageLoaderUtils with App's head options. Video
 * images go straight to the Glide helper.
 */
package com.tool.audio.common.utils;

import android.widget.ImageView;

import com.tool.audio.App;
import com.tool.audio.R;
import com.tool.audio.framework.utils.image_display.GlideImageDisplayHelper;
import com.tool.audio.framework.utils.image_display.ImageLoaderUtils;
import com.tool.audio.framework.utils.string_processing.StringHelper;

public class ImageDisplayHelper {

	public static void displayAvatar(ImageView imageView, String url) {
		if (StringHelper.isEmpty(url)) {
			imageView.setImageResource(R.drawable.head_icon);
		}else {
			ImageLoaderUtils.loadImg(url, imageView, App.Companion.getOptionHead());
		}
	}

	public static void displayVideoImg(ImageView iv_video_img, String url) {
		GlideImageDisplayHelper.getInstance().display(iv_video_img, url);
	}


}
