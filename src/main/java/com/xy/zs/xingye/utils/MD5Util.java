/*
 * Hashes a string with MD5 and writes the 16-byte digest as 32 lowercase hex characters.
 */
package com.xy.zs.xingye.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class MD5Util {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * origin 的 MD5，32 位小写十六进制；charsetname 为 null 或空时按平台默认编码取字节
     */
    public static String MD5Encode(String origin, String charsetname) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes;
            // The encoding decides the bytes and so the hash, so non-ASCII text gives different
            // results under the platform default and under UTF-8.
            if (charsetname == null || "".equals(charsetname)) {
                bytes = origin.getBytes();
            } else {
                bytes = origin.getBytes(charsetname);
            }
            byte[] digest = md.digest(bytes);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The mask drops sign extension, e.g. byte 0xA5 (-91) shifts to -6, and & 0x0f
                // makes it 10, so "a5" is written.
                sb.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this case is rethrown unchecked; an unknown
            // charset name becomes IllegalArgumentException.
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
