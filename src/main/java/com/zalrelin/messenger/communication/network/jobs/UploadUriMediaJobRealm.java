/*
 * Uploads one attachment of a draft as a multipart "media" request in a persistent background job
 * that needs network, and records the outcome on the draft in Realm. onAdded marks the draft as
 * uploading. onRun refreshes the account when there is no token, loads the draft and attachment,
 * compresses once, resolves a MIME type, posts progress events while the body is written, and on
 * success hands the response to the draft. Cancels from cancelJob, from an AttachmentCancelEvent
 * received while the job is registered on the event bus, or from the queue's onCancel all end in
 * afterCancel. shouldReRunOnThrowable returns CANCEL for every throwable, so a thrown failure is
 * not rerun.
 */
package com.zalrelin.messenger.communication.network.jobs;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.events.attachment.AttachmentCancelEvent;
import com.zalrelin.messenger.events.attachment.UploadProgressEvent;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.responses.AttachmentInputType;
import com.zalrelin.messenger.communication.network.responses.Draft;
import com.zalrelin.messenger.communication.network.responses.LocalAttachment;
import com.zalrelin.messenger.communication.network.responses.LocalAttachmentData;
import com.zalrelin.messenger.communication.network.responses.MePayload;
import com.zalrelin.messenger.communication.network.responses.MediaUploadResponse;
import com.zalrelin.messenger.communication.network.responses.UploadableLocalAttachmentData;
import app.ui.MediaUploadHook;
import com.zalrelin.messenger.utils.FileUtils;
import com.zalrelin.messenger.utils.RealmProvider;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.EventBus;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Response;

public class UploadUriMediaJobRealm extends Job {
    private static final int PRIORITY = 1;
    /**
     * Not persisted with the job. It holds the in-flight HTTP call so cancelJob can abort it, and
     * stays null until onRun builds the request.
     */
    private transient Call<MediaUploadResponse> cancellableCall;
    /**
     * Set only when compression produced a different URI. It is kept in the persisted job so a
     * later run reuses the copy instead of compressing again, and cleanup deletes the file it
     * names.
     */
    private String compressedFileUri;
    /**
     * Recorded by onCancel and written to the debug trace only when a later run starts.
     */
    private int lastCancelReason;
    protected final String attachmentLocalId;
    private String draftId;
    /**
     * Trace of the decisions taken in each run. It is included in failure exceptions and logged
     * when the upload attempt ends.
     */
    private final StringBuilder debug;

    public UploadUriMediaJobRealm(String draftId, String attachmentLocalId, StringBuilder builder) {
        super(createJobParams(draftId, attachmentLocalId));
        this.draftId = draftId;
        this.attachmentLocalId = attachmentLocalId;
        // The caller's builder is copied, so appends made here never show up in the caller's
        // builder.
        StringBuilder sb2 = new StringBuilder(builder);
        this.debug = sb2;
        sb2.append("UploadUriMediaJob()").append("\n");
    }

    // Builds the job parameters, grouped per draft and tagged with the attachment id.
    private static Params createJobParams(String draftId, String attachmentLocalId) {
        // Grouping by draft makes the queue run this draft's jobs one at a time. The attachment-id
        // tag lets jobs be looked up per attachment.
        Params params = new Params(1);
        params.persist();
        params.requireNetwork();
        params.groupBy("send_message_" + draftId);
        params.addTags(attachmentLocalId);
        return params;
    }

