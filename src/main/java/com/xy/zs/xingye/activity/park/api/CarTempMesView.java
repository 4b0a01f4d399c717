/*
 * Receives either the decrypted temporary-car record or an error message from the lookup.
 */
package com.xy.zs.xingye.activity.park.api;

import com.xy.zs.xingye.bean.TempCarMsg;

public interface CarTempMesView {

    void onTempCarMesSuccess(TempCarMsg msg);
    void onTempCarMesError(String msg);
}
