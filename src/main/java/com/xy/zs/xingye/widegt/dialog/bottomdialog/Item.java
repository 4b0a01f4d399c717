package com.xy.zs.xingye.widegt.dialog.bottomdialog;

import android.graphics.drawable.Drawable;

/**
 * One entry of a BottomDialog: its id (a menu item id for entries from a menu resource), title
 * and icon (may be null).
 */
public class Item {
    private int id;
    private String title;
    private Drawable icon;

    public Item(int id, String title, Drawable icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }
}
