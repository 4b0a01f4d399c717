// Stand-in for the dl7 recycler library (com.dl7.recycler): a working replacement written from this app's callers.
package com.dl7.recycler.adapter;

import android.content.Context;
import android.util.SparseIntArray;

import com.dl7.recycler.entity.MultiItemEntity;

import java.util.List;

/**
 * A BaseQuickAdapter whose rows have several layouts: each item's type (MultiItemEntity.getItemType)
 * picks the layout registered for it with addItemType in attachItemType, and is the row's view type.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity> extends BaseQuickAdapter<T> {
    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(Context context, List<T> data) {
        super(context, data);
        attachItemType();
    }

    /**
     * Registers the layout of every item type with addItemType.
     */
    protected abstract void attachItemType();

    protected void addItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    /**
     * Rows take their layout from their type; this is the layout of the first registered type.
     */
    @Override
    protected int attachLayoutRes() {
        return mLayouts.valueAt(0);
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return mLayouts.get(viewType, attachLayoutRes());
    }

    @Override
    protected int getDataViewType(int dataPosition) {
        return mData.get(dataPosition).getItemType();
    }
}
