/*
 * Maps list positions to NumberPicker values. setData sets the range from 0 to size minus 1 and
 * shows the texts, and positions are read and written as the picker's value. The list is kept so
 * the selection listener can pass along the chosen text.
 */
package com.zenlevik.pluginlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A scrolling picker over a list of texts, built on the platform NumberPicker.
 */
public class WheelPicker extends NumberPicker {
    private List<String> data;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(List<String> data) {
        this.data = data;
        // Clears the old texts before the range changes, so the picker cannot index past an older,
        // shorter array. For example, going from 3 items to 10, the old array ends at index 2.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list makes this -1, which NumberPicker rejects with IllegalArgumentException,
        // so data needs at least one item.
        setMaxValue(data.size() - 1);
        setDisplayedValues(data.toArray(new String[0]));
    }

    public void setSelectedItemPosition(int position) {
        setValue(position);
    }

    public int getCurrentItemPosition() {
        return getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        // Reads the list stored by the latest setData, so setData must run before any value
        // change. This call replaces any earlier value listener.
        setOnValueChangedListener((picker, oldVal, newVal) ->
                listener.onItemSelected(this, data.get(newVal), newVal));
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
