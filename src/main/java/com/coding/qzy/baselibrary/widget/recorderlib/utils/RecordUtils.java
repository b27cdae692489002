/*
 * Turns 16-bit little-endian PCM bytes into float samples and reports the loudest sample of a
 * buffer as a rounded decibel value.
 */
package com.coding.qzy.baselibrary.widget.recorderlib.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class RecordUtils {

    public static float[] byteToFloat(byte[] audioBuffer){
        if(audioBuffer == null){
            return null;
        }

        //音频数据为short类型的数据，需要转为float，用byte[]存储
        ByteBuffer wrap = ByteBuffer.wrap(audioBuffer);
        wrap.order(ByteOrder.LITTLE_ENDIAN);
        // One float is made per byte pair, so an odd length drops the last byte: 5 bytes give 2
        // samples.
        FloatBuffer floatBuffer = FloatBuffer.allocate(audioBuffer.length / 2);
        for (int i = 0; i < floatBuffer.capacity(); i++) {
            float v = wrap.getShort(i * 2);
            floatBuffer.put(v);
        }

        return floatBuffer.array();
    }


    public static long getMaxDecibels(byte[] audioBuffer) {
        short[] shorts = ByteUtils.toShorts(audioBuffer);
        if (shorts == null) {
            return 0;
        }
        // Starting at 2 sets a floor: a silent buffer yields round(20*log10(2)) = 6, while a
        // full-scale sample of 32767 yields 90.
        float absMax = 2.0f;
        //取绝对值最大的采样值
        for (float b : shorts) {
            absMax = Math.abs(absMax) < Math.abs(b) ? b : absMax;
        }

        //获取对数
        double db = 20.0 * Math.log10((double) Math.abs(absMax));
        return Math.round(db);
    }



}
