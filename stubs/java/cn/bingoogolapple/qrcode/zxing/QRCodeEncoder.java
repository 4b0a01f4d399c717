// Stand-in for the BGAQRCode library: QR encoding handed on to zxing core, written from this app's callers.
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws a QR code into a bitmap. zxing core encodes the content; this paints its modules.
 */
public class QRCodeEncoder {

    /**
     * Encodes the content (UTF-8, high error correction so a logo may cover the middle) as a square
     * bitmap of size pixels, dark modules in foregroundColor on backgroundColor, with the logo, if
     * any, scaled to a fifth of the size and drawn in the centre. Runs on the calling thread.
     *
     * @return the bitmap, or null if the content cannot be encoded
     */
    public static Bitmap syncEncodeQRCode(String content, int size, int foregroundColor,
                                          int backgroundColor, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? foregroundColor : backgroundColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        if (logo == null) {
            return bitmap;
        }
        Bitmap withLogo = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int logoSize = size / 5;
        int left = (size - logoSize) / 2;
        new Canvas(withLogo).drawBitmap(logo, null,
                new Rect(left, left, left + logoSize, left + logoSize), null);
        return withLogo;
    }
}
