/*
 * Builds a title TextView above a RecyclerView in a vertical LinearLayout, inside a window at the
 * bottom of the screen. mItems is shared with the inner ItemAdapter. addItems and inflateMenu
 * append to it and notify the adapter. layout() and orientation() store their choice and install a
 * new layout manager. The adapter reads mLayout and mOrientation both to build each cell and to
 * pick its view type. A click looks up the holder's current position in mItems, dismisses the
 * dialog and passes that Item to the listener.
 */
package com.xy.zs.xingye.widegt.dialog.bottomdialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The sheet behind BottomDialog: an optional title over a list of items, at the bottom of the
 * screen and as wide as it. The items come from a menu resource (inflateMenu) or a list (addItems);
 * they are laid out in a line (LINEAR) or a grid (GRID), running vertically or horizontally.
 * Tapping an item closes the sheet and hands the Item to the OnItemClickListener.
 */
public class CustomDialog extends Dialog {
    /**
     * The values 0 and 1 are also used in the view-type arithmetic in getItemViewType.
     */
    public static final int LINEAR = 0;
    public static final int GRID = 1;
    /**
     * LinearLayout's orientation values, 0 and 1, match those of LinearLayoutManager and
     * GridLayoutManager, so they are passed straight through.
     */
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    /**
     * Four columns for a vertical grid, or four rows for a horizontal one.
     */
    private static final int GRID_SPAN = 4;

    /**
     * Items are appended by addItems and are never removed by this class.
     */
    private final List<Item> mItems = new ArrayList<>();
    /**
     * A single listener serves all items; a later non-null listener replaces it.
     */
    private OnItemClickListener mOnItemClickListener;
    private int mLayout = LINEAR;
    private int mOrientation = VERTICAL;

    private LinearLayout mRoot;
    private TextView mTitle;
    private RecyclerView mRecyclerView;
    private ItemAdapter mAdapter;

    public CustomDialog(Context context) {
        super(context);
        initView(context);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    private void initView(Context context) {
        // Must be called before setContentView, because Android rejects window features once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setBackgroundColor(0xffffffff);

        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTitle.setTextColor(0xff999999);
        mTitle.setPadding(dp(16), dp(14), dp(16), dp(8));
        // Hidden until title() is called.
        mTitle.setVisibility(View.GONE);
        mRoot.addView(mTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mRecyclerView = new RecyclerView(context);
        mAdapter = new ItemAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRoot.addView(mRecyclerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        applyLayoutManager();

        setContentView(mRoot);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        // The window width comes from Utils.getScreenWidth, and the height wraps the content.
        getWindow().setLayout(Utils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Creates a fresh manager on each call. The notify then rebinds every position, so the cells
     * are rebuilt with the new view type.
     */
    private void applyLayoutManager() {
        // Any value other than GRID gives a linear layout.
        if (mLayout == GRID) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), GRID_SPAN, mOrientation, false));
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), mOrientation, false));
        }
        mAdapter.notifyDataSetChanged();
    }

    public void title(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the string resource and shows it through title(String).
     */
    public void title(int resID) {
        title(getContext().getString(resID));
    }

    /**
     * @param colorID a colour resource
     */
    public void background(int colorID) {
        // Takes a colour resource id, not a colour value; ContextCompat resolves it against the
        // theme.
        mRoot.setBackgroundColor(ContextCompat.getColor(getContext(), colorID));
    }

    /**
     * Adds the items of the menu resource (id, title and icon of each menu item).
     */
    public void inflateMenu(int menuRes, OnItemClickListener onItemClickListener) {
        // The PopupMenu exists only to supply an empty Menu to inflate into; its anchor view is
        // never attached.
        Menu menu = new PopupMenu(getContext(), new View(getContext())).getMenu();
        new MenuInflater(getContext()).inflate(menuRes, menu);
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            // String.valueOf turns a null title into the text "null".
            items.add(new Item(menuItem.getItemId(), String.valueOf(menuItem.getTitle()), menuItem.getIcon()));
        }
        // Appended after any existing items; a null listener leaves the current one in place.
        addItems(items, onItemClickListener);
    }

    /**
     * @param res LINEAR or GRID
     */
    public void layout(int res) {
        mLayout = res;
        applyLayoutManager();
    }

    /**
     * @param orientation HORIZONTAL or VERTICAL
     */
    public void orientation(int orientation) {
        mOrientation = orientation;
        applyLayoutManager();
    }

    public void addItems(List<Item> items, OnItemClickListener onItemClickListener) {
        // Appends without checking, so repeated calls keep any duplicates.
        mItems.addAll(items);
        // A null listener keeps the previous one, unlike setItemClick, which also accepts null.
        if (onItemClickListener != null) {
            mOnItemClickListener = onItemClickListener;
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setItemClick(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout cell = new LinearLayout(getContext());
            ImageView icon = new ImageView(getContext());
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setTextColor(0xff333333);
            // A vertical line shows a row per item (icon beside the title); the other layouts show
            // cells (icon over the title).
            boolean row = mLayout == LINEAR && mOrientation == VERTICAL;
            if (row) {
                cell.setOrientation(LinearLayout.HORIZONTAL);
                cell.setGravity(Gravity.CENTER_VERTICAL);
                cell.setPadding(dp(16), dp(12), dp(16), dp(12));
                cell.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
                LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                titleParams.leftMargin = dp(16);
                cell.addView(title, titleParams);
                cell.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(dp(12), dp(12), dp(12), dp(12));
                cell.addView(icon, new LinearLayout.LayoutParams(dp(40), dp(40)));
                title.setGravity(Gravity.CENTER);
                cell.addView(title, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // In a vertical grid each cell fills its column. Otherwise the cell wraps its
                // content so that cells in a horizontal run sit side by side.
                cell.setLayoutParams(new RecyclerView.LayoutParams(
                        mLayout == GRID && mOrientation == VERTICAL ? ViewGroup.LayoutParams.MATCH_PARENT
                                : ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new Holder(cell, icon, title);
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            Item item = mItems.get(position);
            holder.title.setText(item.getTitle());
            holder.icon.setImageDrawable(item.getIcon());
            // The icon is set to GONE when there is none, so the row or cell holds the title only.
            holder.icon.setVisibility(item.getIcon() == null ? View.GONE : View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than bind time, so it still
                    // matches mItems after items are added. NO_POSITION means the holder no longer
                    // has a place in the data.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The dialog is dismissed before the listener runs.
                    dismiss();
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.click(mItems.get(adapterPosition));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        /**
         * Encodes the pair as one number: LINEAR/HORIZONTAL = 0, LINEAR/VERTICAL = 1,
         * GRID/HORIZONTAL = 2 and GRID/VERTICAL = 3. The codes are distinct while both values are
         * 0 or 1.
         */
        @Override
        public int getItemViewType(int position) {
            // The cell shape depends on the layout and orientation, so holders of another shape
            // are not reused after a change.
            return mLayout * 2 + mOrientation;
        }

        /**
         * Keeps references to the icon and title, so binding does not need to search the cell.
         */
        class Holder extends RecyclerView.ViewHolder {
            final ImageView icon;
            final TextView title;

            Holder(View itemView, ImageView icon, TextView title) {
                super(itemView);
                this.icon = icon;
                this.title = title;
            }
        }
    }
}
