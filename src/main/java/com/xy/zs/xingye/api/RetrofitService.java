/*
 * Wraps every server call of the app behind static methods that return ready-scheduled
 * Observables. init builds one OkHttp client with an in-memory cookie store and a Retrofit
 * instance that uses Gson conversion and RxJava call adaptation, then keeps the generated
 * ApiService in a static field. Every static method reads that field, so init has to run first;
 * otherwise the call fails with a NullPointerException. Some methods take the user id from the
 * caller, while others fill it from UserManager when the request is built.
 */
package com.xy.zs.xingye.api;

import com.xy.zs.xingye.activity.life.bean.Account;
import com.xy.zs.xingye.activity.life.bean.LifePayRecord;
import com.xy.zs.xingye.activity.life.bean.QueryWater;
import com.xy.zs.xingye.activity.life.bean.WaterPayOrder;
import com.xy.zs.xingye.bean.Agreement;
import com.xy.zs.xingye.bean.BXOrder;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.BuildSeat;
import com.xy.zs.xingye.bean.Building;
import com.xy.zs.xingye.bean.Comment;
import com.xy.zs.xingye.bean.Message;
import com.xy.zs.xingye.bean.NewThroughArea;
import com.xy.zs.xingye.bean.News;
import com.xy.zs.xingye.bean.O2Order;
import com.xy.zs.xingye.bean.OrderCount;
import com.xy.zs.xingye.bean.ParkRecord;
import com.xy.zs.xingye.bean.PayResult;
import com.xy.zs.xingye.bean.PayStatus;
import com.xy.zs.xingye.bean.PositionResult;
import com.xy.zs.xingye.bean.SlideBean;
import com.xy.zs.xingye.bean.ThroughArea;
import com.xy.zs.xingye.bean.User;
import com.xy.zs.xingye.bean.Version;
import com.xy.zs.xingye.bean.Zn;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.mine.bean.MyWorkOrderBean;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;
import java.util.Map;

import okhttp3.JavaNetCookieJar;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's single Retrofit client over ApiService. init() (from XingYeApplication) builds it;
 * each static method then sends one request and returns its Observable, subscribed on the io
 * scheduler and observed on the main thread, so callers only subscribe.
 */
public class RetrofitService {

    /**
     * Base of every relative path in ApiService and of the relative urls given to post, uploadImg,
     * createPrePayOrder and getLifePayRecordList; Retrofit requires it to end with a slash.
     */
    private static final String BASE_URL = "https://203.0.113.10/";

    /**
     * Upload paths for the certification pictures, relative to the upload host: the back and the
     * front of the ID card, and the work card.
     */
    public static String idimg_back = "index.php?r=API/upload/idimg-back";
    public static String idimg_ahead = "index.php?r=API/upload/idimg-ahead";
    public static String img_work = "index.php?r=API/upload/img-work";

    /**
     * Null until init runs and shared by every static method. Calling init again replaces it with
     * a client whose cookie store is new and empty, which drops the login session.
     */
    private static ApiService sApiService;

