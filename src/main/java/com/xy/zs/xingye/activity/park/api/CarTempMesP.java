/*
 * Fetches the temporary-parking record for one car and hands it to a CarTempMesView. getTempCarMes
 * first RSA-decrypts the token with the private key. The plain token then signs the request,
 * serves as the 3DES key for the inner JSON payload and later decrypts the reply. The encrypted
 * payload travels in an outer envelope with userCode and a service name, and the asynchronous
 * reply is decoded into a TempCarMsg.
 */
package com.xy.zs.xingye.activity.park.api;

import cn.com.fujica.des.FujicaDes3Helper;
import cn.com.fujica.rsa.FujicaRsaHelper;

import com.orhanobut.logger.Logger;
import com.xy.zs.xingye.api.Urls;
import com.xy.zs.xingye.bean.TempCarMsg;
import com.xy.zs.xingye.third.SignUtil;
import com.xy.zs.xingye.utils.GsonUtil;
import com.xy.zs.xingye.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class CarTempMesP {
    CarTempMesView mView;

    public CarTempMesP(CarTempMesView view) {
        mView = view;
    }

    /**
     *
     * @param privateKey 解密token的私钥
     * @param token  token
     * @param userCode 用户id
     * @param parkingCode 场库码
     * @param carNumber 车牌号码
     */
    public void getTempCarMes(String privateKey, String token, String userCode, String parkingCode, String carNumber){
        long timestamp = System.currentTimeMillis() / 1000;
        // realToken is captured by the response callback, so the same key that encrypts the
        // request also decrypts the reply.
        String realToken = FujicaRsaHelper.decryptDataFromStrByPrivateKey(token, privateKey);

        JSONObject object = new JSONObject();
        try {
            object.put("userCode", userCode);
            // The signature combines the plain token, the user code and the same seconds timestamp
            // sent beside it, so both values must come from this one call.
            object.put("sign", SignUtil.sign(realToken, userCode, timestamp));
            object.put("timestamp", String.valueOf(timestamp));
            object.put("parkingCode", parkingCode);
            object.put("carNo", carNumber);
            // The whole inner JSON, trimmed, is encrypted with the plain token as key, and the
            // server receives it as paraData below.
            String des3EncodeCBC = FujicaDes3Helper.des3EncodeCBC(realToken, object.toString().trim());
            des3EncodeCBC = StringUtils.replaceBlank(des3EncodeCBC);
            JSONObject object1 = new JSONObject();
            object1.put("userCode", userCode);
            object1.put("serviceName", "/WapPayV3/ApiGetTemporaryCodeInfoV2");
            object1.put("paraData", des3EncodeCBC);

            OkHttpUtils
                    .postString()
                    .addHeader("Content-Type", "application/json;charset=utf-8")
                    .url("http://auth.fujica.com.cn/" + Urls.temp_car_msg)
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .content(object1.toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            mView.onTempCarMesError(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Logger.json("authority " + response);
                            // A null response produces no view callback at all.
                            if (response != null){
                                try {
                                    JSONObject object = new JSONObject(response);
                                    // optInt yields 0 when code is absent or not numeric, so such
                                    // a reply takes the error branch.
                                    int code = object.optInt("code");
                                    if (code == 200){
                                        String result = object.getString("result");
                                        String des3Decode = FujicaDes3Helper.des3DecodeCBC(realToken, result);
                                        TempCarMsg tempCarMsg = GsonUtil.GsonToBean(des3Decode, TempCarMsg.class);
                                        mView.onTempCarMesSuccess(tempCarMsg);
                                    }else {
                                        // If userMsg is missing, getString throws and the catch
                                        // below reports that exception's message instead.
                                        mView.onTempCarMesError(object.getString("userMsg"));
                                    }
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    mView.onTempCarMesError(e1.getMessage());
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    mView.onTempCarMesError(e1.getMessage());
                                }
                            }
                        }
                    });
        } catch (JSONException e) {
            // Failures while building or encrypting the request are only printed, and the view is
            // not notified.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
