/*
 * Shows one questionnaire screen of a visit. onViewCreated decodes a QuestionScreen proto from the
 * parent VisitFragment's data for this screen id. parseQuestions turns each entry into a
 * VisitQuestionModel, and addQuestionViews inflates those models into a single column separated by
 * dividers. The Next button hands the fragment to the parent's validateAndAdvance. isComplete and
 * getEntries report validation state and answer protos from the same questions list, so they rely
 * on onViewCreated having parsed the screen. createFactory and QuestionScreenKey describe the page
 * as a Parcelable key that rebuilds the fragment from its screen id.
 */
package com.zalrelin.messenger.ui.fragments.visit;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.google.protobuf.MessageLite;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.BackHandlingActivity;
import com.zalrelin.messenger.utils.DialogUtils;
import com.zalrelin.messenger.utils.InfoDialogHelper;
import com.zalrelin.messenger.utils.Screen;

import app.visit.screens.EntryListProvider;
import app.visit.screens.QuestionModelRegistry;
import app.visit.screens.ScreenCreator;
import app.visit.screens.VisitFragmentCreator;
import app.visit.screens.VisitQuestionModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.questionnaire.QuestionData;
import app.questionnaire.QuestionScreen;

import app.binding.FrameBinding;

/**
 * A fragment which shows a single screen in the VisitQuestions
 */
public class VisitQuestionScreenFragment extends VisitBaseFragment implements BackHandlingActivity.BackInterceptor {

	/**
	 * Null until onViewCreated parses the screen data, and left unset if that parsing throws.
	 */
	public QuestionScreen screen;
	/**
	 * Rebuilt from screen on every onViewCreated; it may hold fewer items than the proto, because
	 * questions that fail to parse are skipped.
	 */
	public List<VisitQuestionModel> questions;
	private FrameBinding binding;


	/**
	 * The page id is the decimal form of screenId.hashCode(); for example, screen id "a" gets page
	 * id "97".
	 */
	public static ScreenCreator createFactory() {
		return new ScreenCreator() {
			@Override
			public Screen create(String screenId) {
				return new VisitFragment.VisitPageDescriptor(
					String.valueOf(screenId.hashCode()), new QuestionScreenKey(screenId));
			}
		};
	}

	/**
	 * A Parcelable key holding only the screen id. Android uses CREATOR to rebuild it, and
	 * createFragment turns it back into a fragment.
	 */
	private static class QuestionScreenKey extends VisitFragmentCreator {

		public QuestionScreenKey(String screenId) {
			super(screenId);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
		}

		private QuestionScreenKey(Parcel in) {
			super(in);
		}

		public static final Parcelable.Creator<QuestionScreenKey> CREATOR = new Parcelable.Creator<QuestionScreenKey>() {
			@Override
			public QuestionScreenKey createFromParcel(Parcel in) {
				return new QuestionScreenKey(in);
			}

			@Override
			public QuestionScreenKey[] newArray(int size) {
				return new QuestionScreenKey[size];
			}
		};

		@Override
		public VisitBaseFragment createFragment() {
			// id is inherited from VisitFragmentCreator and holds the screen id passed to the
			// constructor.
			return newInstance(id);
		}
	}

	/**
	 * Any exception from the registry or setTitle is logged with a breadcrumb and that question is
	 * dropped, so one bad entry does not block the rest of the screen.
	 */
	private void parseQuestions() {
		questions = new ArrayList<>(screen.getQuestionsList().size());
		for (QuestionData questionData : screen.getQuestionsList()) {
			try {
				VisitQuestionModel question = QuestionModelRegistry.create(questionData.getType(), questionData.getData());
				question.setTitle(getParentStatusText());
				questions.add(question);
			} catch (Exception e) {
				HashMap<String, Object> metaData = new HashMap<>();
				metaData.put("visitId", getParentStatusText());
				Bugsnag.leaveBreadcrumb("Failed to parse question", metaData, BreadcrumbType.ERROR);
				timber.log.Timber.e(e, "Failed to parse question");
			}
		}

		// Set visit info in case of single question
		if (questions.size() == 1) {
			setVisitInfo(questions.get(0).getDataModel());
		}
	}

