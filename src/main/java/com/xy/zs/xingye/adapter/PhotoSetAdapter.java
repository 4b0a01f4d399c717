package com.xy.zs.xingye.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xy.zs.xingye.XingYeApplication;

import java.util.List;

/**
 * Pages of the image viewer: one image per page, whole and centred. The paths are the server's
 * (relative) image paths, loaded like the thumbnails of the list they were tapped in.
 */
public class PhotoSetAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> mImages;

    public PhotoSetAdapter(Context context, List<String> images) {
        mContext = context;
        mImages = images;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        XingYeApplication.displayImage(imageView, mImages.get(position));
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
