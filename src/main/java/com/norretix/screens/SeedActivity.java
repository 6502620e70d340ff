/*
 * Splash entry screen that checks a stored seed version. It opens MainActivity directly when the
 * version is 2, and otherwise runs SeedTask with this activity.
 */
package com.norretix.screens;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import c.b.c.h_2;

import app.screens.SeedTask;

import com.norretix.MainActivity;
import com.norretix.R;

public class SeedActivity extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the splash style is in effect when the
        // window is created.
        setTheme(R.style.splashScreenTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seed);
        SharedPreferences prefs = getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
        // A missing key reads as 0, so a first launch always runs SeedTask.
        boolean seedVersionOK = (prefs.getInt("SEED_VERSION", 0) == 2);
        if (seedVersionOK) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            SeedTask task = new SeedTask(this);
            task.execute();
        }
    }
}
