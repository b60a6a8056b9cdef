/*
 * Represents a document attachment that is shown as a banner button and may come from a local file
 * or an uploaded server copy. Instances are made only through the Builder, which passes every
 * collected field to the private constructor, and at least one of attachment id and local id must
 * be set. Once an attachment id is known, remoteUrl is derived from it, toAttachmentInput carries
 * the id, and retryUploadIfFailed returns early. The nested ViewHolder shows the document in the
 * composer and removes it from its draft when its image is tapped.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.requests.AttachmentInput;
import com.zalrelin.messenger.composer.ComposerAttachmentItem;
import app.binding.AttachmentViewHolder;
import app.binding.BannerButtonBinding;
import app.binding.CancelableTextBinding;
import com.zalrelin.messenger.ui.ViewBindingFactory;
import com.zalrelin.messenger.ui.helper.AttachmentRetryListener;
import com.zalrelin.messenger.ui.helper.BaseViewHolder;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.FileUtils;
import com.zalrelin.messenger.utils.RealmProvider;

import io.realm.Realm;

import java.io.File;

public class LocalDocumentAttachment extends UploadableLocalAttachmentData {
    /**
     * Collects the fields in any order; unset fields stay null, and each
     * createLocalDocumentAttachment call builds a new instance from the current values.
     */
    public static class Builder {
        private String attachmentId;
        private String attachmentLocalId;
        private String composeTitle;
        private String ctaText;
        private String iconUrl;
        private String localUri;
        private String mimeType;
        private String remoteUrl;
        private String title;

        public LocalDocumentAttachment createLocalDocumentAttachment() {
            return new LocalDocumentAttachment(attachmentLocalId, localUri, attachmentId, remoteUrl, mimeType, title, ctaText, iconUrl, composeTitle);
        }

        public Builder setAttachmentId(String attachmentId) {
            this.attachmentId = attachmentId;
            return this;
        }

        public Builder setAttachmentLocalId(String attachmentLocalId) {
            this.attachmentLocalId = attachmentLocalId;
            return this;
        }

        public Builder setComposeTitle(String composeTitle) {
            this.composeTitle = composeTitle;
            return this;
        }

        public Builder setCtaText(String ctaText) {
            this.ctaText = ctaText;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder setLocalUri(String localUri) {
            this.localUri = localUri;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Builder setRemoteUrl(String remoteUrl) {
            this.remoteUrl = remoteUrl;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    public final String composeTitle;
    public final String ctaText;
    public final String iconUrl;
    /**
     * Not final: cleanUp clears it after deleting the file.
     */
    public String localUri;
    /**
     * Not final: replaced with the server URL whenever a non-null attachment id is set.
     */
    public String remoteUrl;
    public final String title;

    private LocalDocumentAttachment(String attachmentLocalId, String localUri, String attachmentId, String remoteUrl, String mimeType, String title, String ctaText, String iconUrl, String composeTitle) {
        super(attachmentLocalId, mimeType);
        this.title = title;
        this.ctaText = ctaText;
        this.localUri = localUri;
        this.remoteUrl = remoteUrl;
        this.iconUrl = iconUrl;
        this.composeTitle = composeTitle;
        // Uses the base setAttachmentId so that a remoteUrl given to the builder wins; the URL is
        // derived from the id only when none was given.
        if (attachmentId != null) {
            super.setAttachmentId(attachmentId);
            if (this.remoteUrl == null) {
                this.remoteUrl = BaymaxUtils.getAttachmentUrl(attachmentId);
            }
        }
        // Checked after all fields are assigned, so a builder with neither id set throws here
        // instead of returning an attachment.
        if (attachmentId == null && attachmentLocalId == null) {
            throw new IllegalStateException("attachmentId==null && attachmentLocalId==null");
        }
    }

    @Override
    public void cleanUp() {
        // Only file: URLs are deleted from disk; content: and http: sources are left alone, but
        // localUri is cleared in every case.
        if (localUri != null && URLUtil.isFileUrl(localUri)) {
            FileUtils.deleteFile(new File(Uri.parse(localUri).getPath()));
        }
        localUri = null;
    }

    @Override
    public Uri getUri() {
        return Uri.parse(localUri);
    }

    @Override
    public void onBind(ViewDataBinding viewDataBinding, ThreadItem message, LocalAttachment attachment, ViewBindingFactory viewBindingFactory, LayoutInflater layoutInflater) {
        AttachmentViewHolder attachmentBinding = (AttachmentViewHolder) viewDataBinding;
        // Inflated detached and added to the banner container at the end.
        BannerButtonBinding buttonBinding = ViewBindingFactory.Companion.inflate(layoutInflater, R.layout.banner_button_attachment, attachmentBinding.bannerAttachments, false, viewBindingFactory, BannerButtonBinding.class);
        View view = buttonBinding.getRoot();
        // The banner model is built from this data object, and the icon is a fixed drawable loaded
        // through Glide, not iconUrl.
        buttonBinding.setAttachment(BannerButtonAttachment.from(this));
        Glide.with(view.getContext()).load(R.drawable.doodads_attachments).into(buttonBinding.icon);
        attachmentBinding.bannerAttachments.addView(view);
    }

    @Override
    public void retryUploadIfFailed(AttachmentRetryListener attachmentRetryListener) {
        // Nothing to retry once a non-empty attachment id exists.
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
        if (attachmentId == null) {
            return;
        }
        // Unlike the constructor, this overwrites remoteUrl for any non-null id, even one given
        // earlier.
        this.remoteUrl = BaymaxUtils.getAttachmentUrl(attachmentId);
    }

    @Override
    public AttachmentInput toAttachmentInput(LocalAttachment localAttachment) {
        setError(false);
        setRetrying(false);
        // Takes the document's own title, not the wrapper's, and copies the id only when it is
        // non-empty, so a pending upload is sent without one.
        AttachmentInput attachmentInput = new AttachmentInput(title, localAttachment.type, localAttachment);
        if (!TextUtils.isEmpty(getAttachmentId())) {
            attachmentInput.setAttachmentId(getAttachmentId());
        }

        return attachmentInput;
    }

    public static BaseViewHolder<ComposerAttachmentItem> onCreateViewHolder(ViewGroup parent, LayoutInflater layoutInflater) {
        return new ViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.compose_attachment_banner_button, parent, false));
    }

    static public class ViewHolder extends BaseViewHolder<ComposerAttachmentItem> {
        final CancelableTextBinding binding;

        public ViewHolder(CancelableTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        @Override
        public void onBind(ComposerAttachmentItem composerAttachmentItem) {
            final CancelableTextBinding viewBinding = DataBindingUtil.bind(itemView);
            final LocalAttachment attachment = composerAttachmentItem.getAttachment();
            final LocalDocumentAttachment documentAttachment = (LocalDocumentAttachment) attachment.data;
            final String attachmentLocalId = documentAttachment.attachmentLocalId;
            // The row's title shows the local id and its text shows composeTitle.
            viewBinding.setTitle(attachmentLocalId);
            viewBinding.setText(documentAttachment.composeTitle);
            // Tapping the image removes the entry from its draft; unlike the audio and image rows,
            // no cancel event is posted and no jobs are cancelled.
            viewBinding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RealmProvider.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            Draft tmpDraft = realm.where(Draft.class).equalTo("id", attachment.draftId).findFirst();
                            // The draft is skipped when it is missing or no longer valid, for
                            // example after it was deleted in an earlier transaction.
                            if ((tmpDraft != null) && tmpDraft.isValid()) {
                                tmpDraft.removeAttachmentById(attachmentLocalId);
                            }
                        }
                    });
                }
            });
        }
    }
}
