/*
 * Has no layout: it forwards the shared text and finishes within onCreate.
 */
package com.tallatia.fbvideodownloader.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Share target: receives a link shared from another app (ACTION_SEND, text/plain) and hands the
 * shared text to MainActivity as the "fromShareActivity" extra, which MainActivity reads in
 * onNewIntent.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        // getStringExtra gives null when no EXTRA_TEXT was sent, and that null is forwarded as is.
        intent.putExtra("fromShareActivity", getIntent().getStringExtra(Intent.EXTRA_TEXT));
        startActivity(intent);
        // Finishing at once keeps this screen off the back stack.
        finish();
    }
}
