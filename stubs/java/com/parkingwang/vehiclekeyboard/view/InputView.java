// Stand-in for the vehicle-keyboard library: the plate number input, written from this app's callers.
package com.parkingwang.vehiclekeyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of character cells holding a plate number: 7 cells, or 8 when it holds a new-energy plate.
 * One cell is selected (outlined in blue) and receives the next typed character; tapping a cell
 * selects it and tells the OnItemSelectedListeners. {@link #getNumber()} reads the plate.
 */
public class InputView extends LinearLayout {
    private static final int CELLS = 8;

    public interface OnItemSelectedListener {
        void onSelected(int index);
    }

    private final TextView[] cells = new TextView[CELLS];
    private final List<OnItemSelectedListener> listeners = new ArrayList<>();
    private boolean newEnergy;
    private int selectedIndex;

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        for (int i = 0; i < CELLS; i++) {
            final int index = i;
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            cell.setTextColor(Color.BLACK);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performItemSelected(index);
                }
            });
            cells[i] = cell;
            addView(cell, new LayoutParams(0, height, 1f));
        }
        cells[CELLS - 1].setVisibility(GONE);
        showSelection();
    }

    public void addOnItemSelectedListener(OnItemSelectedListener listener) {
        listeners.add(listener);
    }

    /** The plate number: the characters of the shown cells, in order. */
    public String getNumber() {
        StringBuilder number = new StringBuilder();
        for (int i = 0; i < cellCount(); i++) {
            number.append(cells[i].getText());
        }
        return number.toString();
    }

    public boolean isNewEnergy() {
        return newEnergy;
    }

    /**
     * Shows the eighth cell for a new-energy plate; hiding it clears it. Then selects the first
     * empty cell.
     */
    public void setNewEnergy(boolean newEnergy) {
        this.newEnergy = newEnergy;
        cells[CELLS - 1].setVisibility(newEnergy ? VISIBLE : GONE);
        if (!newEnergy) {
            cells[CELLS - 1].setText("");
        }
        selectFirstEmpty();
    }

    /** Puts the number in the cells, one character each, and selects the first empty cell. */
    public void updateNumber(String number) {
        for (int i = 0; i < CELLS; i++) {
            cells[i].setText(i < number.length() && i < cellCount() ? String.valueOf(number.charAt(i)) : "");
        }
        selectFirstEmpty();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Puts the text in the selected cell and moves the selection to the next cell, if any. */
    public void setItemText(String text) {
        cells[selectedIndex].setText(text);
        if (selectedIndex < cellCount() - 1) {
            select(selectedIndex + 1);
        }
    }

    /** Clears the selected cell, or if it is empty, the one before it, and selects that cell. */
    public void removeItemText() {
        if (cells[selectedIndex].getText().length() == 0 && selectedIndex > 0) {
            select(selectedIndex - 1);
        }
        cells[selectedIndex].setText("");
    }

    /** Selects the cell and tells the listeners, as a tap on it does. */
    public void performItemSelected(int index) {
        select(index);
        for (OnItemSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onSelected(index);
        }
    }

    private int cellCount() {
        return newEnergy ? CELLS : CELLS - 1;
    }

    /** Selects the first empty cell, or the last cell when all are filled. */
    private void selectFirstEmpty() {
        int index = 0;
        while (index < cellCount() - 1 && cells[index].getText().length() > 0) {
            index++;
        }
        select(index);
    }

    private void select(int index) {
        selectedIndex = index;
        showSelection();
    }

    private void showSelection() {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < CELLS; i++) {
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            if (i == selectedIndex) {
                border.setStroke((int) (2 * density), Color.parseColor("#418AF9"));
            } else {
                border.setStroke((int) Math.max(1, density), Color.parseColor("#CCCCCC"));
            }
            cells[i].setBackground(border);
        }
    }
}
