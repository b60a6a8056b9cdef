/*
 * A banner with a call-to-action button. from() fills one in from a LocalDocumentAttachment.
 * onBind inflates the banner layout, hands it this object and the click listener, and adds it to
 * the holder's banner container. A click opens tapURL through DeepLinkRouter with the title in a
 * bundle. If the router cannot handle the link, a "not supported" dialog is requested over the
 * EventBus. toLocalAttachment goes the other way and builds a LocalDocumentAttachment whose
 * compose title depends on the attachment type.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.bus.events.ShowDialogEvent;
import app.binding.AttachmentViewHolder;
import app.binding.BannerButtonBinding;
import com.zalrelin.messenger.ui.ViewBindingFactory;
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment;
import com.zalrelin.messenger.utils.DeepLinkRouter;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.FieldTarget;

import timber.log.Timber;

/**
 * Attachment shown as a banner with a call-to-action button.
 */
public class BannerButtonAttachment extends AttachmentData {
    public String tapURL;
    public String iconURL;
    public String title;
    public String ctaText;

    /**
     * remoteUrl becomes tapURL and iconUrl becomes iconURL. The other two fields copy by the same
     * name.
     */
    public static BannerButtonAttachment from(LocalDocumentAttachment localDocumentAttachment) {
        BannerButtonAttachment attachment = new BannerButtonAttachment();
        attachment.ctaText = localDocumentAttachment.ctaText;
        attachment.iconURL = localDocumentAttachment.iconUrl;
        attachment.tapURL = localDocumentAttachment.remoteUrl;
        attachment.title = localDocumentAttachment.title;
        return attachment;
    }

    @Override
    public void onBind(final AttachmentViewHolder holder, ThreadItem item, Attachment attachment, ViewBindingFactory factory, LayoutInflater inflater) {
        BannerButtonBinding binding = ViewBindingFactory.Companion.inflate(inflater, R.layout.banner_button_attachment, holder.bannerAttachments, false, factory, BannerButtonBinding.class);
        binding.setAttachment(this);
        binding.setClickListener(bannerClickListener);
        holder.bannerAttachments.addView(binding.getRoot());
    }

    /**
     * Created once per instance and excluded from serialization. It reads tapURL and title when
     * clicked, not when bound.
     */
    @FieldTarget
    private transient View.OnClickListener bannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A null or empty URL only logs at debug level and opens nothing.
            if (TextUtils.isEmpty(tapURL)) {
                Timber.d(new IllegalStateException("Attachment not opened:" + tapURL));
                return;
            }
            Uri uri = Uri.parse(tapURL);
            DeepLinkRouter link = DeepLinkRouter.of(uri);
            Context context = v.getContext();
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            // A false result from open means no route handled the URI, and only then is the dialog
            // shown.
            if (!link.open(context, bundle)) {
                Timber.d(new IllegalStateException("Attachment not supported:" + tapURL));
                MessageDialogFragment dialogFragment =
                        MessageDialogFragment.create(context.getString(R.string.attachment_not_supported),
                                                 context.getString(R.string.okay), null);
                // The dialog is posted as an event with a tag string rather than shown from here,
                // because the click has only a Context to work with.
                EventBus.post(new ShowDialogEvent("MessageDialogFragment", dialogFragment));
            }
        }
    };

    @Override
    public LocalAttachment toLocalAttachment(String localId, Attachment attachment) {
        // The attachment's dataID is used for both the local id and the remote id.
        LocalDocumentAttachment.Builder builder = new LocalDocumentAttachment.Builder()
                .setAttachmentLocalId(attachment.dataID)
                .setAttachmentId(attachment.dataID);
        // originalTitle wins when it is non-empty. For example, originalTitle "" with title
        // "Invoice" gives "Invoice".
        String relevantTitle = TextUtils.isEmpty(attachment.originalTitle) ? attachment.title : attachment.originalTitle;
        // attachment.type must be non-null, since a switch on a null enum throws.
        switch (attachment.type) {
            case DOCUMENT:
                builder.setComposeTitle(MessengerApplication.getStringFormatted(R.string.document_, relevantTitle));
                break;
            case PAYMENT_REQUEST:
                builder.setComposeTitle(MessengerApplication.getStringFormatted(R.string.payment_request_amount, relevantTitle));
                break;
            case VISIT:
                builder.setComposeTitle(MessengerApplication.getStringFormatted(R.string.visit_, relevantTitle));
                break;
            case CARE_PLAN:
                builder.setComposeTitle(MessengerApplication.getStringFormatted(R.string.care_plan_, relevantTitle));
                break;
            // AUDIO, GENERIC_URL, IMAGE and VIDEO fall here and use the plain title with no
            // formatted prefix.
            default:
                builder.setComposeTitle(relevantTitle);
                break;
        }
        builder.setTitle(relevantTitle);
        LocalDocumentAttachment localdata = builder.createLocalDocumentAttachment();
        // The attachment's url is passed, not tapURL.
        return new LocalAttachment(
                localId,
                relevantTitle,
                attachment.url,
                attachment.type,
                localdata
        );
    }
}
