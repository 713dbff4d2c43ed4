/*
 * Shows the intro layout and wires its done button to done, which stores the seen flag, opens
 * MainActivity and closes this screen.
 */
package com.tallatia.fbvideodownloader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.VIP.fbvideodownloader.R;

/**
 * First-run and help screen. Finishing it records that the intro was seen ("AppIntro" false in
 * "PREFS"), so MainActivity no longer sends the user here, and returns to MainActivity.
 */
public class IntroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        findViewById(R.id.introDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
    }

    public void done() {
        // Mode 0 is MODE_PRIVATE. apply writes in the background, but readers of these preferences
        // see the new value at once.
        getSharedPreferences("PREFS", 0).edit().putBoolean("AppIntro", false).apply();
        startActivity(new Intent(this, MainActivity.class));
        // finish drops the intro from the back stack, so back from MainActivity does not return
        // here.
        finish();
    }
}
