// Stand-in for the BGAQRCode library: its unit helper, written from this app's callers.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversion for sizing QR codes.
 */
public class BGAQRCodeUtil {

    /** dp to whole pixels for the context's display density. */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
}
