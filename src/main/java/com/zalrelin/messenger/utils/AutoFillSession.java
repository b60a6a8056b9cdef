/*
 * Ends the current platform autofill session for a context, either committing the values the user
 * entered or cancelling them. A session object holds only its context. Both calls go through one
 * shared static implementation, which looks up the AutofillManager again on every call.
 */
package com.zalrelin.messenger.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.autofill.AutofillManager;

public class AutoFillSession {

    private static final AutofillImpl impl = new AutofillImplApi26();

    private Context context;

    private AutoFillSession(Context context) {
        this.context = context;
    }

    public static AutoFillSession of(Context context) {
        return new AutoFillSession(context);
    }

    public void commit() {
        impl.commit(context);
    }

    public void cancel() {
        impl.cancel(context);
    }

    private interface AutofillImpl {
        void commit(Context ctx);
        void cancel(Context ctx);
    }

    private static class AutofillImplApi26 implements AutofillImpl {
        @Override
        @TargetApi(Build.VERSION_CODES.O)
        public void commit(Context ctx) {
            AutofillManager autofillManager = ctx.getSystemService(AutofillManager.class);
            // getSystemService can return null when the service is unavailable, and the call then
            // does nothing.
            if (autofillManager != null) {
                // Any exception from the manager is swallowed, so commit and cancel never report
                // failure to the caller.
                try {
                    autofillManager.commit();
                } catch (Exception e) {
                }
            }
        }

        @Override
        @TargetApi(Build.VERSION_CODES.O)
        public void cancel(Context ctx) {
            AutofillManager autofillManager = ctx.getSystemService(AutofillManager.class);
            if (autofillManager != null) {
                try {
                    autofillManager.cancel();
                } catch (Exception e) {
                }
            }
        }
    }
}
