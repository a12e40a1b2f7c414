/*
 * Wraps Glide behind one lazily created shared loader that puts images from a path, URL or Uri
 * into an ImageView, with circle-cropped, blurred, placeholder-and-error and callback variants.
 * Each entry point ignores a null view or empty source, and returns early when the view's Activity
 * is destroyed or finishing. loadDefault and loadWithPlaceholders both lead into loadWithCallback.
 * That method either applies the shared options directly or drives a custom target that checks the
 * view's tag before showing the result. loadWithCallback and loadUri reassign the shared options
 * field, so placeholders set there carry over to later loads that apply it.
 */
package com.calnonex.video.maker.ui.image.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.analytics.AnalyticsPosition;

import java.io.Serializable;

import unnamed.Analytics;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideLoader implements Serializable {
	/**
	 * Volatile so that the double-checked creation in getInstance publishes a fully built loader
	 * to other threads.
	 */
	public static volatile GlideLoader instance;
	public RequestOptions options;

	public GlideLoader() {
		// autoClone makes each later modifying call return a copy instead of changing this object,
		// so a caller must reassign the field to keep a change. Decoding prefers RGB_565, which
		// uses 2 bytes per pixel instead of 4.
		options = new RequestOptions().centerCrop().autoClone()
				.format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
	}

	/**
	 * 获取单例模式对象
	 *
	 */
	public static GlideLoader getInstance() {
		// Checked once without the lock and again inside it, so two threads racing here create
		// only one loader.
		if (instance == null) {
			synchronized (GlideLoader.class) {
				if (instance == null) {
					instance = new GlideLoader();
				}
			}
		}
		return instance;
	}

	/**
	 * 加载圆形图片
	 */
	public void loadCircle(Context context,ImageView iv, String url,int errImage) {
		if (iv != null && !TextUtils.isEmpty(url)) {
			if (context == null){
				context = iv.getContext();
			}
			// Glide.with throws for a destroyed Activity, so the load is skipped once the host is
			// going away.
			if (context instanceof Activity) {
				Activity activity = (Activity) context;
				if (activity.isDestroyed() || activity.isFinishing()) {
					return;
				}
			}
			CircleCrop c = new CircleCrop();
			RequestBuilder<Drawable> drawable = Glide.with(context)
					.load(url)
					.apply(new RequestOptions().transform(c));
			// Only positive resource ids are used; 0 or -1 leaves the request without a
			// placeholder.
			if (errImage > 0){
				drawable = drawable.placeholder(errImage);
			}
			drawable.into(iv);
		}
	}

	public void loadBlur(ImageView iv, String url) {
		if (iv != null && !TextUtils.isEmpty(url)) {
			Context context = iv.getContext();
			if (context instanceof Activity) {
				Activity activity = (Activity) context;
				if (activity.isDestroyed() || activity.isFinishing()) {
					return;
				}
			}
			// Blurs with radius 23 over an image downsampled by a factor of 3. These per-call
			// options do not touch the shared options field.
			BlurTransformation t = new BlurTransformation(23, 3);

			Glide.with(context).load(url)
					.format(DecodeFormat.PREFER_RGB_565)
					.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
					.apply(new RequestOptions().transform(t))
					.into(iv);
		}
	}

	public void loadDefault(ImageView imageView, String path){
		// -1：直接用共享的options加载
		int resource = -1;
		// A loadingRes of -1 selects the shared-options branch of loadWithCallback, so the two
		// scale types passed here are never applied. The placeholder and error drawables are
		// written into options instead.
		loadWithPlaceholders(imageView, path, resource,
				R.drawable.ic_image_default, R.drawable.ic_image_error,
				ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP);
	}

	/**
	 * 加载图片，可设置占位图与错误图
	 * @param path            用glide加载的数据源,可以是文件路径
	 * @param iv              需要展示图片的ImageView
	 * @param loadingScaleType loading占位图的scaleType
	 * @param scaleType       加载出图片的scaleType
	 */
	public void loadWithPlaceholders(ImageView iv, String path , int loadingRes,
									 int loadingResId, int errorResId, ImageView.ScaleType loadingScaleType, ImageView.ScaleType scaleType) {
		loadWithCallback(iv, path, loadingRes,loadingResId, errorResId, loadingScaleType, scaleType, null);
	}

	public void loadWithCallback(final ImageView iv, final String path, final int loadingRes, int loadResId, final int errorResId,
								 final ImageView.ScaleType loadingScaleType, final ImageView.ScaleType scaleType,final ImageLoadCallback callback) {
		if (iv != null && !TextUtils.isEmpty(path)) {
			Context context = iv.getContext();
			if (context instanceof Activity) {
				Activity activity = (Activity) context;
				if (activity.isDestroyed() || activity.isFinishing()) {
					return;
				}
			}
			// For example, loadDefault passes -1 with ic_image_default and ic_image_error, so both
			// are written into options and stay there for later loads. An id of 0 leaves the
			// earlier value in place.
			if (loadingRes == -1){
				if (loadResId != 0){
					options = options.placeholder(loadResId);
				}
				if (errorResId  != 0){
					options = options.error(errorResId);
				}
				Glide.with(context).load(path).apply(options).into(iv);
			}else {
				// tag用于判断回调时ImageView是否已换了别的图片
				iv.setTag(path);
				// The loading drawable is set on the view by hand, with its own scale type,
				// because the custom target below does not draw placeholders.
				if (loadResId != 0) {
					iv.setImageResource(loadResId);
					iv.setScaleType(loadingScaleType);
				}
				RequestBuilder<Drawable> request = Glide.with(context).load(path).apply(options);
				// A CustomTarget is not bound to the view, so a result can arrive after the view
				// was given another path. The tag comparison drops any result whose path no longer
				// matches.
				request.into(new CustomTarget<Drawable>() {
							@Override
							public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
								//noinspection ConstantConditions
								if (TextUtils.equals((String) iv.getTag(), path)) {
									iv.setImageDrawable(resource);
									iv.setScaleType(scaleType);
									if (callback != null){
										callback.onResourceReady(resource,path);
									}
								}
							}

							@Override
							public void onLoadCleared(Drawable placeholder) {
							}

							@Override
							public void onLoadFailed(Drawable errorDrawable) {
								//noinspection ConstantConditions
								if (TextUtils.equals((String) iv.getTag(), path)) {
									if (errorResId != 0) {
										iv.setImageResource(errorResId);
										iv.setScaleType(loadingScaleType);
									}
									if (callback != null){
										callback.onLoadFailed(errorDrawable,path);
									}
									// Any other non-zero loadingRes is logged as a template id
									// string; for example, 42 becomes template_id "42". A value of
									// 0 skips the event.
									if (loadingRes != 0) {
										Bundle bundle = new Bundle(1);
										bundle.putString("template_id", loadingRes + "");
										AnalyticsPosition position = AnalyticsPosition.TEMPLATE_THUMBNAIL_LOAD_FAIL;
										Analytics.Holder.INSTANCE.logEvent("template_thumbnail_load_fail", bundle);
									}
								}
							}
						});
			}
		}
	}

	/**
	 * Called only from the custom-target branch, and only while the view's tag still matches the
	 * requested path.
	 */
	public interface ImageLoadCallback{
		void onResourceReady(Drawable resource,String path);
		void onLoadFailed(Drawable errorDrawable,String path);
	}

	public void loadUri(ImageView imageView, Uri uri){
		if (imageView != null && uri != null){
			Context context = imageView.getContext();
			if (context instanceof Activity) {
				Activity activity = (Activity) context;
				if (activity.isDestroyed() || activity.isFinishing()) {
					return;
				}
			}
			// Writes the default placeholder and error drawables into the shared options, so later
			// loads that apply options keep them.
			options = options.placeholder(R.drawable.ic_image_default).error(R.drawable.ic_image_error);
			Glide.with(context).load(uri).apply(options).into(imageView);
		}
	}

}
