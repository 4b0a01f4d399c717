// Stand-in for the dl7 recycler library (com.dl7.recycler): a working replacement written from this app's callers.
package com.dl7.recycler.entity;

/**
 * A row of a BaseMultiItemQuickAdapter; its item type picks the layout registered with addItemType.
 */
public class MultiItemEntity {
    private final int itemType;

    public MultiItemEntity(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }
}
