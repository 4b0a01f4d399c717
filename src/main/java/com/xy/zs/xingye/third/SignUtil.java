package com.xy.zs.xingye.third;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signature of the parking vendor's API. The signed parameters (userCode, timestamp) are
 * sorted by name and joined as "name=value&", the decrypted user token is appended as
 * "key=token", and the whole text is hashed with MD5 (upper-case hex). For example userCode "u1",
 * timestamp 1500000000 and token "t" sign "timestamp=1500000000&userCode=u1&key=t".
 */
public class SignUtil {

    public static String sign(String token, String userCode, long timestamp) {
        Map<String, String> params = new TreeMap<>();
        params.put("userCode", userCode);
        params.put("timestamp", String.valueOf(timestamp));
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        builder.append("key=").append(token);
        return md5(builder.toString());
    }

    private static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
