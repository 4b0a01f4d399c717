/*
 * Lists service hotlines and dials the one the user taps. initData pairs the string arrays
 * R.array.build and R.array.phone by index into ServicePhone items and gives them to
 * PhoneListAdapter. setListener needs the mAdapter created in initData and makes this activity the
 * item click listener. onItemClick passes the tapped entry's number to PhoneUtils.callPhone.
 */
package com.xy.zs.xingye.activity;

import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.PhoneListAdapter;
import com.xy.zs.xingye.bean.ServicePhone;
import com.xy.zs.xingye.utils.PhoneUtils;
import com.xy.zs.xingye.utils.Utils;

import java.util.ArrayList;

public class PhoneListActivity extends BaseActivity2 implements OnRecyclerViewItemClickListener {

  @BindView(R.id.recycler)
  public RecyclerView mRecycler;

  private PhoneListAdapter mAdapter;
  /**
   * The same list the adapter displays, so an adapter position indexes it directly.
   */
  private ArrayList<ServicePhone> mList;

  @Override
  protected int attachLayoutRes() {
    return R.layout.activity_real_name1;
  }

  @Override
  public void initData() {
    super.initData();
    mRecycler
        .setLayoutManager(new LinearLayoutManager(this));
    mList = new ArrayList<>();

    Resources resources = getResources ();
    String[] stringArray = resources.getStringArray (R.array.build);
    String[] stringArray2 = resources.getStringArray (R.array.phone);
    // The loop length comes from the build array, so the phone array must have at least as many
    // entries or stringArray2[i] throws.
    for (int i = 0; i < stringArray.length; i++) {
      ServicePhone servicePhone = new ServicePhone ();
      servicePhone.build=stringArray[i];
      servicePhone.phone=stringArray2[i];
      mList.add (servicePhone);
    }

    mAdapter = new PhoneListAdapter(this, mList);
    mRecycler.setAdapter(mAdapter);
  }

  @Override
  public void setListener() {
    mAdapter.setOnItemClickListener(this);
  }

  @Override
  public void onItemClick(View view, int pos) {
    // pos is the adapter position, used as an index into mList.
    PhoneUtils.callPhone(this, mList.get(pos).phone);
  }


  @Override public void initTitle() {
    // Both header views are checked for null before use, so a layout without them still opens.
    if (iv_back != null) {
      iv_back.setImageResource(R.mipmap.up);
      iv_back.setVisibility(View.VISIBLE);
      iv_back.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          Utils.hiddenKeyBoard(PhoneListActivity.this);
          Utils.exitActivityAndBackAnim(PhoneListActivity.this,true);
        }
      });
    }
    if (tv_center_title != null) {
      tv_center_title.setVisibility(View.VISIBLE);
      tv_center_title.setText("服务热线");

    }
  }
}
