/*
 * Abstract base for the per-type payload of a LocalAttachment. It keeps the local id that the
 * subclasses use to remove the entry from its draft and to tag upload jobs, and leaves cleanup,
 * view binding, retry and AttachmentInput building to them.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.communication.network.requests.AttachmentInput;
import com.zalrelin.messenger.ui.ViewBindingFactory;
import com.zalrelin.messenger.ui.helper.AttachmentRetryListener;

import java.io.Serializable;

public abstract class LocalAttachmentData implements Serializable {
    private static final long serialVersionUID = -2767270558986878367L;

    public final String attachmentLocalId;

    protected LocalAttachmentData(String attachmentLocalId) {
        this.attachmentLocalId = attachmentLocalId;
    }

    public abstract void cleanUp();

    /**
     * Defaults to true; subclasses override this when readiness depends on their own state.
     */
    public boolean isReady() {
        return true;
    }

    public abstract void onBind(ViewDataBinding viewDataBinding, ThreadItem threadItem, LocalAttachment localAttachment, ViewBindingFactory viewBindingFactory, LayoutInflater layoutInflater);

    public abstract void retryUploadIfFailed(AttachmentRetryListener attachmentRetryListener);

    public abstract AttachmentInput toAttachmentInput(LocalAttachment localAttachment);

}
