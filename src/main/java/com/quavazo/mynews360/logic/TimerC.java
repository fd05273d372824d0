package com.quavazo.mynews360.logic;

import java.util.Timer;

/** A Timer that remembers it was cancelled and tells a listener so. */
public class TimerC extends Timer {

    public interface iOnCancel {
        void onCancel();
    }

    private volatile boolean _cancelled;
    private iOnCancel _onCancel;

    public void setOnCancelListener(iOnCancel onCancel) {
        _onCancel = onCancel;
    }

    public boolean isCancelled() {
        return _cancelled;
    }

    @Override
    public void cancel() {
        // The flag is set after the timer stops. The listener runs on the caller's thread, and
        // again on every call to cancel.
        super.cancel();
        _cancelled = true;
        if (_onCancel != null) {
            _onCancel.onCancel();
        }
    }
}
