package com.xy.zs.xingye.mine.utils;

import com.xy.zs.xingye.mine.fragment.MyWorkOrderListFragment;

/**
 * Helpers for the worker's work orders.
 */
public class OrderUtils {

    /**
     * The label of a work order status, as the list tabs name them. An unknown status gives "".
     */
    public static String getOrderStatusString(int status) {
        switch (status) {
            case MyWorkOrderListFragment.type_un_deal:
                return "待处理";
            case MyWorkOrderListFragment.type_send_order:
                return "待确认";
            case MyWorkOrderListFragment.type_receive_order:
                return "已接单";
            case MyWorkOrderListFragment.type_done:
                return "已完成";
            case MyWorkOrderListFragment.type_checked:
                return "已审核";
            default:
                return "";
        }
    }
}
