/*
 * Shows one visit photo that can be zoomed, titled with the "name" argument. Once the view has
 * been laid out, it uses Glide to load a URI that UrlUtils.thumbnailUri builds from the "uri"
 * argument and the image view's measured width. If that load fails, Glide loads "uri" itself, and
 * "thumb_uri" is shown as a preview until the main image arrives. Every load callback, whether it
 * succeeds or fails, rebuilds the PhotoViewAttacher so the zoom handling matches the drawable now
 * on screen. The main-image callbacks also hide the progress bar. onDestroyView cancels the Glide
 * request and drops the attacher and binding.
 */
package com.zalrelin.messenger.ui.fragments.visit;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.fragments.BaseFragment;
import com.zalrelin.messenger.utils.UrlUtils;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import java.util.HashMap;
import java.util.Map;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

import app.binding.PhotoViewBinding;

import com.github.chrisbanes.photoview.PhotoViewAttacher;

public class VisitPhotoDetailFragment extends BaseFragment {

	/**
	 * Assigned in onViewCreated; it is the Glide target, the view the attacher wraps, and the view
	 * whose request is cleared in onDestroyView.
	 */
	private ImageView imageView;
	private PhotoViewBinding binding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_visit_photo_detail, container, false);
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// requestManager is only assigned inside the first global layout pass, so it is still null
		// if the view is destroyed before layout happened.
		if (requestManager != null) {
			requestManager.clear(imageView);
		}
		attacher = null;
		binding = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Toolbar toolbar = view.findViewById(R.id.toolbar);
		setToolbar(toolbar);
		setToolbarDisplayHomeAsUpEnabled(true);

		imageView = view.findViewById(R.id.image);

		final Bundle args = getArguments();
		// Assumes the fragment was given arguments; if getArguments() returns null, this line
		// throws NullPointerException.
		setToolbarTitle(args.getString("name"));

		final Uri uri = args.getParcelable("uri");
		final Uri thumbUri = args.getParcelable("thumb_uri");

		// Handles the preview load from thumbUri; it only resets zooming and logs failures, and
		// does not touch the progress bar.
		final RequestListener<Drawable> thumbnailListener = new RequestListener<Drawable>() {
			@Override
			public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
				setupImageAttacher();
				// Returning false lets Glide put the drawable into the ImageView itself.
				return false;
			}

			@Override
			public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
				setupImageAttacher();
				Map<String, Object> metaData = new HashMap<>();
				metaData.put("link", model.toString());
				Bugsnag.leaveBreadcrumb("Thumbnail load failed", metaData, BreadcrumbType.LOG);
				timber.log.Timber.d(e);
				return false;
			}
		};

		// Handles the main request and its error fallback; the binding check covers callbacks that
		// arrive after onDestroyView has set binding to null.
		final RequestListener<Drawable> imageListener = new RequestListener<Drawable>() {
			@Override
			public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
				setupImageAttacher();
				if (binding != null) {
					binding.progressBar.setVisibility(View.GONE);
				}
				return false;
			}

			@Override
			public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
				setupImageAttacher();
				if (binding != null) {
					binding.progressBar.setVisibility(View.GONE);
				}
				Map<String, Object> metaData = new HashMap<>();
				metaData.put("link", model.toString());
				Bugsnag.leaveBreadcrumb("Image load failed", metaData, BreadcrumbType.LOG);
				timber.log.Timber.d(e);
				return false;
			}
		};

		if (binding != null) {
			binding.progressBar.setVisibility(View.VISIBLE);
		}

		// The image is requested after layout, so that the image view's width is known.
		view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Remove the global layout listener so that this block is called only once.
				view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				// The width is read here rather than in onViewCreated because before layout
				// getWidth() returns 0.
				final int width = imageView.getWidth();

				requestManager = Glide.with(VisitPhotoDetailFragment.this);

				// Load order: the width-sized URI is the primary request, the raw uri is the error
				// fallback, and thumbUri is a preview shown until the primary finishes.
				requestManager
					.load(UrlUtils.thumbnailUri(uri, width, 0))
					.error(requestManager.load(uri))
					.thumbnail(requestManager.load(thumbUri)
						.listener(thumbnailListener))
					.listener(imageListener)
					.into(imageView);
			}
		});
	}

	/**
	 * Null until the first layout pass; onDestroyView checks it before clearing the target.
	 */
	private RequestManager requestManager;

	/**
	 * Replaced on every image callback, so a successful load with a preview creates two attachers
	 * in turn.
	 */
	private PhotoViewAttacher attacher;

	/**
	 * The old attacher is removed as a layout-change listener before the new one is built, so only
	 * the newest attacher reacts to layout changes of imageView.
	 */
	private void setupImageAttacher() {
		if (attacher != null) {
			imageView.removeOnLayoutChangeListener(attacher);
		}
		attacher = new PhotoViewAttacher(imageView);
	}
}
