/*
 * Lists the attachment kinds and gives each one a way to create its composer view holder. Each
 * constant delegates to the static onCreateViewHolder of a local attachment class. AUDIO, IMAGE
 * and VIDEO each use their own class. CARE_PLAN, DOCUMENT, GENERIC_URL, PAYMENT_REQUEST and VISIT
 * all share the document holder, so a change to LocalDocumentAttachment's holder affects all five.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.composer.ComposerAttachmentItem;
import com.zalrelin.messenger.ui.helper.BaseViewHolder;

import java.io.Serializable;

/**
 * The enum Attachment input type.
 */
public enum AttachmentInputType implements Serializable {
    AUDIO {
        @Override
        public BaseViewHolder<ComposerAttachmentItem> onCreateViewHolder(ViewGroup parent, LayoutInflater inflater) {
            return LocalAudioAttachment.onCreateViewHolder(parent, inflater);
        }
    },
    /**
     * Shares the document holder, like the other non-media kinds below.
     */
    CARE_PLAN {
        @Override
        public BaseViewHolder<ComposerAttachmentItem> onCreateViewHolder(ViewGroup parent, LayoutInflater inflater) {
            return LocalDocumentAttachment.onCreateViewHolder(parent, inflater);
        }
    },
    DOCUMENT {
        @Override
        public BaseViewHolder<ComposerAttachmentItem> onCreateViewHolder(ViewGroup parent, LayoutInflater inflater) {
            return LocalDocumentAttachment.onCreateViewHolder(parent, inflater);
        }
    },
    GENERIC_URL {
        @Override
        public BaseViewHolder<ComposerAttachmentItem> onCreateViewHolder(ViewGroup parent, LayoutInflater inflater) {
            return LocalDocumentAttachment.onCreateViewHolder(parent, inflater);
        }
    },
    IMAGE {
        @Override
        public BaseViewHolder<ComposerAttachmentItem> onCreateViewHolder(ViewGroup parent, LayoutInflater inflater) {
            return LocalImageAttachment.onCreateViewHolder(parent, inflater);
        }
    },
    PAYMENT_REQUEST {
        @Override
        public BaseViewHolder<ComposerAttachmentItem> onCreateViewHolder(ViewGroup parent, LayoutInflater inflater) {
            return LocalDocumentAttachment.onCreateViewHolder(parent, inflater);
        }
    },
    VIDEO {
        @Override
        public BaseViewHolder<ComposerAttachmentItem> onCreateViewHolder(ViewGroup parent, LayoutInflater inflater) {
            return LocalVideoAttachment.onCreateViewHolder(parent, inflater);
        }
    },
    VISIT {
        @Override
        public BaseViewHolder<ComposerAttachmentItem> onCreateViewHolder(ViewGroup parent, LayoutInflater inflater) {
            return LocalDocumentAttachment.onCreateViewHolder(parent, inflater);
        }
    };

    /**
     * Inflates the dummy layout without attaching it to parent (the false argument), leaving the
     * RecyclerView to add it. The result is wrapped in a holder whose onBind does nothing.
     */
    private static BaseViewHolder<ComposerAttachmentItem> dummyViewHolder(ViewGroup parent, LayoutInflater inflater) {
        return new DummyViewHolder(inflater.inflate(R.layout.dummy_view_holder, parent, false));
    }

    /**
     * Declared with a raw BaseViewHolder. Each constant narrows the return type to
     * BaseViewHolder<ComposerAttachmentItem>.
     */
    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent, LayoutInflater inflater);

    /**
     * A dummy view holder that binds nothing.
     */
    public static class DummyViewHolder extends BaseViewHolder<ComposerAttachmentItem> {

        /**
         * Private, so only this enum can create one.
         */
        private DummyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(ComposerAttachmentItem content) {
        }
    }
}
