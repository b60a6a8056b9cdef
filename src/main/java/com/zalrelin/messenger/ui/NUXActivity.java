/*
 * Holds the onboarding screen and acts on intents that arrive while it runs, each being processed
 * on the next onResume.
 */
package com.zalrelin.messenger.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.zalrelin.messenger.ui.fragments.NUXFragment;

public class NUXActivity extends FrameActivity {
    private boolean isSecondNux;
    private Intent pendingIntent;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.isSecondNux = getIntent().getBooleanExtra("secondNux", false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.pendingIntent = intent;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.pendingIntent != null) {
            // On the second onboarding screen the new intent is handed off: this screen finishes
            // and the intent starts in its place.
            if (this.isSecondNux) {
                finish();
                startActivity(this.pendingIntent);
            } else {
                String inviteCode = this.pendingIntent.getStringExtra("invite_code_in_param");
                if (!TextUtils.isEmpty(inviteCode)) {
                    Fragment fragment = getSupportFragmentManager().findFragmentById(getContainerId());
                    if (fragment instanceof NUXFragment) {
                        ((NUXFragment) fragment).acceptInviteCode(inviteCode);
                    }
                } else {
                    // Without an invite code the pending intent is kept, so it is checked again on
                    // each later resume until a newer intent replaces it.
                    return;
                }
            }
            this.pendingIntent = null;
        }
    }
}
