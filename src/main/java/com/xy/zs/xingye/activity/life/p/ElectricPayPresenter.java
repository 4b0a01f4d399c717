/*
 * Fetches data for the electricity purchase screen with OkHttpUtils and Gson and hands it to
 * IElectricPayView. getElectricTag loads the amount buttons for an account's building and always
 * ends in onGetPriceList. It falls back to a fixed list of six amounts when there is no account,
 * the request fails or the reply can't be used. getRestElectric asks for the remaining power of
 * the linked account and reports only a parsed reply.
 */
package com.xy.zs.xingye.activity.life.p;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.xy.zs.xingye.activity.life.bean.Account;
import com.xy.zs.xingye.activity.life.bean.Money;
import com.xy.zs.xingye.activity.life.v.IElectricPayView;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.ElectricPriceBean;
import com.xy.zs.xingye.bean.RestElectricBean;
import com.xy.zs.xingye.utils.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ElectricPayPresenter {
    private IElectricPayView mView;

    public ElectricPayPresenter(IElectricPayView mView) {
        this.mView = mView;
    }

    //获取电费标签
    public void getElectricTag(Account account) {
        // Final so the callbacks can fill it. Each call gets its own list, so results from two
        // calls never mix.
        final List<Money> resultList = new ArrayList<>();
        if (account == null) {
            // No account means no building to ask about, so the defaults are sent at once and no
            // request is made.
            resultList.addAll(getDefaultElectricTagList());
            mView.onGetPriceList(resultList);
            return;
        }
        OkHttpUtils.post()
                .url(UrlUtils.getElectricTagUrl())
                .addParams("house_id", String.valueOf(account.house_id))
                .addParams("seat_id", String.valueOf(account.seat_id))
                .build()
                .execute(new Callback<ElectricPriceBean>() {
                    @Override
                    public ElectricPriceBean parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        LogUtil.i("aijie", "电费标签接口：" + string);
                        Gson gson = new Gson();
                        return gson.fromJson(string, ElectricPriceBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // A network or parse failure still gives the view a usable set of amounts.
                        resultList.addAll(getDefaultElectricTagList());
                        mView.onGetPriceList(resultList);
                    }

                    @Override
                    public void onResponse(ElectricPriceBean bean, int id) {
                        // Any exception in this block lands in the catch and gives the defaults.
                        // That includes a null bean, which Gson returns for an empty body.
                        try {
                            if (bean.getStatus() == 200) {
                                String code = bean.getCode();
                                if (!TextUtils.isEmpty(code)) {
                                    // Each comma-separated piece becomes one amount, so
                                    // "20,50,100" gives 20, 50 and 100. A code made only of
                                    // commas, such as ",", splits into an empty array because Java
                                    // drops trailing empty pieces, and the else branch sends the
                                    // defaults.
                                    String[] split = code.split(",");
                                    if (split.length > 0) {
                                        for (String tag : split) {
                                            Money money = new Money();
                                            // A non-number such as "" or " 50" throws here. Tags
                                            // parsed before it are dropped, and the catch puts the
                                            // defaults in their place.
                                            money.money = Integer.parseInt(tag);
                                            resultList.add(money);
                                        }
                                    } else {
                                        resultList.addAll(getDefaultElectricTagList());
                                    }
                                } else {
                                    resultList.addAll(getDefaultElectricTagList());
                                }
                            } else {
                                resultList.addAll(getDefaultElectricTagList());
                            }
                        } catch (Exception e) {
                            // Clears amounts parsed before the failure, so the view gets only the
                            // defaults.
                            resultList.clear();
                            resultList.addAll(getDefaultElectricTagList());
                            e.printStackTrace();
                        }
                        mView.onGetPriceList(resultList);
                    }
                });
    }

    /**
     * Builds a new list on each call, so a caller can change it without affecting later fallbacks.
     */
    private List<Money> getDefaultElectricTagList() {
        List<Money> priceList = new ArrayList<>();
        priceList.add(new Money(50));
        priceList.add(new Money(100));
        priceList.add(new Money(200));
        priceList.add(new Money(300));
        priceList.add(new Money(500));
        priceList.add(new Money(1000));
        return priceList;
    }

    //获取对应的剩余电量
    public void getRestElectric(Account account) {
        // With no account, no request is made and the view is not called.
        if (account == null)
            return;
        OkHttpUtils.post()
                .url(UrlUtils.getrestelectric())
                .addParams("account_id", String.valueOf(account.account_id))
                .build()
                .execute(new Callback<RestElectricBean>() {
                    @Override
                    public RestElectricBean parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, RestElectricBean.class);
                    }

                    // Failures are not reported, so the view keeps whatever it showed before.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(RestElectricBean bean, int id) {
                        // The parsed bean is passed on without a status check. It may be null if
                        // the body was empty.
                        mView.onGetRestElectricBean(bean);
                    }
                });
    }

}
