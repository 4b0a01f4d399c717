/*
 * Fetches one work order's detail with a form POST and hands its item list to the view.
 * getOrderDetail shows the loading state before it sends the request. Both callbacks hide it
 * again, and only a parsed, successful response reaches onGetOrderDetail.
 */
package com.xy.zs.xingye.mine.presenter;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.mine.bean.MyWorkOrderDetailBean;
import com.xy.zs.xingye.mine.view.IMyOrderDetailView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class MyOrderDetailPresenter {

  private IMyOrderDetailView mView;

  public MyOrderDetailPresenter(@NonNull IMyOrderDetailView view) {
    this.mView = view;
  }

  /**
   * Sends id under the life_id key and cast under the cast key, with no checks on either value.
   */
  public void getOrderDetail(String id,String cast) {
    mView.showLoading();
    OkHttpUtils.post()
        .url(UrlUtils.getMyWorkOrderDetailUrl())
        .addParams("life_id", id)
        .addParams("cast", cast)
        .build()
        .execute(new Callback<MyWorkOrderDetailBean>() {
          // Reads the whole body as a string and maps it with Gson, and the bean returned here is
          // what onResponse receives.
          @Override public MyWorkOrderDetailBean parseNetworkResponse(Response response,int id)
              throws Exception {
            String s = response.body().string();
            Gson gson = new Gson();
            return gson.fromJson(s, MyWorkOrderDetailBean.class);
          }

          @Override public void onError(Call call,Exception e,int id) {
            e.printStackTrace();
            mView.hideLoading();
          }

          @Override public void onResponse(MyWorkOrderDetailBean response,int id) {
            mView.hideLoading();
            // A null bean, or one whose isSuccess is false, leaves the view with loading hidden
            // but with no data and no message.
            if (response != null && response.isSuccess()){
              mView.onGetOrderDetail(response.getCode());
            }
          }
        });
  }
}
