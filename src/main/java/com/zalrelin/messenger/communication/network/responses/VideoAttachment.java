/*
 * Represents a video attachment. It shows a thumbnail that, when tapped, starts an activity built
 * from the video and thumbnail URLs, and it can turn itself into a local attachment record. onBind
 * reads only thumbnailURL, the click handler reads url and thumbnailURL, and toLocalAttachment
 * carries all three fields over.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.zalrelin.messenger.R;
import app.binding.AttachmentViewHolder;
import app.binding.VideoAttachmentBinding;
import com.zalrelin.messenger.ui.ViewBindingFactory;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.ImageRequest;
import com.zalrelin.messenger.utils.IntentFactory;

public class VideoAttachment extends AttachmentData {
    private String mimetype;
    private String thumbnailURL;
    private String url;

    @Override
    public void onBind(AttachmentViewHolder holder, ThreadItem item, Attachment attachment, ViewBindingFactory viewBindingFactory, LayoutInflater inflater) {
        VideoAttachmentBinding binding;
        // Passing false keeps the new view detached from the container, so the root is added to
        // holder.attachmentContainer explicitly at the end of the method.
        binding = ViewBindingFactory.Companion.inflate(inflater, R.layout.video_attachment, holder.attachmentContainer, false, viewBindingFactory, VideoAttachmentBinding.class);
        ImageRequest imageRequest = binding.getImageRequest();
        // Builds a new request when the binding has none and otherwise updates the existing one;
        // both branches pass thumbnailURL and the same value, 5.
        if (imageRequest == null) {
            imageRequest = ImageRequest.Companion.create(thumbnailURL, 5);
        } else {
            imageRequest = ImageRequest.Companion.update(imageRequest, thumbnailURL, 5);
        }
        binding.setImageRequest(imageRequest);
        final View view = binding.getRoot();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                // Reads url and thumbnailURL when the click happens, not when the item is bound.
                Intent i = IntentFactory.videoIntent(context, url, thumbnailURL);
                context.startActivity(i);
            }
        });
        holder.attachmentContainer.addView(view);
    }

    @Override
    public void toCopyString(StringBuilder sb) {
        sb.append("Video Attachment");
    }

    @Override
    public LocalAttachment toLocalAttachment(String type, Attachment attachment) {
        // generateId is called on every conversion, so converting the same attachment twice gives
        // two records with different ids.
        LocalVideoAttachment localVideoAttachment = new LocalVideoAttachment(attachment.dataID, url, thumbnailURL, BaymaxUtils.generateId(), mimetype);
        return new LocalAttachment(type, attachment.title, url, attachment.type, localVideoAttachment);
    }
}
