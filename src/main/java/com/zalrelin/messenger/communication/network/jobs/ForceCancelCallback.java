package com.zalrelin.messenger.communication.network.jobs;

import com.birbit.android.jobqueue.CancelResult;

import timber.log.Timber;

/**
 * Callback for cancelling an attachment's upload jobs by tag. A running upload can't be cancelled
 * by the job manager, so the caller posts an AttachmentCancelEvent first that makes the running job
 * cancel itself; this reports what the job manager cancelled and what it left to that event.
 */
public class ForceCancelCallback implements CancelResult.AsyncCancelCallback {
    @Override
    public void onCancelled(CancelResult cancelResult) {
        Timber.d("cancelled %d jobs, %d left running", cancelResult.getCancelledJobs().size(),
                cancelResult.getFailedToCancel().size());
    }
}
