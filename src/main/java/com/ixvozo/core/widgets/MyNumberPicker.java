/*
 * A stepper widget showing an integer between increase and decrease buttons. Clicks add or
 * subtract step through setValue, which rejects any result outside [minValue, maxValue] instead of
 * clamping it, while the bound setters pull the current value back inside when it falls out of
 * range. The constructor reads the initial value, step and bounds from XML attributes.
 */
package com.ixvozo.core.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blackOak.ixvozo.R;

public final class MyNumberPicker extends LinearLayout implements View.OnClickListener {

    private int step = 1;
    private int value;
    private int minValue = Integer.MIN_VALUE;
    private int maxValue = Integer.MAX_VALUE;

    private final TextView valueView;

    public MyNumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_view_number_picker, this, true);
        valueView = view.findViewById(R.id.tv_value);
        view.findViewById(R.id.btn_increase).setOnClickListener(this);
        view.findViewById(R.id.btn_decrease).setOnClickListener(this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyNumberPicker);

        // The value is applied while the bounds are still the full int range, then max before min:
        // with value 0, maxValue 10 and minValue 3, the value is first accepted as 0 and then
        // raised to 3 by setMinValue.
        setValue(a.getInt(R.styleable.MyNumberPicker_value, 0));
        setStep(a.getInt(R.styleable.MyNumberPicker_step, 1));
        setMaxValue(a.getInt(R.styleable.MyNumberPicker_maxValue, Integer.MAX_VALUE));
        setMinValue(a.getInt(R.styleable.MyNumberPicker_minValue, Integer.MIN_VALUE));

        a.recycle();
    }

    public final int getMaxValue() {
        return maxValue;
    }

    public final int getMinValue() {
        return minValue;
    }

    public final int getStep() {
        return step;
    }

    public final int getValue() {
        return value;
    }

    @Override
    public void onClick(View view) {

        if (!isEnabled()) {
            return;
        }

        Integer id = view != null ? view.getId() : null;

        // A click that would leave the range does nothing: at value 9 with step 2 and maxValue 10,
        // 11 is rejected and 9 stays shown.
        if (id != null && id == R.id.btn_increase) {

            setValue(value + step);

        } else if (id != null && id == R.id.btn_decrease) {

            setValue(value - step);

        }

    }

    public final void setMaxValue(int maxValue) {
        // A maximum not above the current minimum is ignored, so the range never becomes empty or
        // a single point.
        if (maxValue > minValue) {
            this.maxValue = maxValue;
            if (value > maxValue) {
                setValue(maxValue);
            }
        }
    }

    public final void setMinValue(int minValue) {
        if (minValue < maxValue) {
            this.minValue = minValue;
            if (value < minValue) {
                setValue(minValue);
            }
        }
    }

    public final void setStep(int step) {
        if (step > 0) {
            this.step = step;
        }
    }

    public final void setValue(int value) {
        if (value < minValue || value > maxValue) {
            return;
        }
        this.value = value;
        valueView.setText(String.valueOf(value));
    }

}
