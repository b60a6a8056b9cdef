/*
 * Pairs an attachment's draft id, title, url and type with a LocalAttachmentData object that does
 * the type-specific work. Cleanup, readiness, binding, upload retry and conversion to an
 * AttachmentInput are all handed to that data object. Binding and conversion pass this wrapper
 * along, so the data object can read the title and type.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.communication.network.requests.AttachmentInput;
import com.zalrelin.messenger.ui.ViewBindingFactory;
import com.zalrelin.messenger.ui.helper.AttachmentRetryListener;

import java.io.Serializable;

public class LocalAttachment implements Serializable {
    private static final long serialVersionUID = 4403751115080493331L;

    /**
     * Unlike the other fields this one is not final, so the owning draft id can be assigned after
     * construction.
     */
    public String draftId;
    public final String title;
    public final String url;
    public final AttachmentInputType type;
    public final LocalAttachmentData data;

    public LocalAttachment(String draftId, String title, String url, AttachmentInputType type, LocalAttachmentData data) {
        this.draftId = draftId;
        this.title = title;
        this.url = url;
        this.type = type;
        this.data = data;
    }

    public void cleanUp() {
        data.cleanUp();
    }

    public boolean isReady() {
        return data.isReady();
    }

    public void onBind(ViewDataBinding viewDataBinding, ThreadItem threadItem, ViewBindingFactory viewBindingFactory, LayoutInflater layoutInflater) {
        // Only binding tolerates a null data; the other delegating methods dereference it
        // directly.
        if (data != null) {
            data.onBind(viewDataBinding, threadItem, this, viewBindingFactory, layoutInflater);
        }
    }

    public void retryUploadIfFailed(AttachmentRetryListener attachmentRetryListener) {
        data.retryUploadIfFailed(attachmentRetryListener);
    }

    public AttachmentInput toAttachmentInput() {
        return data.toAttachmentInput(this);
    }

}
