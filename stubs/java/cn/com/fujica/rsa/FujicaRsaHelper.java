// Stand-in for the parking vendor's RSA helper: real RSA with java.security / javax.crypto, written from this app's callers.
package cn.com.fujica.rsa;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the private key the park record holds: a Base64 PKCS#8 RSA private key. Data goes
 * through RSA/ECB/PKCS1Padding in blocks (key length in bytes minus 11 for encryption, the key
 * length for decryption); encrypted data is Base64 without line breaks. The vendor's side uses
 * the matching public key. Failures are printed and answered with null, as the callers do not
 * expect exceptions.
 */
public class FujicaRsaHelper {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Encrypts the UTF-8 bytes of data with the private key, block after block.
     *
     * @return the Base64 of the joined blocks, or null if the key or data is unusable
     */
    public static String segmentEncryptDataFromStrByPrivateKey(String data, String privateKey) {
        try {
            RSAPrivateKey key = privateKey(privateKey);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encrypted = inBlocks(cipher, data.getBytes(StandardCharsets.UTF_8),
                    keyBytes(key) - 11);
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decrypts Base64 data that was encrypted for this private key (with its public key).
     *
     * @return the decrypted UTF-8 text, or null if the key or data is unusable
     */
    public static String decryptDataFromStrByPrivateKey(String data, String privateKey) {
        try {
            RSAPrivateKey key = privateKey(privateKey);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decrypted = inBlocks(cipher, Base64.decode(data, Base64.DEFAULT), keyBytes(key));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static RSAPrivateKey privateKey(String base64Key) throws GeneralSecurityException {
        byte[] encoded = Base64.decode(base64Key, Base64.DEFAULT);
        return (RSAPrivateKey) KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(encoded));
    }

    private static int keyBytes(RSAPrivateKey key) {
        return (key.getModulus().bitLength() + 7) / 8;
    }

    private static byte[] inBlocks(Cipher cipher, byte[] input, int blockSize)
            throws GeneralSecurityException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < input.length; offset += blockSize) {
            byte[] block = cipher.doFinal(input, offset, Math.min(blockSize, input.length - offset));
            out.write(block, 0, block.length);
        }
        return out.toByteArray();
    }
}
