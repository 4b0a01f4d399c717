// Stand-in for the parking vendor's 3DES helper: real DESede with javax.crypto, written from this app's callers.
package cn.com.fujica.des;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Triple DES in CBC mode (DESede/CBC/PKCS5Padding) keyed by the session token: the key is the
 * token's UTF-8 bytes, cut or zero-padded to 24 bytes, and the IV is the first 8 bytes of that
 * key. Encrypted data is Base64 (with line breaks, which the callers strip).
 */
public class FujicaDes3Helper {
    private static final String TRANSFORMATION = "DESede/CBC/PKCS5Padding";

    /** Encrypts the UTF-8 bytes of data; returns them as Base64. */
    public static String des3EncodeCBC(String key, String data) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key);
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    /** Decrypts Base64 data made by {@link #des3EncodeCBC} with the same key; returns the text. */
    public static String des3DecodeCBC(String key, String data) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key);
        byte[] decrypted = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 24);
        SecretKey secretKey = SecretKeyFactory.getInstance("DESede")
                .generateSecret(new DESedeKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, secretKey, new IvParameterSpec(Arrays.copyOf(keyBytes, 8)));
        return cipher;
    }
}
