/*
 * Handles push SDK broadcasts by action. Registration, rich-push and connection intents are only
 * logged. Custom messages and received notifications parse the EXTRA JSON into a NoticeMsg and
 * drop it when NotifyManager.isExit reports its time as already stored. Otherwise they set the
 * static XingYeApplication.isNofify flag, store the message as unread and rebroadcast it by
 * msg_type. Opened notifications start WorkerOrderListActivity for msg_type 1, and printBundle
 * builds the log text of all extras for each intent.
 */
package com.xy.zs.xingye.activity.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.activity.WorkerOrderListActivity;
import com.xy.zs.xingye.bean.NoticeMsg;
import com.xy.zs.xingye.eventbus.ActivityEvent;
import com.xy.zs.xingye.manager.NotifyManager;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.GsonUtil;
import com.xy.zs.xingye.utils.LogUtil;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {

        // The catch at the end logs every exception. A null extras bundle, unparsable JSON or
        // a missing field ends handling of that intent.
        try {
            Bundle bundle = intent.getExtras();
            Logger.d("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            // The registration ID is only logged; nothing is stored.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d("[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                String s = bundle.getString("cn.jpush.android.EXTRA");
                // The ActivityEvent is posted before parsing and before the duplicate check. Any
                // custom message whose extra contains 奖 therefore posts it, even one that is then
                // dropped as already stored.
                if (s != null && s.contains("奖")) {
                    LogUtil.d("更新", "我发出消息了");
                    EventBus.getDefault().post(new ActivityEvent());
                }

                // 未保存过的消息存入本地
                NoticeMsg noticeMsg = GsonUtil.GsonToBean(s, NoticeMsg.class);
                // The message time is the deduplication key: a second push that carries the same
                // time value as a stored message returns at the check below.
                String time = noticeMsg.realmGet$time();
                boolean exit = NotifyManager.isExit(time);
                if (exit) {
                    return;
                }


                // The flag is raised only for messages that pass the duplicate check, so a
                // repeated push leaves it unchanged.
                XingYeApplication.isNofify = true;


                // Marking the message unread before insertN means every newly stored message
                // starts out unread.
                noticeMsg.realmSet$isRead(false);
                NotifyManager.insertN(noticeMsg);
                // Type 1 sends the notify action, and types 2 and 3 both send Certification. Each
                // broadcast carries msg_type so receivers can tell 2 from 3. Any other type is
                // stored without a broadcast. A null msg_type makes the switch throw, and the
                // outer catch logs it after the message has already been stored.
                switch (noticeMsg.realmGet$msg_type()) {
                    case "1":
                        //发广播
                        Intent intentT = new Intent();
                        intentT.setAction("notify");
                        intentT.putExtra("msg_type", noticeMsg.realmGet$msg_type());
                        context.sendBroadcast(intentT);

                        break;
                    case "2":
                        Intent intentZ = new Intent();
                        intentZ.setAction("Certification");
                        intentZ.putExtra("msg_type", noticeMsg.realmGet$msg_type());
                        context.sendBroadcast(intentZ);
                        break;
                    case "3":
                        Intent intentS = new Intent();
                        intentS.setAction("Certification");
                        intentS.putExtra("msg_type", noticeMsg.realmGet$msg_type());
                        context.sendBroadcast(intentS);
                        break;
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d("[MyReceiver] 接收到推送下来的通知");
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                NoticeMsg noticeMsg = GsonUtil.GsonToBean(extra, NoticeMsg.class);
                // Notifications go through the same parse, duplicate check, flag, unread insert
                // and broadcast steps as custom messages, but they post no ActivityEvent.
                String time = noticeMsg.realmGet$time();
                boolean exit = NotifyManager.isExit(time);
                if (exit) {
                    return;
                }


                XingYeApplication.isNofify = true;


                noticeMsg.realmSet$isRead(false);
                NotifyManager.insertN(noticeMsg);

                switch (noticeMsg.realmGet$msg_type()) {
                    case "1":
                        //发广播
                        Intent intentT = new Intent();
                        intentT.setAction("notify");
                        intentT.putExtra("msg_type", noticeMsg.realmGet$msg_type());
                        context.sendBroadcast(intentT);

                        break;
                    case "2":
                        Intent intentZ = new Intent();
                        intentZ.setAction("Certification");
                        intentZ.putExtra("msg_type", noticeMsg.realmGet$msg_type());
                        context.sendBroadcast(intentZ);
                        break;
                    case "3":
                        Intent intentS = new Intent();
                        intentS.setAction("Certification");
                        intentS.putExtra("msg_type", noticeMsg.realmGet$msg_type());
                        context.sendBroadcast(intentS);
                        // Only on this path does a type 3 notification whose content contains this
                        // phrase also call UserManager.updateStatus(3), after the broadcast has
                        // been sent.
                        if (noticeMsg.realmGet$content().contains("通行区域审核通过")) {
                            UserManager.updateStatus(3);
                        }
                        break;
                }

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d("[MyReceiver] 用户点击打开了通知");
                //打开自定义的Activity
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                NoticeMsg noticeMsg = GsonUtil.GsonToBean(extra, NoticeMsg.class);
                String msg_type = noticeMsg.realmGet$msg_type();
                // Opening a notification is neither deduplicated nor stored. Only msg_type 1 opens
                // a screen, and any other type does nothing.
                switch (msg_type) {
                    case "1":
                        Intent pushIntent = new Intent(context, WorkerOrderListActivity.class);
                        // A receiver's context is not an Activity, so Android requires
                        // FLAG_ACTIVITY_NEW_TASK to start one from here.
                        pushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(pushIntent);
                        break;
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d("[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Logger.e(e, "[MyReceiver] onReceive failed - " + intent.getAction());
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Each extras key becomes one or more lines that begin with a newline. The notification ID
        // is read as an int and the connection flag as a boolean, so each is read with the getter
        // for its own type.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent EXTRA adds no line and only logs that the message has no
                // extra data.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.d("This message has no Extra data");
                    continue;
                }

                try {
                    // A JSON EXTRA is expanded per field. For {"msg_type":"1","time":"t"} it
                    // appends two lines, value: [msg_type - 1] and value: [time - t], each after
                    // key:cn.jpush.android.EXTRA. Invalid JSON adds nothing and logs an error.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.d("Get message extra JSON error!");
                }

            } else {
                // Other keys are read with getString, which gives null when the stored value is
                // not a string.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

}
