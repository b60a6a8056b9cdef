/*
 * Shows a triage page of a visit and submits the triage. onViewCreated decodes a ScreenPage proto
 * from the parent VisitFragment's data for this screen id and binds it to the layout. An optional
 * button is wired to the page's tap link. The main button calls submitTriageVisit, which sends the
 * visit id and the parent's submission key to the triage API. On success it finishes the activity;
 * otherwise it shows the error on this fragment. createFactory and TriageScreenKey follow the same
 * Parcelable key pattern as the question screens.
 */
package com.zalrelin.messenger.ui.fragments.visit;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.TriageVisitInput;
import com.zalrelin.messenger.communication.network.responses.Node;
import com.zalrelin.messenger.communication.network.responses.TriageVisitPayload;
import com.zalrelin.messenger.errors.LegacyError;
import com.zalrelin.messenger.ui.BackHandlingActivity;
import com.zalrelin.messenger.utils.DialogUtils;
import com.zalrelin.messenger.utils.InfoDialogHelper;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.Screen;
import com.zalrelin.messenger.utils.UriActionHandler;

import app.visit.screens.ScreenCreator;
import app.visit.screens.VisitFragmentCreator;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.questionnaire.ScreenPage;

import app.binding.VisitTriageScreenBinding;

public class VisitTriageScreenFragment extends VisitBaseFragment implements BackHandlingActivity.BackInterceptor {

	/**
	 * Set only when parsing in onViewCreated succeeds.
	 */
	private ScreenPage screen;
	private VisitTriageScreenBinding binding;

	/**
	 * Parcelable key that holds the screen id; createFragment rebuilds this fragment from it.
	 */
	private static class TriageScreenKey extends VisitFragmentCreator {
		public TriageScreenKey(String screenId) {
			super(screenId);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
		}

		private TriageScreenKey(Parcel in) {
			super(in);
		}

		public static final Parcelable.Creator<TriageScreenKey> CREATOR = new Parcelable.Creator<TriageScreenKey>() {
			@Override
			public TriageScreenKey createFromParcel(Parcel in) {
				return new TriageScreenKey(in);
			}

			@Override
			public TriageScreenKey[] newArray(int size) {
				return new TriageScreenKey[size];
			}
		};

		@Override
		public VisitBaseFragment createFragment() {
			return newInstance(id);
		}

	}

	/**
	 * The page id is String.valueOf(screenId.hashCode()), the same scheme the question screens
	 * use.
	 */
	public static ScreenCreator createFactory() {
		return new ScreenCreator() {
			@Override
			public Screen create(String screenId) {
				return new VisitFragment.VisitPageDescriptor(
					String.valueOf(screenId.hashCode()), new TriageScreenKey(screenId));
			}
		};
	}

	public static VisitBaseFragment newInstance(String screenId) {
		VisitTriageScreenFragment f = new VisitTriageScreenFragment();
		f.setArguments(InfoDialogHelper
			.createScreenBundle(screenId));
		return f;
	}

	/***
	 * Submits the triage of the visit and closes the activity on success
	 */
	private void submitTriageVisit() {

		// Called before the request is built, and advanceParentVisit is called in both callbacks,
		// so every outcome is followed by that parent call.
		refreshParentVisit();

		// Expects the parent to hold a visit; its id and the parent's submission key make up the
		// request body.
		Node visit = getVisitFragment().getVisit();
		Call<TriageVisitPayload> call = Api.getService().triageVisit(new TriageVisitInput(visit.id, getParentSubmissionKey()));
		// The call is handed to trackRequest together with the callback rather than being enqueued
		// here.
		trackRequest(call, new Callback<TriageVisitPayload>() {
			@Override
			public void onResponse(Call<TriageVisitPayload> call, Response<TriageVisitPayload> response) {
				advanceParentVisit();
				// Success closes the whole activity; any other response shows the message that
				// ResponseUtils takes from it.
				if (ResponseUtils.isResponseSuccessful(response)) {
					getActivity().finish();
				} else {
					LegacyError.INSTANCE.showFragmentError(VisitTriageScreenFragment.this, ResponseUtils.errorMessageOf(response));
				}
			}

			@Override
			public void onFailure(Call<TriageVisitPayload> call, Throwable t) {
				// Network and conversion failures end up here and are shown through LegacyError.
				advanceParentVisit();
				LegacyError.INSTANCE.showThrowable(t, VisitTriageScreenFragment.this);
			}
		});
	}

	@Override
	public boolean consumesBackPress() {
		// Always reports the back press as consumed, unlike the question screen, which saves
		// answers and lets the back press through.
		return true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The binding is kept for onViewCreated, which sets the toolbar, view model and click
		// listeners through it.
		binding = VisitTriageScreenBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);

		try {
			// On a parse error the dialog is shown and none of the toolbar or button setup below
			// runs.
			screen = ScreenPage.parseFrom(getVisitFragment().getScreen(getScreenId()).getData());
		} catch (Exception e) {
			Map<String, Object> metaData = new HashMap<>();
			metaData.put("visitId", getParentStatusText());
			metaData.put("screenId", getScreenId());
			metaData.put("screenName", getScreenName());
			Bugsnag.leaveBreadcrumb("Parsing failed", metaData, BreadcrumbType.ERROR);
			timber.log.Timber.e(e, "Parsing failed");
			DialogUtils.showErrorDialog(this, e, true);
			return;
		}

		// The toolbar is the root of the included layout. Up navigation is turned off, which fits
		// back presses being consumed here.
		setToolbar((Toolbar) binding.includedBinding.getRoot());
		setToolbarTitle(screen.getScreenInfo().getTitle());
		setToolbarDisplayHomeAsUpEnabled(false);

		// data binding
		binding.setViewModel(screen);

		// if there is an external action for the optional button, we'll process it
		if (screen.getBody().getButton() != null) {
			binding.setOnClick(UriActionHandler.createClickListener(screen.getBody().getButton().getTapLink()));
		}

		// Visit is submitted upon clicking this button
		binding.button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each tap starts a new submission.
				submitTriageVisit();
			}
		});
	}
}
