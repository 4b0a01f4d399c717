package com.xy.zs.xingye.utils.klog;

/**
 * 日志开关：XingYeApplication 启动时调用 init(false) 关闭 KLog 日志。
 */
public class KLog {

    private static boolean IS_SHOW_LOG = true;

    /**
     * @param isShowLog 是否输出 KLog 日志
     */
    public static void init(boolean isShowLog) {
        IS_SHOW_LOG = isShowLog;
    }
}
