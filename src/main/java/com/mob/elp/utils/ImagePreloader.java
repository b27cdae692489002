package com.mob.elp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * Description：下载并解码推送弹窗的图片，按需要的尺寸缩小后放入内存缓存。在调用线程上执行，
 * 不可在主线程调用。
 */
public class ImagePreloader {
	private static final int TIMEOUT = 10000;
	/** Decoded images by address, up to 8 MB. */
	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	public interface PreloadCallback {
		/** All images are loaded, in the order of the addresses. */
		void onLoaded(ArrayList<Bitmap> bitmaps);

		void onFailed(Throwable t);
	}

	/**
	 * Loads every image (an http(s) or file address, or a file path) at about reqWidth x
	 * reqHeight; one that can't be loaded fails the whole preload.
	 */
	public void preload(ArrayList<String> srcList, int reqWidth, int reqHeight, PreloadCallback callback) {
		ArrayList<Bitmap> bitmaps = new ArrayList<>();
		try {
			for (String src : srcList) {
				Bitmap bitmap = cache.get(src);
				if (bitmap == null) {
					bitmap = decode(read(src), reqWidth, reqHeight);
					if (bitmap == null) {
						throw new IOException("not an image: " + src);
					}
					cache.put(src, bitmap);
				}
				bitmaps.add(bitmap);
			}
		} catch (Throwable t) {
			callback.onFailed(t);
			return;
		}
		callback.onLoaded(bitmaps);
	}

	private static byte[] read(String src) throws IOException {
		InputStream in;
		if (src.startsWith("/")) {
			in = new FileInputStream(src);
		} else {
			URLConnection connection = new URL(src).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			in = connection.getInputStream();
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	/** Decodes at the largest power-of-two reduction that still covers the requested size. */
	private static Bitmap decode(byte[] data, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		int sample = 1;
		while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}
}
