/*
 * Declares the app's HTTP endpoints as a Retrofit interface, each returning an RxJava Observable
 * that emits the response as a BaseCallModel envelope. Annotations on each method give the verb,
 * the path on the index.php router and how the arguments are encoded. Most paths already select
 * the action through the r query parameter, and Retrofit appends the method's @Query arguments
 * after it. Methods returning the raw BaseCallModel leave the payload untyped, while the generic
 * ones bind it to a bean or a list. A few methods take the full URL at call time through @Url
 * instead of a fixed path.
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
import com.xy.zs.xingye.bean.City;
import com.xy.zs.xingye.bean.Comment;
import com.xy.zs.xingye.bean.MainType;
import com.xy.zs.xingye.bean.Message;
import com.xy.zs.xingye.bean.NewThroughArea;
import com.xy.zs.xingye.bean.News;
import com.xy.zs.xingye.bean.O2Order;
import com.xy.zs.xingye.bean.OrderCount;
import com.xy.zs.xingye.bean.ParkRecord;
import com.xy.zs.xingye.bean.PayResult;
import com.xy.zs.xingye.bean.PayStatus;
import com.xy.zs.xingye.bean.PositionResult;
import com.xy.zs.xingye.bean.RepairArea;
import com.xy.zs.xingye.bean.ServiceOrder;
import com.xy.zs.xingye.bean.ServiceOrderDetail;
import com.xy.zs.xingye.bean.SlideBean;
import com.xy.zs.xingye.bean.ThroughArea;
import com.xy.zs.xingye.bean.User;
import com.xy.zs.xingye.bean.Version;
import com.xy.zs.xingye.bean.Zn;
import com.xy.zs.xingye.mine.bean.MyWorkOrderBean;
import com.xy.zs.xingye.mine.bean.MyWorkOrderDetailItemBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {

    // 普通请求

    @GET
    Observable<BaseCallModel> get(@Url String url, @QueryMap Map<String, Object> options);

    @FormUrlEncoded
    @POST
    Observable<BaseCallModel> post(@Url String url, @FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST
    Observable<BaseCallModel<String>> post2(@Url String url, @FieldMap Map<String, Object> options);

    /**
     * Multipart upload to a caller-supplied URL; each MultipartBody.Part the caller builds becomes
     * one part of the body, so part names and file names are set by the caller.
     */
    @POST
    @Multipart
    Observable<BaseCallModel> uplodImg(@Url String url, @Part List<MultipartBody.Part> partList);
    // 公共

    /**
     * 获取城市列表
     *
     * @return
     */
    @GET("index.php?r=API/api/city")
    Observable<BaseCallModel<List<City>>> city();

    /**
     * 获取楼盘列表
     *
     * @param cityid 城市id
     * @return
     */
    @GET("index.php?r=API/api/house")
    Observable<BaseCallModel<List<Building>>> buildingList(@Query("cityid") String cityid);

    /**
     * 根据楼盘ID查找楼座
     *
     * @param id 楼盘id
     * @return
     */
    @GET("index.php?r=API/api/seat")
    Observable<BaseCallModel<List<Building>>> buildingList2(@Query("id") String id);

    /**
     * 找回密码
     *
     * @param tell
     * @param code
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?r=API/api/forget-password")
    Observable<BaseCallModel> forgetPwd(@Field("tell") String tell, @Field("code") String code, @Field("password") String password);

    @GET("index.php?r=API/app/get-pass-area")
    Observable<BaseCallModel<List<ThroughArea>>> getThroughList(@Query("status") int status, @Query("isface") Integer isface);

    /**
     * Same endpoint and parameters as getThroughList, but the payload is bound to NewThroughArea
     * instead of ThroughArea.
     */
    @GET("index.php?r=API/app/get-pass-area")
    Observable<BaseCallModel<List<NewThroughArea>>> getNewThrouhArea(@Query("status") int status, @Query("isface") Integer isface);

    // 首页
    @FormUrlEncoded
    @POST("index.php?r=API/api/register")
    Observable<BaseCallModel<User>> register(@Field("tell") String tell, @Field("password") String password, @Field("code") String code);

    /**
     * 获取主页新闻列表
     *
     * @return
     */
    @GET("index.php?r=API/api/index")
    Observable<BaseCallModel<List<News>>> getNews(@Query("housenameid") String housenameid, @Query("pagenum") String pagenum);

    /**
     * Same action as getNews with an extra type parameter; getMainNews("5", "1", "2") requests
     * index.php?r=API/api/index&housenameid=5&pagenum=1&type=2.
     */
    @GET("index.php?r=API/api/index")
    Observable<BaseCallModel<List<News>>> getMainNews(@Query("housenameid") String housenameid, @Query("pagenum") String pagenum, @Query("type") String type);

    /**
     * 获取主页类型列表
     *
     * @return
     */
    @GET("index.php?r=API/api/type")
    Observable<BaseCallModel<List<MainType>>> mainTypeList();

    /**
     * 获取文章详情
     *
     * @return
     */
    @GET("index.php?r=API/api/newslist")
    Observable<BaseCallModel<News>> getNewsDetail(@Query("articleid") int articleid, @Query("user_id") String user_id);

    /**
     * Sends the order id and the new state as integer query parameters of a GET, e.g. id=12 and
     * state=3 give &id=12&state=3 after the route.
     */
    @GET("index.php?r=API/repair/repair-upstate")
    Observable<BaseCallModel> alterBXOrderState(@Query("id") int id, @Query("state") int state);

    /**
     * 发送验证码
     *
     * @param tell
     * @param type 发验证码类型
     * @return
     */
    @GET("index.php?r=API/api/send-code1")
    Observable<BaseCallModel> sendCode(@Query("tell") String tell, @Query("type") int type);

    @GET("index.php?r=API/api/get-user-new")
    Observable<BaseCallModel<User>> getUser();

    /**
     * 登录
     *
     * @param tell
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?r=API/api/login-new")
    Observable<BaseCallModel<User>> login(@Field("tell") String tell, @Field("password") String password);

    //个人中心

    /**
     * 退出登录
     *
     * @return
     */
    @GET("index.php?r=API/api/logout")
    Observable<BaseCallModel> logout();

    /**
     * 修改密码
     *
     * @param userid
     * @param repassword
     * @param newpassword
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?r=API/api/mofity-password")
    Observable<BaseCallModel> mofitypassword(@Field("userid") int userid, @Field("repassword") String repassword, @Field("newpassword") String newpassword, @Field("password") String password);

    /**
     * 修改姓名
     *
     * @param userid
     * @param turename
     * @return
     */
    @GET("index.php?r=API/api/edit-turename")
    Observable<BaseCallModel> alterName(@Query("userid") int userid,
                                        @Query("turename") String turename);

    /**
     * 修改昵称
     *
     * @param userid
     * @param nickname
     * @return
     */
    @GET("index.php?r=API/api/edit-nickname")
    Observable<BaseCallModel> alterNickName(@Query("userid") int userid,
                                            @Query("nickname") String nickname);

    /**
     * Multipart upload to a fixed path; unlike uplodImg the caller supplies only the parts, not
     * the URL.
     */
    @Multipart
    @POST("index.php?r=API/upload/upload")
    Observable<BaseCallModel> uploadMemberIcon(@Part List<MultipartBody.Part> file);

    /**
     * 提交意见反馈
     *
     * @param content
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?r=API/api/suggestion")
    Observable<BaseCallModel> upSuggession(@Field("content") String content,
                                           @Field("type") int type, @Field("user_id") String user_id);

    /**
     * Every form field comes from the map, so the field names are chosen by the caller rather than
     * by this declaration.
     */
    @FormUrlEncoded
    @POST("index.php?r=API/repair/repair-comment")
    Observable<BaseCallModel> userComment(@FieldMap Map<String, Object> params);

    /**
     * 资料上传
     *
     * @param parts
     * @return
     */
    @Multipart
    @POST("index.php?r=API/api/images")
    Observable<BaseCallModel> uploadImages(@Part List<MultipartBody.Part> parts);

    @GET("index.php?r=API/api/inspection-area")
    Observable<BaseCallModel<List<RepairArea>>> getRepairArea();

    /**
     * 认证房主
     *
     * @param parms
     * @return
     */
    @GET("index.php?r=API/api/certification")
    Observable<BaseCallModel> certification(@QueryMap Map<String, Object> parms);

    /**
     * Looks up seats by an integer id at the seat-list action. seatList below calls the seat
     * action with no id, and buildingList2 calls that same seat action with a String id but binds
     * the result to Building.
     */
    @GET("index.php?r=API/api/seat-list")
    Observable<BaseCallModel<List<BuildSeat>>> seatList2(@Query("id") int id);

    /**
     * 上传
     *
     * @param houseId
     * @param seatId
     * @param roomNum
     * @param userId
     * @param content
     * @param persion
     * @param tell
     * @param maintenanceType
     * @param areaId
     * @return
     */
    @GET("index.php?r=API/api/order")
    Observable<BaseCallModel> submitOrder(@Query("houseId") int houseId, @Query("seatId") int seatId,
                                          @Query("roomNum") String roomNum, @Query("userId") int userId, @Query("content") String content, @Query("persion") String persion,
                                          @Query("tell") String tell, @Query("maintenanceType") int maintenanceType, @Query("areaId") int areaId);

    @GET("index.php?r=API/api/seat")
    Observable<BaseCallModel<List<BuildSeat>>> seatList();

    /**
     * The Java parameter named version is sent as version_code, and app_id is sent alongside it;
     * the payload is a Version bean.
     */
    @GET("index.php?r=API/init/index")
    Observable<BaseCallModel<Version>> checkVersion(@Query("version_code") String version, @Query("app_id") String app_id);

    /**
     * 报修列表
     *
     * @param userId
     * @param state
     * @return
     */
    @GET("index.php?r=API/repair/repair-list")
    Observable<BaseCallModel<List<BXOrder>>> getBXOrderList(@Query("userId") int userId, @Query("state") int state, @Query("pagenum") int pagenum, @Query("psize") int psize, @Query("tag") String tag);

    /**
     * 维修列表，技术工人
     *
     * @param parms
     * @return
     */
    @GET("index.php?r=API/repair/get-order-count")
    Observable<BaseCallModel<OrderCount>> getOrderCount(@QueryMap Map<String, Object> parms);

    /**
     * Takes a caller-built query map and returns a single BXOrder, whereas getBXOrderList returns
     * a list.
     */
    @GET("index.php?r=API/repair/repair-detail")
    Observable<BaseCallModel<BXOrder>> getOrderDetail(@QueryMap Map<String, Object> parms);

    /**
     * 消息列表
     *
     * @param num
     * @return
     */
    @GET("index.php?r=API/api/pertynotice/index")
    Observable<BaseCallModel<List<Message>>> propertyMessageList(@Query("pagenum") int num);

    /**
     * 评论新闻
     *
     * @param articleid
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?r=API/api/commont")
    Observable<BaseCallModel> comment(@Field("articleid") int articleid,
                                      @Field("content") String content, @Field("user_id") String user_id);

    /**
     * pagenum is a String here, while several other paged endpoints take an int; Retrofit writes
     * either as its text form in the query.
     */
    @GET("index.php?r=API/api/comment-list")
    Observable<BaseCallModel<List<Comment>>> commentList(@Query("articleid") int articleid,
                                                         @Query("pagenum") String pagenum);

    /**
     * 点赞
     *
     * @param artileId
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?r=API/article/like")
    Observable<BaseCallModel<Zn>> like(@Field("articleId") int artileId, @Field("user_id") String user_id);

    @GET("index.php?r=API/api/edit-phone")
    Observable<BaseCallModel> alterPhone(@Query("tell") String tell, @Query("code") String code);

    /**
     * 获取协议列表
     *
     * @return
     */
    @GET("index.php?r=API/api/user-agressment")
    Observable<BaseCallModel<Agreement>> agressment();

    // ----------------------------轮播图接口---------------------------

    @GET("index.php?r=API/upload/picture")
    Observable<BaseCallModel<List<SlideBean>>> getSlide(@Query("cateid") String cateid);

    //-----------------------------订单接口--------------------------

    @GET("index.php?r=API/api/order-list")
    Observable<BaseCallModel<List<ServiceOrder>>> getServiceList(@QueryMap Map<String, Object> parms);

    /**
     * Pairs with getServiceList: both take a caller-built query map, one returning a list of
     * ServiceOrder and this one a single ServiceOrderDetail.
     */
    @GET("index.php?r=API/api/order-view")
    Observable<BaseCallModel<ServiceOrderDetail>> getServiceListDetail(@QueryMap Map<String, Object> parms);

    //-----------------------------生活缴费接口--------------------------

    @FormUrlEncoded
    @POST("index.php?r=API/living-payment/add-account")
    Observable<BaseCallModel<Account>> addAccount(@FieldMap Map<String, Object> parms);

    @GET("index.php?r=API/living-payment/account-list")
    Observable<BaseCallModel<List<Account>>> getAccountList(@Query("user_id") int user_id);

    @FormUrlEncoded
    @POST("index.php?r=API/living-payment/del-account")
    Observable<BaseCallModel> delAccount(@Field("account_id") int account_id);

    /**
     * The action path is get-rest-electric; it posts an account_id field and binds the payload to
     * QueryWater.
     */
    @FormUrlEncoded
    @POST("index.php?r=API/living-payment/get-rest-electric")
    Observable<BaseCallModel<QueryWater>> queryWater(@Field("account_id") int account_id);

    /**
     * The URL is supplied at call time, so one declaration can reach any action that answers with
     * a PayResult payload, the same payload type that pay below returns.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseCallModel<PayResult>> createPrePayOrder(@Url String url, @FieldMap Map<String, Object> parms);

    /**
     * The leading slash makes Retrofit resolve the path from the host root and drop any path in
     * the base URL. For a base URL ending in /app/, this reaches /index.php, while the slash-less
     * paths above reach /app/index.php.
     */
    @GET("/index.php?r=API/app/get-post-position")
    Observable<BaseCallModel<PositionResult>> getPosition();

    /**
     * Starts a payment from a caller-built form; payStatus below posts its own map and returns a
     * PayStatus payload.
     */
    @FormUrlEncoded
    @POST("index.php?r=API/wappay/go-to-pay")
    Observable<BaseCallModel<PayResult>> pay(@FieldMap Map<String, Object> parms);

    @FormUrlEncoded
    @POST("index.php?r=API/wappay/order-pay-status-query")
    Observable<BaseCallModel<PayStatus>> payStatus(@FieldMap Map<String, Object> parms);

    /**
     * Lists park records one page at a time for a user; getParkRecord below fetches one record,
     * sending its Java parameter id as order_id.
     */
    @GET("index.php?r=API/wappay/order-list")
    Observable<BaseCallModel<List<ParkRecord>>> getParkRecordList(@Query("user_id") int user_id, @Query("pagenum") int pagenum);

    @GET("index.php?r=API/wappay/order-view")
    Observable<BaseCallModel<ParkRecord>> getParkRecord(@Query("order_id") int id);

    /**
     * Unlike most map-based calls here, this one takes Map<String, String>, so every form value
     * must already be text; the payload is typed as a String.
     */
    @FormUrlEncoded
    @POST("/index.php?r=API/lanhai/index")
    Observable<BaseCallModel<String>> getVisitOpenDoorUrl(@FieldMap Map<String, String> parms);

    /**
     * The URL comes from the caller while user_id and pagenum are still appended as query
     * parameters, so the caller's URL may already carry its own query string.
     */
    @GET
    Observable<BaseCallModel<List<LifePayRecord>>> getLifePayRecordList(@Url String url, @Query("user_id") int user_id, @Query("pagenum") int pagenum);

    @GET("/index.php?r=API/service/service-order-list")
    Observable<BaseCallModel<List<O2Order>>> getO2OrderList(@Query("pagenum") int pagenum);

    // 电子工单

    @FormUrlEncoded
    @POST("/index.php?r=API/work-order/index")
    Observable<BaseCallModel<List<MyWorkOrderBean>>> getMyWorkOrderList(@FieldMap Map<String, String> parms);

    /**
     * Returns a list of MyWorkOrderDetailItemBean rather than one bean; like the work-order list
     * above, it posts a string-only field map to a root-relative path.
     */
    @FormUrlEncoded
    @POST("/index.php?r=API/work-order/detail")
    Observable<BaseCallModel<List<MyWorkOrderDetailItemBean>>> getMyWorkOrderDetail(@FieldMap Map<String, String> parms);

    /**
     * Form POST to the water-base order action, built entirely from the caller's map and returning
     * a WaterPayOrder payload.
     */
    @FormUrlEncoded
    @POST("/index.php?r=API/water-base/order")
    Observable<BaseCallModel<WaterPayOrder>> worderOrder(@FieldMap Map<String, Object> parms);
}
