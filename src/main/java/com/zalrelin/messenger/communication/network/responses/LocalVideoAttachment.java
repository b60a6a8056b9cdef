/*
 * Represents a video attached to a message, held in one of two ways. A video picked on the device
 * keeps a local URI string, and a server-side video keeps a URL plus a thumbnail URL. Once
 * setAttachmentId receives a non-null id, the URL and thumbnail are derived from that id and the
 * URI is dropped. A null uri therefore marks a server-side video. The static onCreateViewHolder
 * and the nested ViewHolder show the video in the composer with a thumbnail, a cancel action and
 * tap-to-play, while onBind shows it inside a thread item.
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
import app.binding.AttachmentViewHolder;
import app.binding.PhotoCropBinding;
import app.binding.VideoAttachmentBinding;
import com.zalrelin.messenger.events.attachment.AttachmentCancelEvent;
import com.zalrelin.messenger.ui.ViewBindingFactory;
import com.zalrelin.messenger.ui.helper.AttachmentRetryListener;
import com.zalrelin.messenger.ui.helper.BaseViewHolder;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.FileUtils;
import com.zalrelin.messenger.utils.ImageRequest;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.RealmProvider;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;

public class LocalVideoAttachment extends UploadableLocalAttachmentData {
	private String url;
	private String uri;
	private String thumbnailURL;

	private static final long serialVersionUID = 938999758999422710L;

	/**
	 * For a local video, the URI string also serves as the thumbnail source until an attachment id
	 * arrives, and url stays null.
	 */
	public LocalVideoAttachment(Uri attachmentUri, String localId, String mimeType) {
		super(localId, mimeType);

		this.uri = attachmentUri.toString();
		this.thumbnailURL = this.uri;
		this.url = null;
	}

	/**
	 * The id goes straight to super.setAttachmentId, bypassing the override below, so the URLs
	 * come from the arguments rather than being derived from the id.
	 */
	public LocalVideoAttachment(String attachmentId, String attachmentUrl, String attachmentThumbUrl,
							  String localId, String mimeType) {
		super(localId, mimeType);
		super.setAttachmentId(attachmentId);

		this.url = attachmentUrl;
		this.thumbnailURL = attachmentThumbUrl;
		this.uri = null;
	}

	/**
	 * Keeps the URLs in step with the id. A null id only clears the stored id and leaves url,
	 * thumbnail and uri as they were.
	 */
	@Override
	public void setAttachmentId(String attachmentId) {
		super.setAttachmentId(attachmentId);
		if (attachmentId == null) {
			return;
		}

		url = BaymaxUtils.getAttachmentUrl(attachmentId);
		thumbnailURL = BaymaxUtils.getThumbnailUrl(attachmentId);
		uri = null;
	}

	/**
	 * Clears the error and retry flags each time the request input is built, so a re-send starts
	 * from a clean state.
	 */
	@Override
	public AttachmentInput toAttachmentInput(LocalAttachment localAttachment) {
		setError(false);
		setRetrying(false);

		AttachmentInput input = new AttachmentInput(localAttachment.title, localAttachment.type, localAttachment);
		input.setAttachmentId(getAttachmentId());
		return input;
	}

	/**
	 * Inflates the composer layout without attaching it to the parent; the adapter adds the view
	 * to the parent itself.
	 */
	public static BaseViewHolder<ComposerAttachmentItem> onCreateViewHolder(ViewGroup parent, LayoutInflater layoutInflater) {
		PhotoCropBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.compose_attachment_video, parent, false);
		return new ViewHolder(binding);
	}

	public static class ViewHolder extends BaseViewHolder<ComposerAttachmentItem> {
		final PhotoCropBinding binding;

		public ViewHolder(PhotoCropBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		@Override
		public void onBind(ComposerAttachmentItem model) {
			final PhotoCropBinding itemBinding = DataBindingUtil.bind(itemView);
			final LocalAttachment attachment = model.getAttachment();
			final LocalAttachmentData data = attachment.data;
			final LocalVideoAttachment videoAttachment = (LocalVideoAttachment)data;
			final String attachmentLocalId = data.attachmentLocalId;
			// Reuses the binding's existing ImageRequest by updating its URL, and creates one only
			// on the first bind.
			ImageRequest image = binding.getAvatar();
			if (image == null) {
				image = ImageRequest.Companion.create(videoAttachment.thumbnailURL, 5);
			} else {
				image = ImageRequest.Companion.update(image, videoAttachment.thumbnailURL, 5);
			}
			binding.setImageUrl(image);
			// Tapping the image cancels the attachment. Inside a Realm transaction it removes the
			// attachment from its draft if the draft still exists, posts an AttachmentCancelEvent,
			// and cancels every queued job tagged with the attachment's local id.
			itemBinding.primaryImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					RealmProvider.executeTransaction(new Realm.Transaction() {
						@Override
						public void execute(Realm realm) {
							RealmQuery rquery = realm.where(Draft.class);
							rquery.equalTo("id", attachment.draftId);
							Draft draft = (Draft) rquery.findFirst();
							if (draft != null)
								draft.removeAttachmentById(attachmentLocalId);
							EventBus.post(new AttachmentCancelEvent(attachmentLocalId));
							MessengerApplication.getJobManager().cancelJobsInBackground(new ForceCancelCallback(),
									com.birbit.android.jobqueue.TagConstraint.ALL, attachmentLocalId);
						}
					});
				}
			});
			// Tapping elsewhere looks the attachment up again in its draft and plays it, using the
			// local URI when present and the server URL otherwise.
			itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					final Context context = view.getContext();
					RealmProvider.executeTransaction(new Realm.Transaction() {
						@Override
						public void execute(Realm realm) {
							RealmQuery rquery = realm.where(Draft.class);
							rquery.equalTo("id", attachment.draftId);
							Draft draft = (Draft) rquery.findFirst();
							LocalAttachment localAttachment = draft.getAttachment(attachmentLocalId);
							LocalVideoAttachment localVideoAttachment = (LocalVideoAttachment)localAttachment.data;
							if (localVideoAttachment.uri == null) {
								context.startActivity(IntentFactory.videoIntent(context, localVideoAttachment.url, null));
							} else {
								context.startActivity(IntentFactory.videoIntent(context, localVideoAttachment.uri, null));
							}
						}
					});
				}
			});
		}
	}

	@Override
	public Uri getUri() {
		return Uri.parse(uri);
	}

	@Override
	public void onBind(ViewDataBinding binding, final ThreadItem threadItem, final LocalAttachment attachment,
					   final ViewBindingFactory viewBindingFactory, final LayoutInflater inflater) {
		VideoAttachmentBinding videoAttachmentBinding = ViewBindingFactory.Companion.inflate(inflater,
				R.layout.video_attachment, ((AttachmentViewHolder) binding).container, false, viewBindingFactory,
				VideoAttachmentBinding.class);
		View view = videoAttachmentBinding.getRoot();

		// Uses the same reuse-or-create pattern as the composer holder, keyed by the thumbnail
		// URL.
		ImageRequest image = videoAttachmentBinding.getImageRequest();
		if (image == null) {
			image = ImageRequest.Companion.create(thumbnailURL, 5);
		} else {
			image = ImageRequest.Companion.update(image, thumbnailURL, 5);
		}
		videoAttachmentBinding.setImageRequest(image);

		// Picks the video source at tap time rather than bind time, so an id set after binding
		// switches playback to the server URL.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Context context = view.getContext();
				if (uri == null) {
					context.startActivity(IntentFactory.videoIntent(context, url, null));
				} else {
					context.startActivity(IntentFactory.videoIntent(context, uri, null));
				}
			}
		});

		((AttachmentViewHolder) binding).container.addView(view);
	}

	@Override
	public void retryUploadIfFailed(AttachmentRetryListener listener) {
		if (!TextUtils.isEmpty(getAttachmentId())) {
			return;
		}
		new StringBuilder().append("retryUploadIfFailed()").append("\n");

	}

	/**
	 * Deletes the backing file only for a file-scheme URI; a content URI or a server video deletes
	 * nothing. In every case uri ends up null, after which the video reads as server-side.
	 */
	@Override
	public void cleanUp() {
		if (uri == null || !URLUtil.isFileUrl(uri)) {
			this.uri = null;
			return;
		}

		final File file = new File(Uri.parse(uri).getPath());
		FileUtils.deleteFile(file);
		this.uri = null;
	}
}
