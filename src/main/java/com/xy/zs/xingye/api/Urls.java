/*
 * Holds request paths and page links as public static strings of two kinds. Relative paths
 * beginning with /index.php or /api are joined to a host by the caller. Absolute H5 page links are
 * opened as complete addresses. No field is final, so any code can reassign one, and every later
 * read sees the new value.
 */
package com.xy.zs.xingye.api;

public class Urls {
    public static String add_area ="/index.php?r=API/app/add-pass-area";//新通道添加地址
    public static String get_areas = "/index.php?r=API/app/get-pass-area";//获取地址列表
    public static String certification = "/index.php?r=API/app/real-name-certification";//实名制
    /**
     * temp_car_msg and temp_car_pay hold the same path but are separate fields, so editing one
     * leaves the other unchanged.
     */
    public static String temp_car_msg = "/api/Authentic/BusinessWebPay"
            ,temp_car_pay = "/api/Authentic/BusinessWebPay"
    ,hotel = "http://203.0.113.10/index.php?r=API/h5/hotel" //楼上住
            ,car_washing = "http://203.0.113.10/index.php?r=API/h5/car-washing"//极速洗车
            ,indoor_clean = "http://203.0.113.10/index.php?r=API/h5/indoor-clean"//大品净室
            ,laundry = "http://203.0.113.10/index.php?r=API/h5/laundry"//大品洗衣
            ,decorative_design = "http://203.0.113.10/index.php?r=API/h5/renovation"//装饰设计
            ,luck_list = "http://203.0.113.10/index.php?r=/API/h5/luck-list"//抽奖记录
            ,slyder_adventures = "http://203.0.113.10/index.php?r=/API/h5/luck-draw"//~幸运大转盘
        ,plant = "http://203.0.113.10/index.php?r=API/h5/plants-list"; //绿植租赁
    public static  String park_pre_order = "/index.php?r=API/wappay/go-to-pay"; //停车预支付
    public static String getPostAndJob = "/index.php?r=API/app/get-post-position";//获取职位信息
    /**
     * This path and the two below it have no leading slash, unlike the pre_order paths. Whatever
     * text is placed before them decides whether a separator appears.
     */
    public static String property_order = "index.php?r=API/property-fee/orderlist";
    public static String water_order = "index.php?r=API/water-payment/account-list";
    public static String elec_order = "index.php?r=API/living-payment/recharge-list";//电费账户列表
    public static String water_pre_order = "/index.php?r=API/water-base/pay";
    public static String property_pre_order = "/index.php?r=API/property-fee/pay";
    public static String elec_pre_order = "/index.php?r=API/living-payment/electric-recharge";//电费预支付
    /**
     * From here on the fields are full H5 page addresses, except lost at the end, which is a
     * relative path with no leading slash.
     */
    public static String gift_customization = "http://203.0.113.10/index.php?r=API/h5/gift",//礼品定制页面链接url
            parking = "http://203.0.113.10/index.php?r=API/h5/parking",// 寻找车位页面链接url
         parking_payment = "http://203.0.113.10/index.php?r=API/h5/parking-payment",// 停车缴费页面链接url
        bookkeeping = "http://203.0.113.10/index.php?r=API/h5/bookkeeping",// 代理记账页面链接url
            entrust = "http://203.0.113.10/index.php?r=API/h5/house-entrust",// 房屋委托销售页面链接url
            water = "http://203.0.113.10/index.php?r=API/h5/water",// 水费充值页面链接url
            business = "http://203.0.113.10/index.php?r=API/h5/business",// 商家入驻页面链接url
            club = "http://203.0.113.10/index.php?r=API/h5/club-index",// 会所预约主页面路页面链接url
            zulist = "http://203.0.113.10/index.php?r=API/h5/zu-list",// 场地租赁主页面链接url
            delicious_food = "http://203.0.113.10/index.php?r=API/h5/food",//美食宅配其实就是好行社区图文详情形式
            office = "http://203.0.113.10/index.php?r=API/h5/office-lease", //小红屋租赁
            office_furniture = "http://203.0.113.10/index.php?r=API/h5/office-furniture", //办公家具
        propagate = "http://203.0.113.10/index.php?r=API/h5/propagate", //活动推广
        lost = "index.php?r=API/repair/loss-register"; //失物登记

}
