/*
 * Converts between Bitmap and Base64 text. One direction compresses to JPEG and encodes; the other
 * decodes back to a Bitmap.
 */
package com.renteto.parents.x.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PhotoFormatter
{
    /**
     * Returns null for a null or recycled bitmap, or when an IOException occurs. The output is
     * JPEG at quality 70, and Base64.DEFAULT inserts line breaks in longer text.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                if (bitmap.isRecycled()) return result;
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * BitmapFactory returns null when the bytes are not a decodable image. Malformed Base64 makes
     * Base64.decode throw IllegalArgumentException.
     */
    public static Bitmap base64ToBitmap(String base64String) {
        byte[] bitmapBytes = Base64.decode(base64String, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
        return bitmap;
    }
}
