/*
 * Full-screen viewer that pages through the image paths passed in the "imgs" extra, opening at the
 * page given by the "position" extra. initData builds a PhotoSetAdapter over that list and sets it
 * on the pager. initTitle turns the title bar black with a white back arrow, and both that arrow
 * and the back key just finish the activity.
 */
package com.xy.zs.xingye.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.PhotoSetAdapter;
import com.xy.zs.xingye.widegt.PhotoViewPager;

import java.util.List;

public class PhotoSetActivity extends BaseActivity2 {
  @BindView(R.id.vp_photo) PhotoViewPager mVpPhoto;
  @BindView(R.id.title)
  RelativeLayout title;

  private PhotoSetAdapter mAdapter;

  @Override
  protected int attachLayoutRes() {
    return R.layout.activity_photo_set;
  }

  @Override
  public void initData() {
    super.initData();
    List<String> list= (List<String>) getIntent().getSerializableExtra("imgs");
    // Defaults to -1 when the extra is absent.
    int position = getIntent().getIntExtra("position", -1);
    mAdapter = new PhotoSetAdapter (this,list);
    mVpPhoto.setAdapter (mAdapter);
    // With the limit set to the list size, every page stays alive; for 5 images, all 5 pages are
    // kept.
    mVpPhoto.setOffscreenPageLimit(list.size());
    mVpPhoto.setCurrentItem (position);
  }

  @Override public void setListener() {

  }

  @Override public void initTitle() {
    title.setBackgroundColor (getResources ().getColor(R.color.black));
    // Hides the child with id view inside the title bar.
    title.findViewById (R.id.view).setVisibility (View.GONE);
    iv_back.setImageResource(R.mipmap.up_white);
    iv_back.setVisibility(View.VISIBLE);
    iv_back.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });
    tv_center_title.setVisibility(View.VISIBLE);
    tv_center_title.setText("图片查看");
  }

  @Override public void onBackPressed() {
    finish ();
  }
}