	public static VisitQuestionScreenFragment newInstance(String screenId) {
		VisitQuestionScreenFragment f = new VisitQuestionScreenFragment();
		f.setArguments(InfoDialogHelper
			.createScreenBundle(screenId));
		return f;
	}

	@Override
	public boolean consumesBackPress() {
		// Answers are saved on back, and returning false leaves the back press to be handled
		// normally.
		getVisitFragment().saveAnswers(this);
		return false;
	}

	@Override
	public List<EntryListProvider.Entry> getEntries() {
		// Models whose toProto() returns null add no entry, so the result can be shorter than
		// questions.
		List<EntryListProvider.Entry> entries = new ArrayList<>();
		for (VisitQuestionModel q : questions) {
			MessageLite answer = q.toProto();
			if (answer != null) {
				entries.add(new EntryListProvider.Entry(q.getQuestionType(), answer));
			}
		}
		return entries;
	}

	private void addQuestionViews() {
		// Returns without work if the view has already been destroyed.
		if (binding == null) {
			return;
		}

		final int count = questions.size();
		final FragmentActivity activity = getActivity();
		final LayoutInflater inflater = LayoutInflater.from(activity);
		final LinearLayout rootLayout = binding.rootLayout;
		rootLayout.setVisibility(View.VISIBLE);
		boolean addedView = false;

		// A divider is added only before views that follow one already added, so null views leave
		// no gaps; for example, [A, null, B] gives A, divider, B.
		for (int i = 0; i < count; i++) {
			VisitQuestionModel question = questions.get(i);

			// prefer using the view data binding
			View view;
			final ViewDataBinding questionBinding = question.getViewDataBinding(activity, inflater, rootLayout);
			// A null binding means the model does not provide data binding, so createView is used
			// instead.
			if (questionBinding == null) {
				// if the data binding hasn't been hooked up, fall back to conventional view inflation
				timber.log.Timber.d("update " + question.getClass().getSimpleName()
					+ " to implement getViewDataBinding() instead of getView()");
				view = question.createView(activity, inflater, rootLayout);
			}
			else {
				view = questionBinding.getRoot();
			}

			if (view != null) {
				// if not first, add separator
				if (addedView) {
					View separator = inflater.inflate(R.layout.visit_questions_divider, rootLayout, false);
					rootLayout.addView(separator);
				}
				rootLayout.addView(view);
				addedView = true;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FrameBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Each model is told its view is gone. The models themselves are discarded when
		// parseQuestions runs again on the next onViewCreated.
		binding = null;
		if (questions != null) {
			for (VisitQuestionModel q : questions) {
				q.onDestroyView();
			}
		}
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);

		try {
			// If reading or parsing the screen throws, the error is logged, an error dialog is
			// shown, and the method returns before the toolbar, button or question views are set
			// up.
			screen = QuestionScreen.parseFrom(getVisitFragment().getScreen(getScreenId()).getData());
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

		// Must run before addQuestionViews, because the views are created from the parsed models.
		parseQuestions();

		setToolbar((Toolbar) binding.footerView.getRoot());
		setToolbarDisplayHomeAsUpEnabled(true);
		setToolbarTitle(screen.getScreenInfo().getTitle());

		binding.contentView.setText(getString(R.string.next));
		binding.contentView.titleView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Validation and advancing happen in the parent VisitFragment, which receives this
				// fragment.
				getVisitFragment().validateAndAdvance(VisitQuestionScreenFragment.this);
			}
		});
		binding.setViewModel(screen);
		addQuestionViews();
	}

	@Override
	public boolean isComplete() {
		// Stops at the first incomplete question; an empty list counts as complete.
		for (VisitQuestionModel question : questions) {
			if (!question.isComplete()) {
				timber.log.Timber.d("validation failed for :" + question);
				return false;
			}
		}
		return true;
	}
}
