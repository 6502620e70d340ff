/*
 * Background job started by the messaging service; doWork only logs a line and returns a
 * Result.c_2 without reading any input data.
 */
package com.norretix.utils;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyWorker extends Worker {
    public MyWorker(
        Context appContext,
        WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public Result doWork() {
        Log.d("MyWorker", "Performing long running task in scheduled job");
        return new Result.c_2();
    }
}
