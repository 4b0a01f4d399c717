/*
 * Lists the user's payment accounts in a swipe list whose per-row menu offers delete, and hands a
 * tapped account back to the caller. AccountListPresenter loads the list on start and on every
 * resume, delivering it to onAccountSuccess. A swipe delete goes through DelAccountPresenter and
 * returns in onDelAccountSuccess. The tapped account id is saved under the preference key
 * last_account_no, and that key is removed when the account it names is deleted. Leaving with back
 * posts a LifePayEvent on the default EventBus.
 */
package com.xy.zs.xingye.activity.life;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.activity.life.adapter.AccountListAdapter;
import com.xy.zs.xingye.activity.life.bean.Account;
import com.xy.zs.xingye.activity.life.p.AccountListPresenter;
import com.xy.zs.xingye.activity.life.p.DelAccountPresenter;
import com.xy.zs.xingye.activity.life.v.AccountListView;
import com.xy.zs.xingye.activity.life.v.DelAccountView;
import com.xy.zs.xingye.eventbus.LifePayEvent;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LifePayAccountListActivity extends BaseActivity2 implements AccountListView,DelAccountView {
    @BindView(R.id.listView)
    public SwipeMenuListView listView;
    @BindView(R.id.tv_add)
    public TextView tv_add;
    private AccountListPresenter alp;
    private AccountListAdapter mAdapter;
    //侧滑删除的index
    private int item_del;
    private int last_account;

    /**
     * Replaced wholesale by each list load, so positions always refer to the latest loaded list.
     */
    private ArrayList<Account> mList;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_life_account_list;
    }

    @Override
    public void setListener() {
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddLifePayAccountActivity.class);
            }
        });
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                item_del = position;
                // The id is kept so the stored last_account_no entry can be matched once the
                // delete succeeds.
                last_account = mList.get(position).account_id;
                DelAccountPresenter dp = new DelAccountPresenter(LifePayAccountListActivity.this,
                        mList.get(position).account_id);
                dp.delAccount();
                // Returning false lets the swipe menu close after the tap.
                return false;
            }
        });
        //listview点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置点击的item为上次查询之后操作的item
                SPUtils.put("last_account_no",mList.get(position).account_id);
                //刷新listview
                mAdapter.notifyDataSetChanged();
                //携带账户明细返回
                Intent intent1 = new Intent();
                intent1.putExtra("account", (Serializable) mList.get(position));
                // The result code is RESULT_CANCELED even though an account is attached, so the
                // caller must read the extra without relying on RESULT_OK.
                setResult(RESULT_CANCELED,intent1);
                Utils.exitActivityAndBackAnim(LifePayAccountListActivity.this,true);
            }
        });
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // Unlike ElectricPayActivity, iv_back and tv_center_title are used here without null
        // checks, so the layout must provide them.
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hiddenKeyBoard(LifePayAccountListActivity.this);
                Utils.exitActivityAndBackAnim(LifePayAccountListActivity.this,true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("缴费账户");
    }

    @Override
    public void initView() {
        super.initView();
        initSwipMenu();
        mList = new ArrayList<>();
        mAdapter = new AccountListAdapter(this, mList);
        listView.setAdapter(mAdapter);
    }

    /**
     * 初始化侧滑布局
     */
    private void initSwipMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem item = new SwipeMenuItem(
                        getApplicationContext());
                // Each row gets a single red 70dp delete item, so the index in onMenuItemClick is
                // always 0.
                item.setBackground(new ColorDrawable(Color.rgb(249, 63,37)));
                item.setWidth(Utils.dip2px(LifePayAccountListActivity.this,70));
                item.setTitle("删除");
                item.setTitleSize(18);
                item.setTitleColor(Color.WHITE);
                menu.addMenuItem(item);
            }
        };
        listView.setMenuCreator(creator);
    }

    @Override
    public void initData() {
        super.initData();
        // UserManager.getUserId decides whose accounts are loaded.
        alp = new AccountListPresenter(this, UserManager.getUserId());
        alp.accountList();
    }

    //恢复界面刷新列表
    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is created here if onResume runs before initData has set it.
        if (alp == null){
            alp = new AccountListPresenter(this, UserManager.getUserId());
        }
        // Reloading on every resume picks up accounts added through AddLifePayAccountActivity.
        alp.accountList();
    }

    @Override
    public void onBackPressed() {
        // LifePayEvent subscribers are told to refresh account data; this happens only on back
        // press, not on the item-tap exit.
        super.onBackPressed();
        //刷新账户列表数据
        EventBus.getDefault().post(new LifePayEvent());
        finish();
    }

    @Override
    public void onAccountSuccess(List<Account> list) {
        // The incoming list must be an ArrayList, or this cast fails.
        mList = (ArrayList<Account>) list;
        mAdapter.updateItems(mList);
    }

    @Override
    public void onDelAccountSuccess(String msg) {
        // Removes by the position remembered at the delete tap.
        mAdapter.removeItem(item_del);
        //上次选择的是删除的item，移除该数据
        if ((int)SPUtils.get("last_account_no",-1) == last_account){
            //删除该数据
            SPUtils.remove(this,"last_account_no");
        }
    }
}