    /**
     * Builds the client. The cookie jar keeps the session the server sets at login, which calls
     * such as getUser and logout, that send no user id, rely on.
     */
    public void init() {
        // A CookieManager with a null store uses its default in-memory store, so cookies last only
        // as long as the process. ACCEPT_ALL keeps cookies from any host.
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new JavaNetCookieJar(new CookieManager(null, CookiePolicy.ACCEPT_ALL)))
                .build();
        // Gson turns each JSON body into the declared BaseCallModel type, and the RxJava adapter
        // lets ApiService methods return Observables.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        sApiService = retrofit.create(ApiService.class);
    }

    /**
     * Retrofit's Observables send the request only when subscribed, and then on the io scheduler.
     * Results arrive on the main thread, so subscribers can update views directly.
     */
    private static <T> Observable<T> schedule(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The logged-in user's id as the String the user_id fields take.
     */
    private static String userId() {
        // Read on every call rather than cached, so a request carries the id of whoever is logged
        // in when it is built.
        return String.valueOf(UserManager.getUserId());
    }

    // 公共

    public static Observable<BaseCallModel<List<Building>>> buildingList(String cityid) {
        return schedule(sApiService.buildingList(cityid));
    }

    public static Observable<BaseCallModel<List<BuildSeat>>> seatList(int id) {
        // Goes through ApiService's seatList2, keyed by the building id that SeatsActivity passes.
        return schedule(sApiService.seatList2(id));
    }

    public static Observable<BaseCallModel> forgetPwd(String tell, String code, String password) {
        return schedule(sApiService.forgetPwd(tell, code, password));
    }

    public static Observable<BaseCallModel<List<ThroughArea>>> getThoughList(int status, Integer isface) {
        // isface is an Integer, so callers may pass null for it; getNewThrouhArea takes the same
        // pair.
        return schedule(sApiService.getThroughList(status, isface));
    }

    public static Observable<BaseCallModel<List<NewThroughArea>>> getNewThrouhArea(int status, Integer isface) {
        return schedule(sApiService.getNewThrouhArea(status, isface));
    }

    public static Observable<BaseCallModel> sendCode(String tell, int type) {
        return schedule(sApiService.sendCode(tell, type));
    }

    public static Observable<BaseCallModel<Version>> checkVersion(String version, String app_id) {
        return schedule(sApiService.checkVersion(version, app_id));
    }

    public static Observable<BaseCallModel<Agreement>> agressment() {
        return schedule(sApiService.agressment());
    }

    public static Observable<BaseCallModel<List<SlideBean>>> getSlide(String cateid) {
        return schedule(sApiService.getSlide(cateid));
    }

    public static Observable<BaseCallModel<PositionResult>> getPosition() {
        return schedule(sApiService.getPosition());
    }

    /**
     * POSTs the map as form fields to url (absolute, or relative to the base URL).
     */
    public static Observable<BaseCallModel> post(String url, Map<String, Object> options) {
        // Returns the raw BaseCallModel with no declared data type, so callers can only read the
        // common envelope.
        return schedule(sApiService.post(url, options));
    }

    /**
     * Multipart upload of the parts to url.
     */
    public static Observable<BaseCallModel> uploadImg(String url, List<MultipartBody.Part> parts) {
        return schedule(sApiService.uplodImg(url, parts));
    }

    // 账号

    public static Observable<BaseCallModel<User>> register(String tell, String password, String code) {
        return schedule(sApiService.register(tell, password, code));
    }

    public static Observable<BaseCallModel<User>> login(String tell, String password) {
        return schedule(sApiService.login(tell, password));
    }

    public static Observable<BaseCallModel<User>> getUser() {
        return schedule(sApiService.getUser());
    }

    public static Observable<BaseCallModel> logout() {
        return schedule(sApiService.logout());
    }

    /**
     * These account calls take the user id from the caller, unlike upSuggession, getNewsDetail,
     * comment and like, which fill it from UserManager.
     */
    public static Observable<BaseCallModel> mofitypassword(int userid, String repassword, String newpassword, String password) {
        return schedule(sApiService.mofitypassword(userid, repassword, newpassword, password));
    }

    public static Observable<BaseCallModel> alterName(int userid, String turename) {
        return schedule(sApiService.alterName(userid, turename));
    }

    public static Observable<BaseCallModel> alterNickName(int userid, String nickname) {
        return schedule(sApiService.alterNickName(userid, nickname));
    }

    public static Observable<BaseCallModel> alterPhone(String tell, String code) {
        return schedule(sApiService.alterPhone(tell, code));
    }

    /**
     * Uploads the user's head picture; the caller builds the parts.
     */
    public static Observable<BaseCallModel> uploadHead(List<MultipartBody.Part> parts) {
        return schedule(sApiService.uploadMemberIcon(parts));
    }

    public static Observable<BaseCallModel> certification(Map<String, Object> parms) {
        return schedule(sApiService.certification(parms));
    }

    /**
     * Sends a suggestion of the given type for the logged-in user.
     */
    public static Observable<BaseCallModel> upSuggession(String content, int type) {
        return schedule(sApiService.upSuggession(content, type, userId()));
    }

    // 新闻

    public static Observable<BaseCallModel<List<News>>> getNews(String housenameid, String pagenum) {
        // pagenum goes out as a String here and in commentList, while propertyMessageList and the
        // order and record lists take an int.
        return schedule(sApiService.getNews(housenameid, pagenum));
    }

    /**
     * The home page's news: the same list as getNews, asked for with type 1.
     */
    public static Observable<BaseCallModel<List<News>>> getMainNews(String housenameid, String pagenum) {
        return schedule(sApiService.getMainNews(housenameid, pagenum, "1"));
    }

    /**
     * One article, as seen by the logged-in user (whether they liked it).
     */
    public static Observable<BaseCallModel<News>> getNewsDetail(int articleid) {
        return schedule(sApiService.getNewsDetail(articleid, userId()));
    }

    public static Observable<BaseCallModel> comment(int articleid, String content) {
        return schedule(sApiService.comment(articleid, content, userId()));
    }

    public static Observable<BaseCallModel<List<Comment>>> commentList(int articleid, String pagenum) {
        return schedule(sApiService.commentList(articleid, pagenum));
    }

    public static Observable<BaseCallModel<Zn>> like(int articleId) {
        return schedule(sApiService.like(articleId, userId()));
    }

    public static Observable<BaseCallModel<List<Message>>> propertyMessageList(int pagenum) {
        return schedule(sApiService.propertyMessageList(pagenum));
    }

    // 报修

    public static Observable<BaseCallModel> submitOrder(int houseId, int seatId, String roomNum, int userId,
                                                        String content, String persion, String tell,
                                                        int maintenanceType, int areaId) {
        // Arguments are handed on in the same order. Swapping two ints such as houseId and seatId,
        // or two Strings such as persion and tell, still compiles but sends the wrong values.
        return schedule(sApiService.submitOrder(houseId, seatId, roomNum, userId, content, persion,
                tell, maintenanceType, areaId));
    }

    /**
     * Sends a repair order with its pictures as one multipart request.
     */
    public static Observable<BaseCallModel> upOrder(List<MultipartBody.Part> parts) {
        return schedule(sApiService.uploadImages(parts));
    }

    public static Observable<BaseCallModel<List<BXOrder>>> getBXOrderList(int userId, int state, int pagenum, int psize, String tag) {
        return schedule(sApiService.getBXOrderList(userId, state, pagenum, psize, tag));
    }

    public static Observable<BaseCallModel> alterOrderState(int id, int state) {
        // Named alterOrderState here but calls ApiService's alterBXOrderState.
        return schedule(sApiService.alterBXOrderState(id, state));
    }

    public static Observable<BaseCallModel<OrderCount>> getOrderCount(Map<String, Object> parms) {
        // The map goes to the server as built by the caller; nothing is added here, not even the
        // user id.
        return schedule(sApiService.getOrderCount(parms));
    }

    public static Observable<BaseCallModel<BXOrder>> getOrderDetail(Map<String, Object> parms) {
        return schedule(sApiService.getOrderDetail(parms));
    }

    public static Observable<BaseCallModel> upUserComment(Map<String, Object> params) {
        return schedule(sApiService.userComment(params));
    }

    public static Observable<BaseCallModel<List<MyWorkOrderBean>>> getMyWorkOrderList(Map<String, String> parms) {
        return schedule(sApiService.getMyWorkOrderList(parms));
    }

    public static Observable<BaseCallModel<List<O2Order>>> getO2OrderList(int pagenum) {
        return schedule(sApiService.getO2OrderList(pagenum));
    }

    // 通行

    public static Observable<BaseCallModel<String>> getVisitOpenDoorUrl(Map<String, String> parms) {
        return schedule(sApiService.getVisitOpenDoorUrl(parms));
    }

    // 支付

    public static Observable<BaseCallModel<PayResult>> createPrePayOrder(String url, Map<String, Object> parms) {
        // The caller chooses the endpoint through url, so one method serves more than one kind of
        // prepay order. The result is bean.PayResult, the server's order, not the Alipay SDK
        // result class of the same name.
        return schedule(sApiService.createPrePayOrder(url, parms));
    }

    public static Observable<BaseCallModel<PayStatus>> payStatus(Map<String, Object> parms) {
        // Like createPrePayOrder, this sends the caller's map unchanged; the user id is not filled
        // in here.
        return schedule(sApiService.payStatus(parms));
    }

    public static Observable<BaseCallModel<List<ParkRecord>>> getParkRecordList(int user_id, int pagenum) {
        return schedule(sApiService.getParkRecordList(user_id, pagenum));
    }

    public static Observable<BaseCallModel<ParkRecord>> getParkRecord(int order_id) {
        return schedule(sApiService.getParkRecord(order_id));
    }

    // 生活缴费

    public static Observable<BaseCallModel<Account>> addAccount(Map<String, Object> parms) {
        return schedule(sApiService.addAccount(parms));
    }

    public static Observable<BaseCallModel<List<Account>>> accountList(int user_id) {
        return schedule(sApiService.getAccountList(user_id));
    }

    public static Observable<BaseCallModel> delAccount(int account_id) {
        return schedule(sApiService.delAccount(account_id));
    }

    public static Observable<BaseCallModel<QueryWater>> queryWater(int account_id) {
        return schedule(sApiService.queryWater(account_id));
    }

    public static Observable<BaseCallModel<List<LifePayRecord>>> getLifePayRecordList(String url, int user_id, int pagenum) {
        // url picks the endpoint, and user_id and pagenum are sent with it, so one method serves
        // more than one record list.
        return schedule(sApiService.getLifePayRecordList(url, user_id, pagenum));
    }

    public static Observable<BaseCallModel<WaterPayOrder>> waterOrder(Map<String, Object> parms) {
        // Named waterOrder here but calls ApiService's worderOrder.
        return schedule(sApiService.worderOrder(parms));
    }
}
