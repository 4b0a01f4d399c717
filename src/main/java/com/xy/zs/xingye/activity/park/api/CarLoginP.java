/*
 * Logs a user in through a remote auth service and reports the outcome to a CarLoginView. login
 * builds a request carrying the code, a fixed type "4" and a seconds timestamp, serializes it to
 * JSON and encrypts it with the given private key. The ciphertext goes into an outer JSON envelope
 * that is posted, and the asynchronous callback parses the reply and calls one of the view's two
 * methods.
 */
package com.xy.zs.xingye.activity.park.api;

import cn.com.fujica.rsa.FujicaRsaHelper;

import com.alibaba.fastjson.JSON;
import com.xy.zs.xingye.third.bean.LoginResult;
import com.xy.zs.xingye.third.bean.UserLoginRequestParam;
import com.xy.zs.xingye.third.bean.UserResult;
import com.xy.zs.xingye.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class CarLoginP {
    CarLoginView mView;

    public CarLoginP(CarLoginView view) {
        mView = view;
    }

    public void login(String code, String privateKey){
        UserLoginRequestParam requestParam = new UserLoginRequestParam();
        requestParam.thridCode = code;
        requestParam.thridType = "4";
        // Seconds, not milliseconds: for example 12345678 ms becomes "12345".
        requestParam.timestamp = String.valueOf(System.currentTimeMillis() / 1000);

        String json = JSON.toJSONString(requestParam);
        String paramData = FujicaRsaHelper.segmentEncryptDataFromStrByPrivateKey(json, privateKey);
        JSONObject object = new JSONObject();
        try {
            // The same code is sent twice, inside the encrypted payload as thridCode and in clear
            // as propertyCode.
            object.put("propertyCode", code);
            object.put("serviceName", "/UsersLogin/WebPayUserLogin");
            object.put("platformType", "1");
            object.put("paramData", paramData);
            OkHttpUtils.postString()
                    .url("http://auth.fujica.com.cn/api/Authentic/UserLogin")
                    .addHeader("Content-Type", "application/json;charset=utf-8")
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .content(object.toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            mView.onLoginError(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (response != null){
                                LoginResult bean = GsonUtil.GsonToBean(response, LoginResult.class);
                                // Success needs a parsed body with code 200, after which its
                                // result field is parsed again into a UserResult.
                                if (bean != null && bean.code == 200){
                                    UserResult userResult = GsonUtil.GsonToBean(bean.result, UserResult.class);
                                    mView.onLoginSuccess(userResult);
                                    return;
                                }
                            }
                            // Reached for a null response, an unparsable body or any code other
                            // than 200, and hands the raw response text, possibly null, to the
                            // view.
                            mView.onLoginError(response);
                        }
                    });
        } catch (JSONException e) {
            // Only the stack trace is printed here, so the view gets no callback when the envelope
            // cannot be built.
            e.printStackTrace();
        }
    }
}
