package com.renteto.parents.api;

import java.io.File;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the request bodies that are not plain JSON params, and gives the params the token of the
 * logged-in parent through {@link TokenVisitor}.
 */
public class ParamsFactory {

    /**
     * Hands out the token of the current session; registered through ApiConfig.setTokenVisitor.
     */
    public interface TokenVisitor {
        String value();

        String key();
    }

    /**
     * A multipart form of the given values with the session token and a sign over the text
     * fields: a File goes as a file part under its key, a String[] as repeated "key[]" parts, a
     * Map as "key[name]" parts, anything else as text. sign is the MD5 of the sorted text fields
     * joined as key=value&... followed by the secret.
     */
    public static MultipartBody getMultipartParamsMap(Map<String, Object> params, String secret) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        TreeMap<String, String> texts = new TreeMap<>();
        if (ApiConfig.tokenVisitor != null) {
            putText(texts, "token_key", ApiConfig.tokenVisitor.key());
            putText(texts, "token_val", ApiConfig.tokenVisitor.value());
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof File) {
                File file = (File) value;
                builder.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            } else if (value instanceof String[]) {
                for (String item : (String[]) value) {
                    builder.addFormDataPart(entry.getKey() + "[]", item);
                }
            } else if (value instanceof Map) {
                for (Map.Entry<?, ?> item : ((Map<?, ?>) value).entrySet()) {
                    builder.addFormDataPart(entry.getKey() + "[" + item.getKey() + "]", String.valueOf(item.getValue()));
                }
            } else {
                putText(texts, entry.getKey(), value == null ? null : String.valueOf(value));
            }
        }
        StringBuilder signSource = new StringBuilder();
        for (Map.Entry<String, String> text : texts.entrySet()) {
            builder.addFormDataPart(text.getKey(), text.getValue());
            signSource.append(text.getKey()).append('=').append(text.getValue()).append('&');
        }
        signSource.append(secret);
        builder.addFormDataPart("sign", md5(signSource.toString()));
        return builder.build();
    }

    private static String md5(String source) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void putText(Map<String, String> texts, String key, String value) {
        if (value != null) {
            texts.put(key, value);
        }
    }
}
