package com.xy.zs.xingye.activity.park;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.ParkListAdapter;
import com.xy.zs.xingye.bean.Park;
import com.xy.zs.xingye.manager.ParkManager;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Park picker with a fixed list of three parks. Choosing one returns its id to the caller and also
 * stores it as the current park.
 */
public class ParksActivity extends BaseActivity2 {

    @BindView(R.id.recycler)
    public RecyclerView rv_list;
    List<Park> mList = new ArrayList<>();
    private ParkListAdapter mAdapter;

    @Override
    public void initData() {
        // mAdapter is created in initView, so this method depends on initView having already run.
        // The built list is also written through ParkManager.insert.
        super.initData();
        Park park1 = new Park();
        park1.realmSet$id(1);
        park1.realmSet$name("富士停车场");
        park1.realmSet$car_code("16000107550001");
        park1.realmSet$wybm("YOUR_PARK_WYBM_1");
        park1.realmSet$primary_code("YOUR_PARK_PRIVATE_KEY_1");
        mList.add(park1);
        Park park2 = new Park();
        park2.realmSet$id(2);
        park2.realmSet$name("建正东方中心停车场");
        park2.realmSet$car_code("16000003710009");
        park2.realmSet$wybm("YOUR_PARK_WYBM_2");
        park2.realmSet$primary_code("YOUR_PARK_PRIVATE_KEY_2");
        mList.add(park2);
        Park park3 = new Park();
        park3.realmSet$id(3);
        park3.realmSet$name("正商国际广场地下停车场");
        park3.realmSet$car_code("17000103710006");
        park3.realmSet$wybm("YOUR_PARK_WYBM_3");
        park3.realmSet$primary_code("YOUR_PARK_PRIVATE_KEY_3");
        mList.add(park3);
        // The adapter was built on this same list, so positions in the click handler index mList
        // directly.
        mAdapter.updateItems(mList);
        ParkManager.insert(mList);
    }

    @Override
    public void initView() {
        super.initView();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ParkListAdapter(this, mList);
        rv_list.setAdapter(mAdapter);
        initTitle();
    }

    @Override
    public void setListener() {
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // Result code 1 carries the chosen id in extra "id". The same id is stored under
                // "current_park" so it outlives this screen.
                intent.putExtra("id", mList.get(position).realmGet$id());
                SPUtils.put("current_park", mList.get(position).realmGet$id());
                setResult(1, intent);
                Utils.exitActivityAndBackAnim(ParksActivity.this, true);
            }
        });
    }

    @Override
    public void initTitle() {
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hiddenKeyBoard(ParksActivity.this);
                Utils.exitActivityAndBackAnim(ParksActivity.this, true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("停车场");
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_real_name1;
    }
}
