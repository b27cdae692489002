// Stand-in for the TakePhoto library (com.jph.takephoto): takes, crops and compresses a camera picture.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The camera hands its picture back in the result's "data" extra; it is cut to the crop size (a
 * centred cut), written to the requested file and, when compression is on, copied at most maxPixel
 * a side and maxSize bytes.
 */
public class TakePhotoImpl implements TakePhoto {
    public static final int REQUEST_CAPTURE = 0x1006;

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private Uri outPutUri;
    private CropOptions cropOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        // Only the camera is used here, so the gallery choice has nothing to change.
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        File out = new File(outPutUri.getPath());
        TImage image = new TImage(out.getAbsolutePath(), null);
        try {
            Bitmap taken = data == null ? null : (Bitmap) data.getParcelableExtra("data");
            if (taken == null) {
                listener.takeFail(new TResult(image), "没有获取到照片");
                return;
            }
            Bitmap cropped = crop(taken, cropOptions.getOutputX(), cropOptions.getOutputY());
            write(cropped, out, 100);
            String compressPath = out.getAbsolutePath();
            if (compressConfig != null) compressPath = compress(cropped, out, compressConfig);
            listener.takeSuccess(new TResult(new TImage(out.getAbsolutePath(), compressPath)));
        } catch (IOException e) {
            listener.takeFail(new TResult(image), e.getMessage());
        }
    }

    /** Cuts the centre to the aspect of width x height and scales it to that size. */
    private static Bitmap crop(Bitmap src, int width, int height) {
        if (width <= 0 || height <= 0) return src;
        float scale = Math.max((float) width / src.getWidth(), (float) height / src.getHeight());
        int cutW = Math.min(src.getWidth(), Math.round(width / scale));
        int cutH = Math.min(src.getHeight(), Math.round(height / scale));
        Bitmap cut = Bitmap.createBitmap(src, (src.getWidth() - cutW) / 2, (src.getHeight() - cutH) / 2, cutW, cutH);
        return Bitmap.createScaledBitmap(cut, width, height, true);
    }

    private static String compress(Bitmap bitmap, File original, CompressConfig config) throws IOException {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > config.getMaxPixel()) {
            float scale = (float) config.getMaxPixel() / longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        int quality = 90;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > config.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File target = config.isReserveRaw()
                ? new File(original.getParentFile(), "compress_" + original.getName()) : original;
        FileOutputStream fos = new FileOutputStream(target);
        try {
            bytes.writeTo(fos);
        } finally {
            fos.close();
        }
        return target.getAbsolutePath();
    }

    private static void write(Bitmap bitmap, File file, int quality) throws IOException {
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        } finally {
            fos.close();
        }
    }
}
