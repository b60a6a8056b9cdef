/*
 * Starts the intent built by IntentFactory.mainActivityIntent and finishes itself at once, so it
 * only forwards to another screen.
 */
package com.zalrelin.messenger.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrelin.messenger.utils.IntentFactory;

public class BranchActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kickoff the launch intent logic
        startActivity(IntentFactory.mainActivityIntent(this));
        finish();
    }
}
