package com.zalrelin.messenger.communication.network.jobs;

import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.MessageInput;
import com.zalrelin.messenger.communication.network.requests.PostMessageInput;
import com.zalrelin.messenger.communication.network.responses.Draft;
import com.zalrelin.messenger.communication.network.responses.LocalAttachment;
import com.zalrelin.messenger.communication.network.responses.PostMessagePayload;
import com.zalrelin.messenger.utils.RealmProvider;
import com.zalrelin.messenger.utils.ResponseUtils;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import io.realm.Realm;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Sends a draft to its thread. The job carries only the draft id and the thread id and reads the
 * draft again when it runs; it shares the draft's job group with the draft's uploads, so it runs
 * after them. A sent draft is removed; a send that fails marks the draft failed (SENDING_FAILED).
 */
public class SendMessageJobRealm extends Job {
    private final String draftId;
    private final String threadId;

    public SendMessageJobRealm(int priority, String draftId, String threadId) {
        super(new Params(priority).persist().requireNetwork().groupBy("send_message_" + draftId).addTags(draftId));
        this.draftId = draftId;
        this.threadId = threadId;
    }

    /**
     * Marks the draft as sending as soon as the job is queued, and clears any earlier failure.
     */
    @Override
    public void onAdded() {
        RealmProvider.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Draft draft = realm.where(Draft.class).equalTo("id", draftId).findFirst();
                if (draft == null) {
                    return;
                }
                draft.setSending(true);
                draft.setFailedReason(Draft.NOT_FAILED);
                draft.setFailed(false);
            }
        });
    }

    @Override
    public void onRun() throws Throwable {
        final Realm realm = RealmProvider.getRealm();
        try {
            final Draft draft = realm.where(Draft.class).equalTo("id", draftId).findFirst();
            // A draft deleted meanwhile has nothing left to send.
            if (draft == null) {
                return;
            }
            MessageInput message = draft.toMessageInput();
            if (message == null) {
                return;
            }
            PostMessageInput input = new PostMessageInput(message, threadId, draft.getOutboundEndpoints());
            Response<PostMessagePayload> response = Api.getService().postMessage(input).execute();
            PostMessagePayload payload = response.body();
            if (!ResponseUtils.isResponseSuccessful(response) || payload == null || !payload.isSuccess()) {
                throw new Exception(payload == null ? "Something went wrong" : payload.getErrorMessage());
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm transactionRealm) {
                    // The local copies of the sent attachments are no longer needed.
                    for (LocalAttachment attachment : draft.getAttachments()) {
                        attachment.cleanUp();
                    }
                    draft.deleteFromRealm();
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * The draft stays, marked failed, so the user can send it again or delete it.
     */
    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        RealmProvider.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Draft draft = realm.where(Draft.class).equalTo("id", draftId).findFirst();
                if (draft == null) {
                    return;
                }
                draft.setSending(false);
                draft.setSendPressed(false);
                draft.setFailed(true);
                draft.setFailedReason(Draft.SENDING_FAILED);
            }
        });
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        Timber.e(throwable, "runCount:" + runCount + " maxRunCount:" + maxRunCount);
        return RetryConstraint.CANCEL;
    }
}
