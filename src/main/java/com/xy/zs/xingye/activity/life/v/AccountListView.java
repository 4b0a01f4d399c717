/*
 * Callback through which a presenter hands a loaded list of Account objects to its screen.
 */
package com.xy.zs.xingye.activity.life.v;

import com.xy.zs.xingye.activity.base.IBaseView;
import com.xy.zs.xingye.activity.life.bean.Account;

import java.util.List;

public interface AccountListView extends IBaseView {
    void onAccountSuccess(List<Account> list);
}
