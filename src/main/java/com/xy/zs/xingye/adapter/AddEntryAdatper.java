package com.xy.zs.xingye.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.EntryExitAddBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Editable item rows (name and count) of a new entry/exit request. Typing into a row changes its
 * EntryExitAddBean and posts that bean on the EventBus; EntryExitActivity, which holds the same
 * list, adds the bean on that event. The delete icon removes its own row from that list.
 */
public class AddEntryAdatper extends BaseQuickAdapter<EntryExitAddBean> {

    public AddEntryAdatper(Context context, List<EntryExitAddBean> data) {
        super(context, data);
    }

    /**
     * Adds a row at the end of the list.
     */
    public void addLastItem(EntryExitAddBean item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final EntryExitAddBean item) {
        EditText name = holder.getView(R.id.et_name);
        EditText number = holder.getView(R.id.et_number);
        // Rows are reused, so the watchers of the row's previous bean are taken off before the
        // texts of this one are set.
        removeWatcher(name);
        removeWatcher(number);
        name.setText(item.getName());
        number.setText(item.getNumber());
        addWatcher(name, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setName(s.toString().trim());
                EventBus.getDefault().post(item);
            }
        });
        addWatcher(number, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setNumber(s.toString().trim());
                EventBus.getDefault().post(item);
            }
        });
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped row goes from the list shared with the activity; rows with the
                // same name stay.
                mData.remove(item);
                notifyDataSetChanged();
            }
        });
    }

    private void removeWatcher(EditText editText) {
        Object watcher = editText.getTag(R.id.et_name);
        if (watcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) watcher);
        }
    }

    private void addWatcher(EditText editText, TextWatcher watcher) {
        editText.setTag(R.id.et_name, watcher);
        editText.addTextChangedListener(watcher);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_input_entry_exit;
    }
}
