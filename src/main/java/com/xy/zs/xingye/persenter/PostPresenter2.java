/*
 * Posts string parameters as a form to a certification endpoint with OkHttpUtils and parses the
 * JSON reply by hand instead of through RetrofitService. A reply with status 200 yields the inner
 * code.status number, passed to the view as a string. Any other status passes the reply's message,
 * and a network failure or unparseable JSON passes the exception message. The loading state is
 * shown before the request and hidden on both response and error.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.Urls;
import com.xy.zs.xingye.view.PostView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PostPresenter2 {
    private PostView mView;
    private String url;
    /**
     * Sent as form parameters via params(map).
     */
    private Map<String, String> map;

    public PostPresenter2(PostView mView, String url, Map<String, String> map) {
        this.mView = mView;
        this.url = url;
        this.map = map;
    }

    public void post() {
        if (mView != null) {
            mView.showLoading();
        }
        OkHttpUtils.post().url("https://203.0.113.10/" + Urls.certification).params(map)
                .build().execute(new
                StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.onError(e.getMessage());
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                        // A null body skips parsing, so the view then gets neither onSuccess nor
                        // onError.
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                // optInt returns 0 when status is absent, so a reply without it
                                // takes the error branch.
                                if (object.optInt("status") == 200) {
                                    // getJSONObject throws if "code" is missing or is not an
                                    // object. The catch below then prints the trace and reports
                                    // the error to the view.
                                    JSONObject object1 = object.getJSONObject("code");
                                    int status = object1.optInt("status");
                                    // For example, a code object with status 1 reaches the view as
                                    // the string "1", and a missing inner status becomes "0".
                                    mView.onSuccess("" + status);
                                } else {
                                    mView.onError(object.optString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (mView != null) {
                                    mView.onError(e.getMessage());
                                }
                            }
                        }
                    }
                });
    }
}
