/*
 * Renders an image attachment as a thumbnail that opens the full-size image in a viewer when
 * clicked. It also supplies fixed copy text and converts the image into a local attachment.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zalrelin.messenger.R;
import app.binding.AttachmentViewHolder;
import app.binding.ImageAttachmentBinding2;
import com.zalrelin.messenger.ui.ViewBindingFactory;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.ImageRequest;
import com.zalrelin.messenger.utils.IntentFactory;

public class ImageAttachment extends AttachmentData {
    private Image full;
    private Image thumbnail;
    private String mimetype;

    @Override
    public void onBind(AttachmentViewHolder holder, ThreadItem threadItem, Attachment attachment, ViewBindingFactory factory, LayoutInflater inflater) {
        // A new binding is inflated on each bind and appended to the container. The container is
        // not cleared here.
        ImageAttachmentBinding2 binding = ViewBindingFactory.Companion.inflate(inflater, R.layout.image_attachment, holder.attachmentContainer, false, factory, ImageAttachmentBinding2.class);

        ImageRequest request = binding.getImageRequest();

        // A binding that already holds a request has it updated with the thumbnail url rather than
        // replaced.
        if(request == null) {
            request = ImageRequest.Companion.create(thumbnail.url, 5);
        }
        else {
            request = ImageRequest.Companion.update(request, thumbnail.url, 5);
        }

        binding.setImageRequest(request);

        final View root = binding.getRoot();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                // The click opens the full-size url with the attachment title, using the values
                // captured at bind time.
                context.startActivity(IntentFactory.imageViewerIntent(context, attachment.title, full.url));
            }
        });

        holder.attachmentContainer.addView(root);
    }

    @Override
    public void toCopyString(StringBuilder copyString) {
        // The copy text is a fixed label with no url.
        copyString.append("Image Attachment");
    }

    /**
     * Both the local image and the attachment keep the full-size url, and the local image also
     * keeps the thumbnail url. The local image gets a new local id.
     */
    @Override
    public LocalAttachment toLocalAttachment(String localId, Attachment attachment) {
        LocalImageAttachment localImage = new LocalImageAttachment(attachment.dataID, full.url, thumbnail.url, BaymaxUtils.generateId(), mimetype);

        LocalAttachment local = new LocalAttachment(localId, attachment.title, full.url, attachment.type, localImage);
        return local;
    }
}
