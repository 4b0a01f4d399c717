/*
 * Keeps a process-wide list of weak references to activities so that a flow of screens can be
 * closed together later. addActivity registers a screen once and drops references whose activity
 * has already been collected. finishAll finishes every screen that is still alive and not already
 * finishing, then empties the list.
 */
package com.xy.zs.xingye.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 记录一组页面，之后可一次全部关闭（如投诉建议提交完成后关闭整个流程）。
 */
public class ActivityCollector {

    /**
     * Weak references let a closed activity be garbage collected even if finishAll is never
     * called.
     */
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
            Activity recorded = it.next().get();
            if (recorded == null) {
                it.remove();
            } else if (recorded == activity) {
                return;
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    /**
     * 关闭所有记录的页面并清空记录
     */
    public static void finishAll() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
