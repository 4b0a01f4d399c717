/*
 * When created, it logs the app's version code and name, the device IMEI and the MD5 hash of that
 * IMEI under the tag "shj--". It sets no layout.
 */
package com.xy.zs.xingye.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.xy.zs.xingye.utils.MD5Util;
import com.xy.zs.xingye.utils.Utils;

public class TestActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("shj--",Utils.getVersionCode(this)+" ,"+Utils.getVersionName(this)+","+Utils.getIMEI(this)+","+MD5Util.MD5Encode(Utils.getIMEI(this),null));

    }
}
