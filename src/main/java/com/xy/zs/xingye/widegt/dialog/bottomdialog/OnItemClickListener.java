/*
 * Callback interface whose click method receives the chosen Item.
 */
package com.xy.zs.xingye.widegt.dialog.bottomdialog;

public interface OnItemClickListener {

    void click(Item item);

}
