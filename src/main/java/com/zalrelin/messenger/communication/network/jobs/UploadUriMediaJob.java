/*
 * Uploads one media file, named by a URI in the worker's input data, to the media service as a
 * multipart form. The constructor reads ids, MIME type, URI and attachment type from the input
 * data. performWork posts a start event and checks that the file exists. It then picks a video or
 * simple handler to compress the file and add extra parts, resolves a concrete MIME type and sends
 * the request while posting progress events. On success it posts an IdReplacementEvent and deletes
 * the files; on error it retries up to attempt four. While it runs the job is registered on the
 * event bus, so a matching AttachmentCancelEvent cancels the upload.
 */
package com.zalrelin.messenger.communication.network.jobs;

import app.ui.MediaUploadHook;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkerParameters;

import app.events.IdReplacementEvent;
import com.zalrelin.messenger.events.attachment.AttachmentCancelEvent;
import events.UploadProgressEvent;
import events.UploadRetryEvent;
import events.UploadStartEvent;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.responses.MediaUploadResponse;
import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.FileUtils;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class UploadUriMediaJob extends SessionWorker {
    final static private int PRIORITY = 1;
    private static final long serialVersionUID = -7991062507457793862L;


    private final String ownerId;
    private final String containerId;
    private final String mimeType;
    private final String uri;
    protected final String attachmentLocalId;
    protected final String owner;
    protected final AttachmentInputType type;

    /**
     * Set only when compression produced a URI different from the original, so cleanup deletes a
     * separate compressed copy only when one exists; while non-null, performWork skips
     * compression.
     */
    private String compressedFileUri;
    /**
     * Kept so cancelJob can cancel the request in flight; it stays null until performWork creates
     * the call, and then cancelJob only deletes files.
     */
    private transient Call<MediaUploadResponse> cancellableCall;
    private int lastCancelReason;
    /**
     * Chosen in performWork from the attachment type: VideoUploadHandler for VIDEO,
     * SimpleMediaUploadHandler otherwise.
     */
    private transient MediaUploadHook mediaTypeHandler;

    /**
     * Trace of this run, seeded with the "debug" input value; it goes into thrown exceptions and
     * is logged when performWork leaves its try block.
     */
    private final StringBuilder debug;

    public UploadUriMediaJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);

        Data inputData = getInputData();


        this.ownerId = inputData.getString("ownerId");
        this.containerId = inputData.getString("containerId");
        this.mimeType = inputData.getString("mimeType");
        this.uri = inputData.getString("uri");
        this.attachmentLocalId = inputData.getString("attachmentLocalId");
        this.owner = inputData.getString("owner");
        // Enum.valueOf throws if the "type" input is missing (NullPointerException) or is not a
        // constant name (IllegalArgumentException), so the input must hold an exact
        // AttachmentInputType name.
        this.type = AttachmentInputType.valueOf(inputData.getString("type"));


        String debugString = inputData.getString("debug");
        this.debug = new StringBuilder(debugString == null ? "" : debugString)
                .append("UploadUriMediaJob()").append("\n")
                .append("mimeType:").append(mimeType).append("\n")
                .append("type:").append(type.name()).append("\n")
                .append("uri:").append(uri).append("\n");
    }

    /**
     * With true, deletes the compressed copy (if any) and the original; with false it does
     * nothing.
     */
    private void afterCancel(boolean deleteOriginalFile) {
        if (deleteOriginalFile) {
            cleanup();
        }
    }

    public String getOwner() {
        return owner;
    }

    public String getAttachmentLocalId() {
        return attachmentLocalId;
    }

    public String getContainerId() {
        return containerId;
    }


    /**
     * Deletes the compressed file first, only if compression created one, then the original at
     * uri; the results of the deletes are only logged.
     */
    private void cleanup() {
        if (compressedFileUri != null) {
            Timber.d(">> Compressed File deleted:" + FileUtils.deleteFile(new File(Uri.parse(compressedFileUri).getPath())));
        }
        deleteOriginalFile();
    }

    private void deleteOriginalFile() {
        Timber.d(">> File deleted:" + FileUtils.deleteFile(new File(Uri.parse(uri).getPath())));
    }

    /**
     * Static bridge used by the anonymous progress listener to reach this job's postProgress.
     */
    private static void reportProgress(UploadUriMediaJob job, int progress) {
        job.postProgress(progress);
    }

    private String getConcreteMimeType(Uri compressedUri) {
        if (TextUtils.isEmpty(this.mimeType) || this.mimeType.contains("*")) {
            return getMimeType(compressedUri, this.mimeType);
        } else {
            return this.mimeType;
        }

    }

    private String getMimeType(Uri uri, String mimeType) {


        String result = null;
        if (URLUtil.isContentUrl(uri.toString())) {
            ContentResolver cr = MessengerApplication.getInstance().getContentResolver();
            result = cr.getType(uri);
        }

        if (!TextUtils.isEmpty(result)) {
            debug.append("getMimeTypeReturn1:").append(result).append("\n");
            return result;
        }


        if (type == AttachmentInputType.VIDEO) {
            MediaMetadataRetriever retriever = null;
            // Extraction errors are swallowed so the method falls through to the passed-in
            // fallback type.
            try {
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(MessengerApplication.getInstance(), uri);
                result = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Released in finally so the retriever is freed even when setDataSource or
                // extraction failed.
                if (retriever != null) {
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(result)) {
            debug.append("getMimeTypeReturn2:").append(result).append("\n");
            return result;
        }
        debug.append("getMimeTypeReturn3:").append(mimeType).append("\n");
        return mimeType;
    }


    /**
     * Delivered only while the job is registered on the bus during performWork; events for other
     * attachments are ignored by comparing local ids.
     */
    @Subscribe
    public void onEvent(AttachmentCancelEvent e) {
        if (e.attachmentLocalId.equals(attachmentLocalId)) {
            cancelJob();
        }
    }

    /**
     * Sends the percentage from ProgressRequestBody together with this attachment's ids so
     * listeners can match it.
     */
    private void postProgress(int progress) {
        EventBus.post(new UploadProgressEvent(getAttachmentLocalId(), getContainerId(), getOwner(), ownerId, progress));
    }


    @Override
    public Result performWork() {
        EventBus.post(new UploadStartEvent(attachmentLocalId, containerId, ownerId, owner, Uri.parse(uri), type, mimeType));

        // a previous attempt of this job did not finish
        if (getRunAttemptCount() > 1) {
            EventBus.post(new UploadRetryEvent(attachmentLocalId, ownerId, owner, Uri.parse(uri)));

            this.debug.append("lastCancelReason:").append(this.lastCancelReason).append("\n");
        }

        this.debug.append("runCount: ").append(getRunAttemptCount()).append("\n");

        // A missing source file cannot reappear, so the job cleans up and reports success instead
        // of retrying.
        if (!new File(Uri.parse(uri).getPath()).exists()) {
            debug.append("FileMissing:").append(uri).append("\n");
            Timber.e(new IllegalStateException(debug.toString()), "File Not Found");
            afterCancel(true);
            return Result.success();
        }

        // Stopped before any work: files are deleted and the work ends as success.
        if (isStopped()) {
            afterCancel(true);
            deleteOriginalFile();
            return Result.success();
        }
        try {
            // Registered before compression so a cancel event can arrive during compression or
            // upload; the finally block unregisters on every exit from this try.
            EventBus.register(this);
            Uri preCompressedUri = Uri.parse(uri);
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            if (type == AttachmentInputType.VIDEO) {
                mediaTypeHandler = new VideoUploadHandler();

            } else {
                mediaTypeHandler = new SimpleMediaUploadHandler();
            }

            Uri compressedUri;
            // When compressedFileUri is already set, compression is skipped and the original URI
            // is sent.
            if (compressedFileUri == null) {
                compressedUri = mediaTypeHandler.compress(preCompressedUri);
                if (!preCompressedUri.equals(compressedUri)) {
                    compressedFileUri = compressedUri.toString();
                }
            } else {
                compressedUri = preCompressedUri;
                Timber.d("> already compressed, skipping");
            }

            debug.append("compressedFileUri:").append(compressedFileUri).append("\n");

            mediaTypeHandler.addAdditionalMediaParts(compressedUri, multipartBuilder);

            String concreteMimeType = getConcreteMimeType(compressedUri);
            debug.append("concreteMimeType:").append(concreteMimeType).append("\n");
            // The file travels as form part "media" with file name "media"; UriRequestBody streams
            // it from the URI rather than loading it into memory.
            multipartBuilder.addPart(MultipartBody.Part.createFormData("media", "media", new UriRequestBody(compressedUri, concreteMimeType)));
            multipartBuilder = multipartBuilder.setType(MultipartBody.FORM);

            // Second stop check, after the possibly long compression and before any network
            // traffic.
            if (isStopped()) {
                afterCancel(true);
                return Result.success();
            }

            ProgressRequestBody requestBody = new ProgressRequestBody(multipartBuilder.build(), new ProgressRequestBody.ProgressListener() {
                @Override
                public void onProgress(int progress) {
                    UploadUriMediaJob.reportProgress(UploadUriMediaJob.this, progress);
                }
            });

            // Stored before execute so cancelJob, called from an event, can cancel this blocking
            // call.
            cancellableCall = Api.getMediaService().media(requestBody);
            Response<MediaUploadResponse> response =null;
            try {
                response = cancellableCall.execute();
                // A null response, a non-2xx status or an empty body is a failure; the server's
                // error body text is used when present, otherwise "Something went wrong", and the
                // exception is thrown into the catch below so the retry policy applies.
                if (response == null || !response.isSuccessful() || response.body() == null) {
                    String errorText = "Something went wrong";
                    if (response != null && response.errorBody() != null) {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            errorText = errorBody.string();
                        }
                    }

                    debug.append(errorText).append("\n");
                    Exception exception = new Exception(debug.toString());
                    Timber.e(exception, errorText);
                    throw exception;
                }

                // The upload result goes out in the event before the local files are removed.
                EventBus.post(new IdReplacementEvent(response, attachmentLocalId, containerId, ownerId, owner, Uri.parse(uri), type)
                );
                cleanup();
                deleteOriginalFile();
                return Result.success();
            } catch (Exception e) {
                Timber.e(e);
                // Attempts 1 to 4 are retried; from the fifth attempt on the
                // work ends as failure.
                if (getRunAttemptCount() < 5) {
                    return Result.retry();
                } else {
                    return Result.failure();
                }
            }
        }  finally {
            EventBus.unregister(this);
            Timber.d(debug.toString());
        }

    }


    /**
     * Public and also reached from onEvent; it works whether or not the request was started,
     * because a null call is skipped and only the files are deleted.
     */
    public void cancelJob() {
        if (cancellableCall != null) {
            cancellableCall.cancel();
        }
        afterCancel(true);
        deleteOriginalFile();

    }


}
