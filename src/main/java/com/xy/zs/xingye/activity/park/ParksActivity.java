/*
 * Lists three fixed parking lots and lets the user pick one. initView builds the RecyclerView with
 * a ParkListAdapter over mList. initData then fills mList with hard-coded Park entries, refreshes
 * the adapter and stores the list through ParkManager. setListener wires item clicks so that each
 * click returns the chosen id. Because initData and setListener both use mAdapter, they rely on
 * initView having run first.
 */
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

public class ParksActivity extends BaseActivity2 {

    /**
     * Bound by ParksActivity_ViewBinding to R.id.recycler, so the layout from attachLayoutRes must
     * contain that id.
     */
    @BindView(R.id.recycler)
    public RecyclerView rv_list;
    /**
     * Shared backing list: the adapter is built over it and click positions index into it, so row
     * position and list index must stay aligned.
     */
    List<Park> mList = new ArrayList<>();
    private ParkListAdapter mAdapter;

    @Override
    public void initData() {
        super.initData();
        // Each Park gets an id, a display name, a car_code, a wybm and a primary_code; the three
        // entries share the same primary_code string and differ in id, name, car_code and wybm.
        Park park1 = new Park();
        park1.realmSet$id(1);
        park1.realmSet$name("富士停车场");
        park1.realmSet$car_code("16000107550001");
        park1.realmSet$wybm("YOUR_PARK_WYBM_1");
        park1.realmSet$primary_code("MIICdQIBADANBgkqhkiG9w0BAQEFAASCAl8wggJbAgKMYwIWIJI4euRgBRo0QXL4d0D7OfxsqWXK3G+DgqWMgE1ff2Xurb22I7PRRvo2HKp3MF7HesGv2p+3kyngLKGNXeIGY6knIeoTB1Tne8yZtEhmPYxZynL5hl9bvBcIoSDbdcNCrsIpri4lBI/MT757kVZCKKurH68DhKUWHBRJln7RQgzyEfGNQGYNpPNS/niRSdRxClxzaWvqg4hqqKuA1trZEa2hNachc9VwY5d1+f43rOQUNvcQbskp+h6blyR0ggsquK20wZsa5nSW61+mUPZoR5FUYjvr8IIAygb6J055aFuFq2jUC9aMZT6prd49ItepOBRNbt1M03sv6eN3NALbOrgk/WPZSN9BFRKLHE8kVcdsRejvBeV57+YOMM5/vbLdW1mH34JIQL9emRdEE9pthsrgBj9Mmuekn80eqjCKsbh+LnpxJAUHCWmvPjPKCTLq4jbqXu4swaCpiZvBHfCLRoPw9A4PNNpgD6QOoZzQzyLGhS39grTMgLOeIrkbVlWlEbdIJLC8CqppiymHghmLKhLP8RYN4N3eotGm40i+x/aP38XJMJs8xOS5xMyEUFUzsrRm8Ktx7N3YK5WYoSLBCkLk0psItZp0jPw5m/uxWxovUmLOwOsWFCQvG3X+lCaiJYkPclLID2i2w7ALJQBL2bN3xoLG4eCi6MXSEyBkBXGr9DAeayZDJLX56Pn5eiW3GvYeSjJuAMxPlvf+Dwm7vDF/6u5zd7y6+pbKwrmILynFU85JfIinWDp7Um2Bng/nz2JFv6/XXGJicR0gpQnyP+zJLpcY");
        mList.add(park1);
        Park park2 = new Park();
        park2.realmSet$id(2);
        park2.realmSet$name("建正东方中心停车场");
        park2.realmSet$car_code("16000003710009");
        park2.realmSet$wybm("YOUR_PARK_WYBM_2");
        park2.realmSet$primary_code("MIICdQIBADANBgkqhkiG9w0BAQEFAASCAl8wggJbAgKMYwIWIJI4euRgBRo0QXL4d0D7OfxsqWXK3G+DgqWMgE1ff2Xurb22I7PRRvo2HKp3MF7HesGv2p+3kyngLKGNXeIGY6knIeoTB1Tne8yZtEhmPYxZynL5hl9bvBcIoSDbdcNCrsIpri4lBI/MT757kVZCKKurH68DhKUWHBRJln7RQgzyEfGNQGYNpPNS/niRSdRxClxzaWvqg4hqqKuA1trZEa2hNachc9VwY5d1+f43rOQUNvcQbskp+h6blyR0ggsquK20wZsa5nSW61+mUPZoR5FUYjvr8IIAygb6J055aFuFq2jUC9aMZT6prd49ItepOBRNbt1M03sv6eN3NALbOrgk/WPZSN9BFRKLHE8kVcdsRejvBeV57+YOMM5/vbLdW1mH34JIQL9emRdEE9pthsrgBj9Mmuekn80eqjCKsbh+LnpxJAUHCWmvPjPKCTLq4jbqXu4swaCpiZvBHfCLRoPw9A4PNNpgD6QOoZzQzyLGhS39grTMgLOeIrkbVlWlEbdIJLC8CqppiymHghmLKhLP8RYN4N3eotGm40i+x/aP38XJMJs8xOS5xMyEUFUzsrRm8Ktx7N3YK5WYoSLBCkLk0psItZp0jPw5m/uxWxovUmLOwOsWFCQvG3X+lCaiJYkPclLID2i2w7ALJQBL2bN3xoLG4eCi6MXSEyBkBXGr9DAeayZDJLX56Pn5eiW3GvYeSjJuAMxPlvf+Dwm7vDF/6u5zd7y6+pbKwrmILynFU85JfIinWDp7Um2Bng/nz2JFv6/XXGJicR0gpQnyP+zJLpcY");
        mList.add(park2);
        Park park3 = new Park();
        park3.realmSet$id(3);
        park3.realmSet$name("正商国际广场地下停车场");
        park3.realmSet$car_code("17000103710006");
        park3.realmSet$wybm("YOUR_PARK_WYBM_3");
        park3.realmSet$primary_code("MIICdQIBADANBgkqhkiG9w0BAQEFAASCAl8wggJbAgKMYwIWIJI4euRgBRo0QXL4d0D7OfxsqWXK3G+DgqWMgE1ff2Xurb22I7PRRvo2HKp3MF7HesGv2p+3kyngLKGNXeIGY6knIeoTB1Tne8yZtEhmPYxZynL5hl9bvBcIoSDbdcNCrsIpri4lBI/MT757kVZCKKurH68DhKUWHBRJln7RQgzyEfGNQGYNpPNS/niRSdRxClxzaWvqg4hqqKuA1trZEa2hNachc9VwY5d1+f43rOQUNvcQbskp+h6blyR0ggsquK20wZsa5nSW61+mUPZoR5FUYjvr8IIAygb6J055aFuFq2jUC9aMZT6prd49ItepOBRNbt1M03sv6eN3NALbOrgk/WPZSN9BFRKLHE8kVcdsRejvBeV57+YOMM5/vbLdW1mH34JIQL9emRdEE9pthsrgBj9Mmuekn80eqjCKsbh+LnpxJAUHCWmvPjPKCTLq4jbqXu4swaCpiZvBHfCLRoPw9A4PNNpgD6QOoZzQzyLGhS39grTMgLOeIrkbVlWlEbdIJLC8CqppiymHghmLKhLP8RYN4N3eotGm40i+x/aP38XJMJs8xOS5xMyEUFUzsrRm8Ktx7N3YK5WYoSLBCkLk0psItZp0jPw5m/uxWxovUmLOwOsWFCQvG3X+lCaiJYkPclLID2i2w7ALJQBL2bN3xoLG4eCi6MXSEyBkBXGr9DAeayZDJLX56Pn5eiW3GvYeSjJuAMxPlvf+Dwm7vDF/6u5zd7y6+pbKwrmILynFU85JfIinWDp7Um2Bng/nz2JFv6/XXGJicR0gpQnyP+zJLpcY");
        mList.add(park3);
        // Entries are appended rather than replaced, so running initData twice would leave six
        // entries in mList. The list is handed to the adapter first and only then saved with
        // ParkManager.insert.
        mAdapter.updateItems(mList);
        ParkManager.insert(mList);
    }

    @Override
    public void initView() {
        super.initView();
        // A vertical LinearLayoutManager; the adapter is created here, before initData and
        // setListener use it.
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
                // Tapping position 1, the second entry, puts id 2 in the "id" extra and also saves
                // 2 under the "current_park" key through SPUtils.
                intent.putExtra("id", mList.get(position).realmGet$id());
                SPUtils.put("current_park", mList.get(position).realmGet$id());
                // Result code 1 with the id extra reaches the starting activity's onActivityResult
                // only if this screen was launched for a result.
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
        // The title reads "停车场" (parking lot).
        tv_center_title.setText("停车场");
    }

    @Override
    protected int attachLayoutRes() {
        // Reuses the activity_real_name1 layout, which must provide the recycler view plus every
        // view that BaseActivity2_ViewBinding looks up.
        return R.layout.activity_real_name1;
    }
}
