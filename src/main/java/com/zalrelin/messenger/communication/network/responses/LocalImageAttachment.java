/*
 * Represents an image attachment that shows a local image before upload and server-side full and
 * thumbnail URLs after it. Three source fields move together: uri holds the local content, thumb
 * is what views display when uri is gone, and url is the full image handed to the viewer.
 * setAttachmentId replaces url and thumb with server addresses and clears uri. onBind adds a
 * tappable image card to a thread item, and the nested ViewHolder shows a composer thumbnail with
 * a remove button and a tap that opens the viewer.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.jobs.ForceCancelCallback;
import com.zalrelin.messenger.communication.network.requests.AttachmentInput;
import com.zalrelin.messenger.composer.ComposerAttachmentItem;
import com.zalrelin.messenger.events.attachment.AttachmentCancelEvent;
import app.binding.AttachmentViewHolder;
import app.binding.AvatarCancelBinding;
import app.binding.ImageAttachmentBinding2;
import com.zalrelin.messenger.ui.ViewBindingFactory;
import com.zalrelin.messenger.ui.helper.AttachmentRetryListener;
import com.zalrelin.messenger.ui.helper.BaseViewHolder;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.FileUtils;
import com.zalrelin.messenger.utils.ImageRequest;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.RealmProvider;
import com.zalrelin.messenger.utils.EventBus;

import io.realm.Realm;

import java.io.File;

public class LocalImageAttachment extends UploadableLocalAttachmentData {
    private static final long serialVersionUID = 7672004868058741949L;

    /**
     * Local source; null for server-backed images and after an id is set.
     */
    private String uri;
    private String thumb;
    private String url;

    /**
     * Before upload the thumbnail is the local image itself, and url stays null.
     */
    public LocalImageAttachment(Uri imageUri, String attachmentLocalId, String mimeType) {
        super(attachmentLocalId, mimeType);
        this.uri = imageUri.toString();
        this.thumb = this.uri;
        this.url = null;
    }

    public static BaseViewHolder<ComposerAttachmentItem> onCreateViewHolder(ViewGroup parent, LayoutInflater layoutInflater) {
        return new ViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.compose_attachment_photo, parent, false));
    }

    /**
     * Rebuilds an uploaded image from given URLs; the base setAttachmentId is used so that url and
     * thumb are not replaced by derived ones.
     */
    public LocalImageAttachment(String attachmentId, String url, String thumb, String attachmentLocalId, String mimeType) {
        super(attachmentLocalId, mimeType);
        super.setAttachmentId(attachmentId);
        this.url = url;
        this.thumb = thumb;
        this.uri = null;
    }

    @Override
    public void cleanUp() {
        // Deletes only file: URLs and clears the field either way; after setAttachmentId uri is
        // already null, so nothing is deleted.
        if (uri != null && URLUtil.isFileUrl(uri)) {
            FileUtils.deleteFile(new File(Uri.parse(uri).getPath()));
        }
        uri = null;
    }

    @Override
    public Uri getUri() {
        return Uri.parse(uri);
    }

    @Override
    public void onBind(ViewDataBinding viewDataBinding, ThreadItem threadItem, final LocalAttachment attachment, ViewBindingFactory viewBindingFactory, LayoutInflater layoutInflater) {
        AttachmentViewHolder imageContainer = (AttachmentViewHolder) viewDataBinding;
        final ImageAttachmentBinding2 viewBinding = ViewBindingFactory.Companion.inflate(layoutInflater, R.layout.image_attachment, imageContainer.attachmentContainer, false, viewBindingFactory, ImageAttachmentBinding2.class);

        View view = viewBinding.getRoot();
        // Prefers the local image before upload and the server thumbnail after it.
        String imageUri = uri == null ? thumb : uri;

        ImageRequest request = viewBinding.getImageRequest();
        // The request stored on the binding is reused: update keeps its settings and points it at
        // the current source.
        if (request == null) {
            request = ImageRequest.Companion.create(imageUri, 5);
        }
        else {
            request = ImageRequest.Companion.update(request, imageUri, 5);
        }
        viewBinding.setImageRequest(request);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                // Fields are read at tap time, so an upload that finished after binding already
                // switches the viewer to the server url; otherwise the local Uri is opened, with
                // the wrapper's title in both cases.
                if (uri == null) {
                    context.startActivity(IntentFactory.imageViewerIntent(context, attachment.title, url));
                }
                else {
                    context.startActivity(IntentFactory.imageViewerIntent(context, attachment.title, Uri.parse(uri)));
                }

            }
        });

        // Added to the container only after the request and the click handler are set.
        imageContainer.attachmentContainer.addView(view);
    }


    @Override
    public void retryUploadIfFailed(AttachmentRetryListener attachmentRetryListener) {
        // Returns early once a non-empty attachment id exists.
        if (!TextUtils.isEmpty(getAttachmentId())) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("retryUploadIfFailed()");
        sb.append("\n");
    }

    @Override
    public void setAttachmentId(String attachmentId) {
        super.setAttachmentId(attachmentId);

        // A null id is stored without touching the sources.
        if (attachmentId == null)
            return;

        // Both addresses are derived from the id, and clearing uri switches every view to the
        // server copies, so the composer thumbnail then loads thumb.
        url = BaymaxUtils.getAttachmentUrl(attachmentId);
        thumb = BaymaxUtils.getThumbnailUrl(attachmentId);
        uri = null;
    }

    @Override
    public AttachmentInput toAttachmentInput(LocalAttachment localAttachment) {
        // Clears the error and retry flags, uses the wrapper's title and type, and copies the id
        // only when it is non-empty.
        setError(false);
        setRetrying(false);
        AttachmentInput attachmentInput = new AttachmentInput(localAttachment.title, localAttachment.type, localAttachment);
        if (!TextUtils.isEmpty(getAttachmentId())) {
            attachmentInput.setAttachmentId(getAttachmentId());
        }

        return attachmentInput;
    }

    static public class ViewHolder extends BaseViewHolder<ComposerAttachmentItem> {
        final AvatarCancelBinding binding;

        public ViewHolder(AvatarCancelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        @Override
        public void onBind(ComposerAttachmentItem composerAttachmentItem) {
            final AvatarCancelBinding viewBinding = DataBindingUtil.bind(this.itemView);
            final LocalAttachment attachment = composerAttachmentItem.getAttachment();
            // Only image items may be bound here; any other data type fails this cast.
            final LocalImageAttachment imageAttachment = (LocalImageAttachment) attachment.data;
            final String attachmentLocalId = imageAttachment.attachmentLocalId;
            // Same preference as onBind: local image first, then thumb.
            String imageUri = imageAttachment.uri != null ? imageAttachment.uri : imageAttachment.thumb;

            // Same create-or-update step as onBind, reading the request through getAttachment and
            // storing it with setAvatar.
            ImageRequest request = viewBinding.getAttachment();
            if (request == null) {
                request = ImageRequest.Companion.create(imageUri, 5);
            }
            else {
                request = ImageRequest.Companion.update(request, imageUri, 5);
            }
            viewBinding.setAvatar(request);

            // Tapping the avatar removes the entry and cancels its uploads, in the same order as
            // the audio row.
            viewBinding.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RealmProvider.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            Draft tmpDraft = realm.where(Draft.class).equalTo("id", attachment.draftId).findFirst();
                            // The draft may already be deleted or sent, so removal only happens
                            // when it still exists.
                            if (tmpDraft != null)
                                tmpDraft.removeAttachmentById(attachmentLocalId);
                            // Runs even when the draft was not found, so listeners and jobs tagged
                            // with the local id are cancelled regardless.
                            EventBus.post(new AttachmentCancelEvent(attachmentLocalId));
                            MessengerApplication.getJobManager().cancelJobsInBackground(new ForceCancelCallback(), com.birbit.android.jobqueue.TagConstraint.ALL, attachmentLocalId);

                        }
                    });
                }
            });

            // Tapping elsewhere on the row opens the viewer; the attachment is looked up again
            // from the stored draft, not taken from the bound instance, so its current uri or url
            // is used.
            viewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Context context = view.getContext();

                    RealmProvider.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            Draft tmpDraft = realm.where(Draft.class).equalTo("id", attachment.draftId).findFirst();
                            // A missing draft or attachment ends the tap silently.
                            if (tmpDraft == null)
                                return;

                            LocalAttachment tmpAttachment = tmpDraft.getAttachment(attachmentLocalId);
                            if (tmpAttachment == null)
                                return;

                            LocalImageAttachment localAttachment = (LocalImageAttachment) tmpAttachment.data;
                            if (localAttachment.uri == null) {
                                // Opened with no title; the remote url is used once uri has been
                                // cleared, otherwise the local Uri.
                                context.startActivity(IntentFactory.imageViewerIntent(context, null, localAttachment.url));
                            }
                            else {
                                context.startActivity(IntentFactory.imageViewerIntent(context, null, Uri.parse(localAttachment.uri)));
                            }
                        }
                    });
                }
            });
        }
    }
}
