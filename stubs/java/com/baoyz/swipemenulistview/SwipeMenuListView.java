// Stand-in for the SwipeMenuListView library: a ListView with a swipe menu on each row, written from this app's callers.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

/**
 * A ListView whose rows each carry the menu that the {@link SwipeMenuCreator} makes. Swiping a row
 * to the left shows its menu at the right end of the row; swiping right, or touching another row,
 * hides it again. Only one row shows its menu at a time. A tap on a menu item calls the
 * {@link OnMenuItemClickListener} with the row position, the row's menu and the item index; the
 * menu closes unless the listener returns true. The adapter given to setAdapter is wrapped so that
 * every row gets its menu.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private int openPosition = INVALID_POSITION;
    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;
    private boolean swiping;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openPosition = INVALID_POSITION;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalSwipe(ev)) {
                    swiping = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!swiping && isHorizontalSwipe(ev)) {
                    swiping = true;
                    // The list stops treating this touch as a tap or a scroll.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    swiping = false;
                    // In this stub, any leftward swipe past the touch slop opens the menu, and the
                    // menu appears at once when the finger lifts. In the library the row follows
                    // the finger and opens only past half the menu width or on a fling; otherwise
                    // it springs back.
                    if (ev.getX() < downX) {
                        openMenu(downPosition);
                    } else {
                        closeMenu();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        downPosition = pointToPosition((int) downX, (int) downY);
        swiping = false;
        if (openPosition != INVALID_POSITION && downPosition != openPosition) {
            closeMenu();
        }
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        return downPosition != INVALID_POSITION && dx > touchSlop && dx > dy;
    }

    /** Shows the menu of the row at this adapter position and hides any other. */
    private void openMenu(int position) {
        if (position == INVALID_POSITION) {
            return;
        }
        openPosition = position;
        showOpenRow();
    }

    private void closeMenu() {
        openPosition = INVALID_POSITION;
        showOpenRow();
    }

    private void showOpenRow() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MenuRow) {
                MenuRow row = (MenuRow) child;
                row.setMenuShown(row.position == openPosition);
            }
        }
    }

    private void onMenuItemClick(MenuRow row, int index) {
        boolean keepOpen = onMenuItemClickListener != null
                && onMenuItemClickListener.onMenuItemClick(row.position, row.menu, index);
        if (!keepOpen) {
            closeMenu();
        }
    }

    /** A row: the adapter's own view, then the menu buttons (hidden until the row is swiped). */
    private class MenuRow extends LinearLayout {
        final View content;
        final SwipeMenu menu;
        private final LinearLayout menuLayout;
        int position;

        MenuRow(Context context, View content, SwipeMenu menu) {
            super(context);
            this.content = content;
            this.menu = menu;
            setOrientation(HORIZONTAL);
            ViewGroup.LayoutParams contentParams = content.getLayoutParams();
            int contentHeight = contentParams != null ? contentParams.height : LayoutParams.WRAP_CONTENT;
            addView(content, new LinearLayout.LayoutParams(0, contentHeight, 1f));
            menuLayout = new LinearLayout(context);
            menuLayout.setOrientation(HORIZONTAL);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                menuLayout.addView(createItemView(context, items.get(i), i),
                        new LinearLayout.LayoutParams(items.get(i).width, LayoutParams.MATCH_PARENT));
            }
            // Showing the menu here narrows the content to make room beside it, with no animation.
            // In the library the content slides left to uncover the menu.
            menuLayout.setVisibility(GONE);
            addView(menuLayout, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        private View createItemView(Context context, SwipeMenuItem item, final int index) {
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            if (item.background != null) {
                view.setBackground(item.background);
            }
            if (item.title != null) {
                view.setText(item.title);
            }
            if (item.titleSize > 0) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
            }
            view.setTextColor(item.titleColor);
            view.setFocusable(false);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuItemClick(MenuRow.this, index);
                }
            });
            return view;
        }

        void setMenuShown(boolean shown) {
            menuLayout.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    /** Wraps the app's adapter and puts each of its views in a {@link MenuRow}. */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : null;
            View content = adapter.getView(position, row == null ? null : row.content, parent);
            if (row == null || row.content != content) {
                SwipeMenu menu = new SwipeMenu(getContext());
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                row = new MenuRow(getContext(), content, menu);
            }
            row.position = position;
            row.setMenuShown(position == openPosition);
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
