/*
 * Loads the current user's work orders page by page and changes the status of one order, reporting
 * both to the same list view. The list request goes through RetrofitService with an Rx subscriber.
 * The status change is a direct OkHttp form POST whose reply is parsed with Gson. Every list
 * outcome calls finishRefresh first and then onGetOrderList. A null list there means failure, and
 * any list, even an empty one, means success.
 */
package com.xy.zs.xingye.mine.presenter;

import com.google.gson.Gson;
import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.mine.bean.MyWorkOrderBean;
import com.xy.zs.xingye.mine.view.IMyWorkOrderListView;
import com.xy.zs.xingye.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MyWorkOrderListPresenter {

  private IMyWorkOrderListView mView;

  public MyWorkOrderListPresenter(IMyWorkOrderListView view) {
    this.mView = view;
  }

  /**
   * Turns each value into a string parameter, so status 2 and page 3 are sent as status=2 and
   * pagenum=3 beside the stored user id.
   */
  public void getMyWorkOrderList(int status, int page) {
    Map<String, String> params = new HashMap<>();
    params.put("user_id", String.valueOf(UserManager.getUserId()));
    params.put("status", String.valueOf(status));
    params.put("pagenum", String.valueOf(page));

    RetrofitService.getMyWorkOrderList(params)
        .subscribe(new BaseSubscriber<BaseCallModel<List<MyWorkOrderBean>>>(mView) {
          // The base handler runs first. The view then shows a network error and receives null, so
          // it handles the page as a failed load.
          @Override public void onError(Throwable e) {
            super.onError(e);

            mView.showNetError();
            mView.finishRefresh();
            mView.onGetOrderList(null);
          }

          @Override
          public void onNext(BaseCallModel<List<MyWorkOrderBean>> baseCallModel) {
            super.onNext(baseCallModel);

            mView.finishRefresh();

            if (baseCallModel.isSuccess()) {
              // A successful reply with no code field becomes an empty list, which keeps null for
              // failures only.
              List<MyWorkOrderBean> list = baseCallModel.code;
              if (list == null) {
                list = new ArrayList<>();
              }
              mView.onGetOrderList(list);
            } else {
              // The list callback gets null before the server's message is shown as a toast.
              mView.onGetOrderList(null);
              ToastUtils.showToast(baseCallModel.message);
            }
          }

          // The body is empty and super is not called, so the superclass completion handling never
          // runs for this request.
          @Override public void onCompleted() {

          }
        });
  }

  /**
   * Posts the order id and the new status. Each outcome passes newStatus back through
   * onChangeOrderStatusResult, and success is true only when the parsed reply's isSuccess holds.
   */
  public void changeOrderStatus(String id, int newStatus) {
    OkHttpUtils.post()
        .url(UrlUtils.getChangeMyOrderStatusUrl())
        .addParams("id", id)
        .addParams("status", String.valueOf(newStatus))
        .build()
        .execute(new Callback<BaseCallModel>() {
          @Override
          public BaseCallModel parseNetworkResponse(Response response, int id)
              throws Exception {
            String result = response.body().string();
            Gson gson = new Gson();
            return gson.fromJson(result, BaseCallModel.class);
          }

          // A failed request reports false for newStatus and shows a fixed error text instead of
          // the exception.
          @Override public void onError(Call call, Exception e, int id) {
            mView.onChangeOrderStatusResult(newStatus, false);
            mView.loadError("网络异常");
          }

          @Override public void onResponse(BaseCallModel response, int id) {
            // A body that Gson parsed to null ends here, and the view gets a failed status
            // result.
            if (response == null) {
              mView.onChangeOrderStatusResult(newStatus, false);
              return;
            }

            if (response.isSuccess()) {
              mView.onChangeOrderStatusResult(newStatus, true);
            } else {
              // A refusal from the server reports false and shows the message the server sent.
              mView.onChangeOrderStatusResult(newStatus, false);
              mView.loadError(response.message);
            }
          }
        });
  }
}
