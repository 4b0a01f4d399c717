/*
 * Sends a payment record for a temporary car (car number, amounts, deal number, pay style, record
 * and card numbers) to the remote service and tells a CarTempPayView whether it was accepted.
 * payTempSuccess takes the values as parameters and payTempSuccess2 reads them from a saved
 * TempPayOrder. Both then follow the same steps: RSA-decrypt the token, sign with it, 3DES-encrypt
 * the inner JSON with it, post the envelope and check the reply. Once a reply arrives the view
 * sees only fixed success or failure texts; on transport errors it gets the exception message.
 */
package com.xy.zs.xingye.activity.park.api;

import cn.com.fujica.des.FujicaDes3Helper;
import cn.com.fujica.rsa.FujicaRsaHelper;

import com.orhanobut.logger.Logger;
import com.xy.zs.xingye.api.Urls;
import com.xy.zs.xingye.bean.TempCarMsg;
import com.xy.zs.xingye.bean.TempPayOrder;
import com.xy.zs.xingye.third.SignUtil;
import com.xy.zs.xingye.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class CarTempPayP {
    CarTempPayView mView;

    public CarTempPayP(CarTempPayView view) {
        mView = view;
    }

    /**
     *
     * @param token 加密的token
     * @param userCode 用户id
     * @param tempCarMsg 临时车信息
     * @param carPrivate 解密token的私钥
     * @param parkingCode 场库码
     * @param payStyle 支付方式
     * @param dealNo 订单号
     */
    public void payTempSuccess(String token, final String userCode, final TempCarMsg tempCarMsg,
                               final String carPrivate, final String parkingCode,
                               final int payStyle, final String dealNo){
        // One seconds value is used for both the signature and the timestamp field, keeping the
        // two consistent.
        long timestamp = System.currentTimeMillis() / 1000;
        // The token arrives encrypted; the decrypted value is the signing key, the 3DES key for
        // the payload and the key for reading the reply.
        String realToken = FujicaRsaHelper.decryptDataFromStrByPrivateKey(token, carPrivate);

        JSONObject object = new JSONObject();
        try {
            object.put("userCode", userCode);
            object.put("sign", SignUtil.sign(realToken, userCode, timestamp));
            object.put("timestamp", String.valueOf(timestamp));
            object.put("parkingCode", parkingCode);
            // A null tempCarMsg throws here; the outer catch only prints the exception and the
            // view gets no callback.
            object.put("carNo", tempCarMsg.carNo);
            // amount and actualAmount both carry tempCarMsg.actualAmount and deductionAmount is
            // fixed at 0, so the two amounts always match.
            object.put("amount", tempCarMsg.actualAmount);
            object.put("actualAmount", tempCarMsg.actualAmount);
            object.put("deductionAmount", 0);
            object.put("dealNo", dealNo);
            object.put("payStyle", payStyle);
            object.put("recordCode", tempCarMsg.recordCode);
            object.put("cardNo", tempCarMsg.cardNo);
            // The inner JSON is trimmed and encrypted with the plain token; only the ciphertext,
            // userCode and service name appear in the outer envelope.
            String des3EncodeCBC = FujicaDes3Helper.des3EncodeCBC(realToken, object.toString().trim());
            des3EncodeCBC = StringUtils.replaceBlank(des3EncodeCBC);
            JSONObject object1 = new JSONObject();
            object1.put("userCode", userCode);
            object1.put("serviceName", "/ThridParty/ApiThridPartyTemporaryCardPay");
            object1.put("paraData", des3EncodeCBC);

            OkHttpUtils
                    .postString()
                    .addHeader("Content-Type", "application/json;charset=utf-8")
                    .url("http://auth.fujica.com.cn/" + Urls.temp_car_pay)
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .content(object1.toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport failures pass the exception text to the view, unlike the
                            // fixed texts used once a reply arrives.
                            mView.onParkError(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Logger.json("authority " + response);
                            // A null response triggers neither view method.
                            if (response != null){
                                try {
                                    JSONObject object = new JSONObject(response);
                                    // A missing or non-numeric code reads as 0 and is treated as a
                                    // failure.
                                    int code = object.optInt("code");
                                    if (code == 200){
                                        String result = object.getString("result");
                                        // a result that cannot be decrypted ends in the catch below, which reports an error
                                        FujicaDes3Helper.des3DecodeCBC(realToken, result);
                                        mView.onParkSuccess("支付成功");
                                    }else {
                                        mView.onParkError("支付失败");
                                    }
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    mView.onParkError("支付失败");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    mView.onParkError("支付失败");
                                }
                            }
                        }
                    });
        } catch (JSONException e) {
            // Failures while building the request are only printed, so the view receives no
            // callback.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用已保存的订单数据支付
     * @param tempPayOrder
     */
    public void payTempSuccess2(TempPayOrder tempPayOrder){
        // Same steps as payTempSuccess, with every value taken from the saved order, so edits to
        // the request format must be made in both methods.
        long timestamp = System.currentTimeMillis() / 1000;
        // Runs before the try, so a null tempPayOrder throws a NullPointerException to the caller;
        // the order must hold the encrypted token together with its key in car_private.
        String realToken = FujicaRsaHelper.decryptDataFromStrByPrivateKey(tempPayOrder.token, tempPayOrder.car_private);

        JSONObject object = new JSONObject();
        try {
            object.put("userCode", tempPayOrder.userCode);
            object.put("sign", SignUtil.sign(realToken, tempPayOrder.userCode, timestamp));
            object.put("timestamp", String.valueOf(timestamp));
            object.put("parkingCode", tempPayOrder.parkingCode);
            object.put("carNo", tempPayOrder.carNo);
            // As above, both amount fields take the saved actualAmount and deductionAmount stays
            // 0.
            object.put("amount", tempPayOrder.actualAmount);
            object.put("actualAmount", tempPayOrder.actualAmount);
            object.put("deductionAmount", 0);
            object.put("dealNo", tempPayOrder.dealNo);
            object.put("payStyle", tempPayOrder.payStyle);
            object.put("recordCode", tempPayOrder.recordCode);
            object.put("cardNo", tempPayOrder.cardNo);
            String des3EncodeCBC = FujicaDes3Helper.des3EncodeCBC(realToken, object.toString().trim());
            des3EncodeCBC = StringUtils.replaceBlank(des3EncodeCBC);
            JSONObject object1 = new JSONObject();
            object1.put("userCode", tempPayOrder.userCode);
            object1.put("serviceName", "/ThridParty/ApiThridPartyTemporaryCardPay");
            object1.put("paraData", des3EncodeCBC);

            OkHttpUtils
                    .postString()
                    .addHeader("Content-Type", "application/json;charset=utf-8")
                    .url("http://auth.fujica.com.cn/" + Urls.temp_car_pay)
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .content(object1.toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            mView.onParkError(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Logger.json("authority " + response);
                            // Reply handling mirrors payTempSuccess: code 200 with a decryptable
                            // result means success, anything else the fixed failure text, and a
                            // null reply no callback.
                            if (response != null){
                                try {
                                    JSONObject object = new JSONObject(response);
                                    int code = object.optInt("code");
                                    if (code == 200){
                                        String result = object.getString("result");
                                        // a result that cannot be decrypted ends in the catch below, which reports an error
                                        FujicaDes3Helper.des3DecodeCBC(realToken, result);
                                        mView.onParkSuccess("支付成功");
                                    }else {
                                        mView.onParkError("支付失败");
                                    }
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    mView.onParkError("支付失败");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    mView.onParkError("支付失败");
                                }
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
