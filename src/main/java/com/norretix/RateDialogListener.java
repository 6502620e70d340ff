package com.norretix;

import android.util.Log;

import e.a.a.f_2;

/**
 * Hears which button of the rate dialog was pressed and logs it.
 */
public class RateDialogListener implements f_2 {
    public final MainActivity activity;

    public RateDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickButton(int which) {
        Log.i("RateDialog", "Rate dialog button: " + which);
    }
}
