package com.pelrevel.library.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * An on/off switch. A tap or a drag by the user turns it over and then tells the
 * OnSwitchBeforeListener the new state; setOn changes it from code without telling the listener.
 * isChecked() reads the state.
 */
public class UISwitchButton extends SwitchCompat {

    /**
     * Told of each change the user makes, with the state the switch now shows.
     */
    public interface OnSwitchBeforeListener {
        void before(boolean isOn);
    }

    private OnSwitchBeforeListener mListener;
    private boolean mSettingFromCode;

    public UISwitchButton(Context context) {
        super(context);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwitchBeforeListener(OnSwitchBeforeListener listener) {
        mListener = listener;
    }

    public void setOn(boolean on) {
        mSettingFromCode = true;
        setChecked(on);
        mSettingFromCode = false;
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && !mSettingFromCode && mListener != null) {
            mListener.before(checked);
        }
    }
}