    /**
     * A manual cancel deletes the compressed copy and removes the attachment from the draft. Any
     * other cancel keeps the attachment and marks the draft failed with UPLOAD_FAILED. Both clear
     * the uploading flag, and a missing draft makes the transaction a no-op.
     */
    private void afterCancel(final boolean manualCancel) {
        if (manualCancel) {
            cleanup();
        }
        RealmProvider.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm transactionRealm) {
                RealmQuery query = transactionRealm.where(Draft.class);
                query.equalTo("id", UploadUriMediaJobRealm.this.draftId);
                Draft draft = (Draft) query.findFirst();
                if (draft == null) {
                    return;
                }
                draft.setUploading(false);
                if (manualCancel) {
                    draft.removeAttachmentById(UploadUriMediaJobRealm.this.attachmentLocalId);
                } else {
                    draft.setFailed(true);
                    draft.setFailedReason(Draft.UPLOAD_FAILED);
                }
            }
        });
    }

    /**
     * Removes only the compressed copy; the uploaded file is deleted separately in onRun after
     * success.
     */
    private void cleanup() {
        if (this.compressedFileUri != null) {
            boolean delete = FileUtils.deleteFile(new File(Uri.parse(this.compressedFileUri).getPath()));
            Timber.d(">> Compressed File deleted:" + delete, new Object[0]);
        }
    }

    private String getConcreteMimeType(String mimeType, AttachmentInputType attachmentInputType, Uri uri) {
        return (TextUtils.isEmpty(mimeType) || mimeType.contains("*")) ? getMimeType(uri, attachmentInputType, mimeType) : mimeType;
    }

    private String getMimeType(Uri uri, AttachmentInputType attachmentInputType, String mimeType) {
        String uriString = uri.toString();
        String type = URLUtil.isContentUrl(uriString) ? MessengerApplication.getInstance().getContentResolver().getType(uri) : null;
        if (!TextUtils.isEmpty(type)) {
            this.debug.append("getMimeTypeReturn1:").append(type).append("\n");
            return type;
        }
        if (attachmentInputType == AttachmentInputType.VIDEO) {
            try {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                try {
                    mediaMetadataRetriever.setDataSource(MessengerApplication.getInstance(), uri);
                    type = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                } finally {
                    // Released in finally even when setDataSource throws. The outer catch swallows
                    // the error so the fallback can still run.
                    mediaMetadataRetriever.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(type)) {
            this.debug.append("getMimeTypeReturn2:").append(type).append("\n");
            return type;
        }
        this.debug.append("getMimeTypeReturn3:").append(mimeType).append("\n");
        return mimeType;
    }

    private Realm getRealm() {
        return RealmProvider.getRealm();
    }

    private void postProgress(int progress) {
        EventBus.post(new UploadProgressEvent(this.draftId, getAttachmentLocalId(), progress));
    }

    /**
     * Cancelling the call first makes a blocked execute() in onRun stop. afterCancel(true) then
     * removes the attachment from the draft.
     */
    public void cancelJob() {
        Call<MediaUploadResponse> call = this.cancellableCall;
        if (call != null) {
            call.cancel();
        }
        afterCancel(true);
    }

    public String getAttachmentLocalId() {
        return this.attachmentLocalId;
    }

    /**
     * Resets any earlier failure so the draft shows as uploading as soon as the job is queued.
     */
    @Override
    public void onAdded() {
        RealmProvider.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm transactionRealm) {
                RealmQuery query = transactionRealm.where(Draft.class);
                query.equalTo("id", UploadUriMediaJobRealm.this.draftId);
                Draft draft = (Draft) query.findFirst();
                if (draft == null) {
                    return;
                }
                draft.setUploading(true);
                draft.setFailedReason(Draft.NOT_FAILED);
                draft.setFailed(false);
            }
        });
    }

    @Override
    protected void onCancel(int lastCancelReason, Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }
        this.lastCancelReason = lastCancelReason;
        // Only a reason equal to 3 is handled as a manual cancel that removes the attachment;
        // every other reason keeps it and marks the draft failed.
        afterCancel(3 == lastCancelReason);
    }

    @Subscribe
    public void onEvent(AttachmentCancelEvent attachmentCancelEvent) {
        // Every registered job receives every cancel event, so only the event for this attachment
        // id is acted on.
        if (attachmentCancelEvent.attachmentLocalId.equals(this.attachmentLocalId)) {
            cancelJob();
        }
    }

    @Override
    public void onRun() throws Throwable {
        // With no session token, the account is fetched synchronously first. A failed fetch is
        // ignored and the upload still proceeds.
        if (TextUtils.isEmpty(Session.getToken())) {
            Response<MePayload> execute = Api.getService().me().execute();
            MePayload body = execute.body();
            if (ResponseUtils.isResponseSuccessful(execute) && body != null) {
                MePayload.Me me = body.data.me;
                Session.updateAccount(me.account, me.clientEncryptionKey, me.intercomToken);
            }
        }
        // This Realm instance is closed in the outer finally on every return path, including the
        // early ones.
        final Realm realm = getRealm();
        try {
            RealmQuery query = realm.where(Draft.class);
            query.equalTo("id", this.draftId);
            final Draft draft = (Draft) query.findFirst();
            if (draft == null) {
                return;
            }
            // A run count above 1 means this is a rerun, so the draft is shown as retrying rather
            // than failed.
            if (getCurrentRunCount() > 1) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm transactionRealm) {
                        draft.setFailed(false);
                        draft.setRetrying(true);
                        draft.setFailedReason(Draft.NOT_FAILED);
                    }
                });
                this.debug.append("lastCancelReason:").append(this.lastCancelReason).append("\n");
            }
            this.debug.append("runCount: ").append(getCurrentRunCount()).append("\n");
            final LocalAttachment attachment = draft.getAttachment(this.attachmentLocalId);
            // Here and in the next two checks, onRun returns normally without touching the draft's
            // flags, so the job finishes as if it had succeeded.
            if (attachment == null) {
                return;
            }
            LocalAttachmentData localAttachmentData = attachment.data;
            UploadableLocalAttachmentData uploadableLocalAttachmentData = localAttachmentData instanceof UploadableLocalAttachmentData ? (UploadableLocalAttachmentData) localAttachmentData : null;
            if (uploadableLocalAttachmentData == null) {
                return;
            }
            Uri uri = uploadableLocalAttachmentData.getUri();
            if (uri == null) {
                return;
            }
            // A missing source file is handled like a manual cancel: the attachment is removed and
            // the trace is logged as an error.
            boolean exists = new File(uri.getPath()).exists();
            if (!exists) {
                this.debug.append("FileMissing:").append(uri).append("\n");
                Timber.e(new IllegalStateException(this.debug.toString()), "File Not Found", new Object[0]);
                afterCancel(true);
                return;
            } else if (isCancelled()) {
                afterCancel(true);
                return;
            } else {
                try {
                    // Registered only while the upload runs so AttachmentCancelEvent can reach it;
                    // the inner finally always unregisters it.
                    EventBus.register(this);
                    final MultipartBody.Builder builder = new MultipartBody.Builder();
                    // Video attachments use VideoUploadHandler; every other type uses
                    // SimpleMediaUploadHandler.
                    MediaUploadHook uploadHandler = attachment.type == AttachmentInputType.VIDEO ? new VideoUploadHandler() : new SimpleMediaUploadHandler();
                    // Compression runs only on the first run. If compress returns the same URI,
                    // compressedFileUri stays null and the original file is uploaded; a later run
                    // would then call compress again.
                    if (this.compressedFileUri == null) {
                        Uri compress = uploadHandler.compress(uri);
                        if (!uri.equals(compress)) {
                            this.compressedFileUri = compress.toString();
                        }
                        uri = compress;
                    } else {
                        Timber.d("> already compressed, skipping", new Object[0]);
                        uri = Uri.parse(this.compressedFileUri);
                    }
                    this.debug.append("compressedFileUri:").append(this.compressedFileUri).append("\n");
                    // The handler may add its own parts before the "media" part is appended.
                    uploadHandler.addAdditionalMediaParts(uri, builder);
                    String type = uploadableLocalAttachmentData.getMimeType();
                    String concreteMimeType = getConcreteMimeType(type, attachment.type, uri);
                    StringBuilder sb = this.debug;
                    sb.append("concreteMimeType:").append(concreteMimeType).append("\n");
                    builder.addPart(MultipartBody.Part.createFormData("media", "media", new UriRequestBody(uri, concreteMimeType)));
                    builder.setType(MultipartBody.FORM);
                    // Checked again after compression, which may take long, so a cancel made
                    // meanwhile never reaches the network.
                    if (isCancelled()) {
                        afterCancel(true);
                        return;
                    }
                    // Each progress value becomes an UploadProgressEvent keyed by draft and
                    // attachment id.
                    ProgressRequestBody progressRequestBody = new ProgressRequestBody(builder.build(), new ProgressRequestBody.ProgressListener() {
                        @Override
                        public void onProgress(int progress) {
                            UploadUriMediaJobRealm.this.postProgress(progress);
                        }
                    });
                    // Stored before execute() so that cancelJob, called from elsewhere, can cancel
                    // the same call.
                    this.cancellableCall = Api.getMediaService().media(progressRequestBody);
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm transactionRealm) {
                            draft.setUploading(true);
                        }
                    });
                    final Response<MediaUploadResponse> uploadResponse = this.cancellableCall.execute();
                    // A null response, a non-success status, or an empty body throws an exception
                    // whose message is the whole trace plus the server's error body.
                    // shouldReRunOnThrowable then cancels the job.
                    if (uploadResponse == null || !uploadResponse.isSuccessful() || uploadResponse.body() == null) {
                        String str = "Something went wrong";
                        if (uploadResponse != null) {
                            ResponseBody errorBody = uploadResponse.errorBody();
                            if (errorBody != null) {
                                str = errorBody.string();
                            }
                        }
                        this.debug.append(str).append("\n");
                        Exception exc = new Exception(this.debug.toString());
                        Timber.e(exc, str, new Object[0]);
                        throw exc;
                    }
                    // Clears the failure state and passes the response to the draft. If send was
                    // already pressed, the send is scheduled through sendLater.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm transactionRealm) {
                            draft.setFailed(false);
                            draft.setFailedReason(Draft.NOT_FAILED);
                            draft.setUploading(false);
                            draft.attachmentUploaded(UploadUriMediaJobRealm.this.attachmentLocalId, uploadResponse);
                            if (draft.isSendPressed()) {
                                draft.sendLater(100);
                            }
                        }
                    });
                    cleanup();
                    // uri is the file that was uploaded: the original when compress returned it
                    // unchanged, otherwise the compressed copy that cleanup has already removed.
                    boolean delete = FileUtils.deleteFile(new File(uri.getPath()));
                    Timber.d(">> File deleted:" + delete, new Object[0]);
                } finally {
                    // Runs on success, failure or cancel, so the job never stays subscribed to the
                    // event bus.
                    EventBus.unregister(this);
                    Timber.d(this.debug.toString(), new Object[0]);
                }
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        Timber.e(throwable, "runCount:" + runCount + " maxRunCount:" + maxRunCount, new Object[0]);
        // Logs the run counts and returns CANCEL for every throwable, so the queue does not rerun
        // the job and instead hands it to onCancel.
        return RetryConstraint.CANCEL;
    }
}
