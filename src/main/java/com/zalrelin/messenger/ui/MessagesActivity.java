/*
 * Adds a fragment to the content view through ActivityLauncher and records the thread id it was
 * opened for. Before that, onCreate may swap in an intent built by DeepLinkRouter. Intents that
 * arrive while paused are held until onResume, so the thread comparison, toast or message
 * highlight runs only while resumed. Up navigation goes back for internal launches or when no
 * parent is declared, and otherwise targets the parent activity.
 */
package com.zalrelin.messenger.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.fragments.ThreadFragment;
import com.zalrelin.messenger.utils.ActivityLauncher;
import com.zalrelin.messenger.utils.DeepLinkRouter;
import com.zalrelin.messenger.utils.IntentFactory;
import app.viewutil.ViewUtils;

public class MessagesActivity extends BaseActivity {
    /**
     * True between onResume and onPause; onNewIntent reads it to decide whether to act now or
     * defer.
     */
    private boolean resumed;
    /**
     * Latest intent delivered while paused; a second one before resuming replaces the first.
     */
    private Intent pendingIntent;
    /**
     * Thread id from the extras at creation, compared against each incoming intent.
     */
    private String threadId;

    private boolean isInternalLaunch;

    /**
     * Reads the ids from the intent's extras, if any. The same thread with no message id only refocuses and
     * shows a toast. The same thread with a message id highlights it when a ThreadFragment is
     * showing. Any other thread is started anew.
     */
    private void handleNewIntent(Intent intent) {
        String intentThreadId = intent.getStringExtra("thread_id");
        String intentMessageId = intent.getStringExtra("message_id");

        // TextUtils.equals treats two nulls as equal. Example with threadId "a": an intent for
        // thread "b" goes to startActivity, while one for "a" enters this branch.
        if (TextUtils.equals(intentThreadId, threadId)) {
            if (TextUtils.isEmpty(intentMessageId)) {
                View view = findViewById(android.R.id.content);
                ViewUtils.focus(view);

                Toast.makeText(this, R.string.same_thread, Toast.LENGTH_SHORT).show();
            } else {
                Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
                if (fragment instanceof ThreadFragment) {
                    ThreadFragment threadFragment = (ThreadFragment) fragment;

                    threadFragment.highlightMessage(intentThreadId, intentMessageId);
                }
            }
        } else {
            IntentFactory.prepareForNewTask(intent);
            startActivity(intent);
        }
    }

    private void handleDataUri() {
        Intent intent = getIntent();
        // Only a non-empty data string is parsed; on a parse error the exception is logged and the
        // intent is left unchanged.
        if (intent != null && !TextUtils.isEmpty(intent.getDataString())) {
            String dataUri = intent.getDataString();
            try {
                Uri uri = Uri.parse(dataUri);
                DeepLinkRouter parser = DeepLinkRouter.of(uri);
                // Replacing the activity intent here lets onCreate read the routed intent
                // afterwards; routes not allowed without a session keep the original intent.
                if (parser.isAllowedWithoutSession()) {
                    setIntent(parser.createIntent(this));
                }

                timber.log.Timber.d("dataUri: " + uri);
            } catch (Exception e) {
                timber.log.Timber.e(e, "couldn't parse");
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        Intent intent = getIntent();
        // A missing extras bundle or a missing flag both give false.
        isInternalLaunch = intent.getExtras() != null && intent.getExtras().getBoolean("com.zalrelin.messenger.INTERNAL");
        if (!isMessagesIntent(intent)) {
            handleDataUri();
        }

        ActivityLauncher.prepare(this, bundle);

        super.onCreate(bundle);

        // Read again rather than reusing intent, because handleDataUri may have replaced it.
        Intent newIntent = getIntent();
        if (isMessagesIntent(newIntent)) {
            ActivityLauncher.addFragment(this, bundle, android.R.id.content);

            Bundle extras = newIntent.getExtras();
            if (extras != null) {
                this.threadId = extras.getString("thread_id");
            }
        } else {
            timber.log.Timber.e("MessagesActivity should only be used with MessagesFragment");
            finish();
        }
    }

    private boolean isMessagesIntent(Intent intent) {
        return true;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (resumed) {
            handleNewIntent(intent);
        } else {
            pendingIntent = intent;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        resumed = true;
        // Handles an intent deferred by onNewIntent, then clears it so it is handled once.
        if (pendingIntent != null) {
            handleNewIntent(pendingIntent);
            pendingIntent = null;
        }
    }

    @Override
    protected void navigateUp() {
        // Internal launches return to whatever screen started this one instead of going to the
        // declared parent.
        if (isInternalLaunch) {
            onBackPressed();
        } else {
            Intent upIntent = NavUtils.getParentActivityIntent(this);
            // Parent has not been defined.
            if (upIntent == null) {
                onBackPressed();
            } else {
                if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
                    androidx.core.app.p_2 taskStackBuilder = androidx.core.app.p_2.f(this);
                    taskStackBuilder.c(upIntent);
                    taskStackBuilder.i();
                } else {
                    // CLEAR_TOP with SINGLE_TOP brings an existing parent instance forward and
                    // removes the activities above it instead of creating a new parent.
                    upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    NavUtils.navigateUpTo(this, upIntent);
                }
            }
        }
    }
}
