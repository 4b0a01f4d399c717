// Stand-in for the ImagePicker library (com.lzy.imagepicker): a working replacement (a device stand-in) written from this app's callers.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * Pages through the images given under ImagePicker.EXTRA_IMAGE_ITEMS, starting at
 * ImagePicker.EXTRA_SELECTED_IMAGE_POSITION. "删除" removes the image shown. Leaving (back or
 * "返回", or deleting the last image) returns ImagePicker.RESULT_CODE_BACK with the images left
 * under ImagePicker.EXTRA_IMAGE_ITEMS.
 */
public class ImagePreviewDelActivity extends Activity {
    private ArrayList<ImageItem> mImages;
    private ViewPager mViewPager;
    private TextView mTitle;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImages = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        int position = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);

        mTitle = new TextView(this);
        Button delete = new Button(this);
        delete.setText("删除");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shown image is deleted at once in this stub, while the library's preview
                // first asks in a dialog whether to delete it.
                deleteCurrent();
            }
        });
        LinearLayout root = ImageGridActivity.screen(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnImages();
            }
        }, mTitle, delete);

        mViewPager = new ViewPager(this);
        mViewPager.setId(View.generateViewId());
        mViewPager.setAdapter(new PreviewAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        root.addView(mViewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        mViewPager.setCurrentItem(position, false);
        showTitle();
    }

    @Override
    public void onBackPressed() {
        returnImages();
    }

    private void showTitle() {
        mTitle.setText((mViewPager.getCurrentItem() + 1) + "/" + mImages.size());
    }

    private void deleteCurrent() {
        mImages.remove(mViewPager.getCurrentItem());
        if (mImages.isEmpty()) {
            returnImages();
            return;
        }
        mViewPager.getAdapter().notifyDataSetChanged();
        showTitle();
    }

    private void returnImages() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, mImages);
        setResult(ImagePicker.RESULT_CODE_BACK, data);
        finish();
    }

    private class PreviewAdapter extends PagerAdapter {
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
            ImageView image = new ImageView(ImagePreviewDelActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            ImagePicker.getInstance().getImageLoader().displayImage(ImagePreviewDelActivity.this,
                    mImages.get(position).path, image, metrics.widthPixels, metrics.heightPixels);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // After a delete every page is rebuilt.
            return POSITION_NONE;
        }
    }
}
