/*
 * Builds the full endpoint URLs for the server API by appending a fixed route suffix to one shared
 * base string. Every method is static, takes no arguments and returns a newly joined string on
 * each call, so callers can use the result directly as a request address with no setup or call
 * order. The methods are grouped by feature under the API/ route prefix. Because all of them read
 * the same private constant, the host and route prefix change in one place.
 */
package com.xy.zs.xingye.api;

public class UrlUtils {
    /**
     * Private and final, so it is the single source of host and route prefix for every method
     * below. It ends with the r route parameter already opened, which is why each suffix starts
     * with API and has no leading slash.
     */
    private static final String baseUrl = "https://203.0.113.10/index.php?r=/";
    public static String uploadImg() {
        // For example, this join yields the base followed by API/upload/upload-img, so the r
        // parameter reads /API/upload/upload-img.
        return baseUrl + "API/upload/upload-img";
    }

    //首页通用部分
    public static String lanhaiIndex() {
        return baseUrl + "API/lanhai/index";
    }

    //获取物业费
    public static String propertyFee() {
        return baseUrl + "API/property-fee/index";
    }
    //获取物业费账单
    public static String propertyOrderList() {
        return baseUrl + "API/property-fee/orderlist";
    }

    //物业费 电费

    //获取剩余电量
    public static String getrestelectric() {
        return baseUrl + "API/living-payment/get-rest-electric";
    }
    //获取物业费电费
    public static String getElectricTagUrl() {
        // This route sits under API/api/ rather than a feature folder, the same prefix that
        // suggestion uses below.
        return baseUrl + "API/api/get-price-tag";
    }
    //服务中心

    public static String getOrderType() {
        return baseUrl + "API/repair/get-order-type";
    }

    ///服务中心
    public static String valueAddedService() {
        return baseUrl + "API/house-access/indexs";
    }

    //物业详情 服务中心
    public static String repairDetail() {
        return baseUrl + "API/repair/repair-detail";
    }
    //进出管理
    public static String inOutList() {
        return baseUrl + "API/in-out/index";
    }
    //进出管理添加
    public static String inOutAdd() {
        return baseUrl + "API/in-out/add";
    }
    //进出管理删除
    public static String inOutDelete() {
        return baseUrl + "API/in-out/del";
    }
    //进出管理详情
    public static String inOutDet() {
        return baseUrl + "API/in-out/det";
    }

    //房屋委托

    public static String houseEntrustment() {
        return baseUrl + "API/service/house-entrustment";
    }

    //维修列表

    public static String repairList() {
        return baseUrl + "API/repair/repair-list";
    }
    //修改维修单状态
    public static String getChangeMyOrderStatusUrl() {
        // Although it sits under the repair heading, this route targets the work-order module,
        // which getMyWorkOrderDetailUrl also uses.
        return baseUrl + "API/work-order/status";
    }

    ///抽奖api
    //提交建议意见
    public static String suggestion() {
        return baseUrl + "API/api/suggestion";
    }
    //抽奖纪录
    public static String myAward() {
        return baseUrl + "API/lottery/my-award";
    }
    //中奖纪录
    public static String awardRecord() {
        return baseUrl + "API/lottery/award-record";
    }

    //进入自用区
    public static String showThreeList() {
        return baseUrl + "API/lease/showings-list";
    }
    //工单详情
    public static String getMyWorkOrderDetailUrl() {
        return baseUrl + "API/work-order/detail";
    }
    //押金退还
    public static String depositReturn() {
        return baseUrl + "API/deposit-refund/add";
    }
    //失物登记
    public static String lostRegistration() {
        return baseUrl + "API/repair/loss-register";
    }

    /////////通知
    //未读
    public static String proerynoticeIndex() {
        return baseUrl + "API/proerynotice/index";
    }
    //全部状态
    public static String proerynoticeStatus() {
        return baseUrl + "API/proerynotice/status";
    }
    //删除状态
    public static String proerynoticeDel() {
        return baseUrl + "API/proerynotice/del";
    }
    //标记已读
    public static String proerynoticeRead() {
        return baseUrl + "API/proerynotice/read";
    }

    /////发票
    //申请发票列表
    public static String invoiceList() {
         return baseUrl + "API/invoice/index";
    }
    //申请发票
    public static String invoiceAdd() {
         return baseUrl + "API/invoice/add";
    }
    //修改发票
    public static String invoiceUpdate() {
         return baseUrl + "API/invoice/update";
    }
    //发票排版
    public static String invoiceSort() {
         return baseUrl + "API/invoice/sort";
    }
    //删除发票
    public static String deleteInvoice() {
         return baseUrl + "API/invoice/del";
    }
    ///问好
    //填写问卷单
    public static String wenhaoAdd() {
         return baseUrl + "API/wenhao/add";
    }
    //房屋列表
    public static String wenhaoHouse() {
         return baseUrl + "API/wenhao/house";
    }
    //报事记录
    public static String wenhaoIndex() {
       return baseUrl + "API/wenhao/index";
    }
    /**
     * 报修的相关的api接口
     */

    public static String complateUpload() {
       return baseUrl + "API/repair/complate-upload";
    }
    //删除放行区域
    public static String delPassArea() {
       // Pairs with the add_area and get_areas paths in Urls. Those target the same API/app module
       // but are stored there as relative paths rather than built from baseUrl.
       return baseUrl + "API/app/del-pass-area";
    }


}
