/*
 * Hosts a questionnaire visit as a pager of screen fragments, with some screens shown as dialogs
 * instead. The visit comes from the fragment's saved state or from the network. It seeds a
 * VisitSession, which supplies screens, checks answers and picks the next screen. Child screens
 * call validateAndAdvance or addScreen to grow the pager. Back presses step back one page. When
 * scrolling stops, pages that were queued for removal and the page after the current one are
 * dropped. The session id and the visit survive recreation through the saved state, and the
 * session is destroyed only when the activity finishes.
 */
package com.zalrelin.messenger.ui.fragments.visit;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.google.protobuf.ByteString;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.responses.Visit;
import com.zalrelin.messenger.communication.network.responses.VisitPayload;
import com.zalrelin.messenger.errors.LegacyError;
import com.zalrelin.messenger.ui.BackHandlingActivity;
import com.zalrelin.messenger.ui.fragments.BaseDialogFragment;
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment;
import com.zalrelin.messenger.ui.fragments.NetworkFragment;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.KeyboardUtils;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.SavedStateStore;
import com.zalrelin.messenger.utils.Screen;
import com.zalrelin.messenger.utils.ScreenPagerAdapter;
import com.zalrelin.messenger.utils.ZoomPageTransformer;

import app.binding.VisitBinding;

import app.ui.DialogResultCallback;

import app.events.ActivityResult;
import app.events.EmptyEventMarker;
import app.events.StartActivityEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.questionnaire.FormSubmission;
import app.questionnaire.KeyValue;
import app.questionnaire.ScreenData;
import app.questionnaire.ValidationResult;

import app.events.ErrorEvent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.visit.screens.ChangeListener;
import app.visit.screens.Completable;
import app.visit.screens.EntryListProvider;
import app.visit.screens.ScreenRegistry;
import app.visit.screens.Tagged;
import app.visit.screens.VisitFragmentCreator;

import app.visit.session.VisitSession;
import app.visit.session.VisitSessionRegistry;

/**
 * Handles back presses for the activity, and receives positive and negative results from dialogs
 * shown through this fragment.
 */
public class VisitFragment extends NetworkFragment implements BackHandlingActivity.BackInterceptor, DialogResultCallback
{

    /**
     * Holds one VisitPageDescriptor per page, in pager order, and is created in onCreate before
     * any page is added.
     */
    private ScreenPagerAdapter<Fragment> pagerAdapter;
    /**
     * Null before onCreateView and again after onDestroyView, so code that runs outside that
     * window checks getView() first.
     */
    private VisitBinding binding;

    /**
     * Null until it is restored in onCreate or a fetch succeeds with a visit that is neither
     * triaged nor submitted.
     */
    private Visit visit;

    /**
     * Lives in VisitSessionRegistry under its own id, so a recreated fragment can find the same
     * session again from the id saved in the bundle.
     */
    private VisitSession visitManager;

    private String threadId;

    /**
     * True while the pager is in any non-idle scroll state; while set, navigation, back handling
     * and touches on the root view are blocked.
     */
    private boolean scrolling;

    /**
     * Indexes of pages to remove once the pager next goes idle, in ascending order, as
     * collectOtherPages builds them.
     */
    private ArrayList<Integer> pendingPages;
    private boolean updatingPages;

    /**
     * Sets up the first page only when a visit is present, so an early call before the fetch
     * completes does nothing.
     */
    private void initPages(@Nullable Bundle savedInstanceState)
    {
        if (visit == null)
        {
            return;
        }
        showContent();
        try
        {
            boolean hasSavedState = savedInstanceState != null;
            if(visitManager == null && hasSavedState)
            {
                // Reuses the session from before recreation, when the registry still holds it
                // under the saved id.
                visitManager = VisitSessionRegistry.get(savedInstanceState.getString("key_visit_manager_id"));
            }
            if (visitManager == null)
            {
                // A new session gets the visit's layout bytes, its submitted flag and id, gender
                // and age pairs, the Android platform, and the thread id.
                ByteString layout = ByteString.copyFrom(visit.layoutContainer.getBytes());
                List<KeyValue> list = new ArrayList<>();
                String gender = visit.entity.getGender().name().toLowerCase(Locale.US);
                // Age is the current calendar year minus the birth year, with month and day
                // ignored.
                String age_in_years = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - visit.entity.getDob().year);
                list.add(KeyValue.newBuilder().setKey("gender").setValue(gender).build());
                list.add(KeyValue.newBuilder().setKey("age_in_years").setValue(age_in_years).build());

                visitManager = VisitSessionRegistry.create(FormSubmission.newBuilder().setIsSubmitted(visit.submitted)
                        .setLayout(layout)
                        .setPatientVisitId(visit.getId())
                        .addAllPairs(list)
                        .setPlatform(FormSubmission.Platform.PLATFORM_ANDROID)
                        .build(), getThreadId());
            }

            // Asks the session for the screen that follows an empty id and adds it as a page, even
            // when the session was restored.
            VisitPageDescriptor discriptor = (VisitPageDescriptor) visitManager.getNextScreen("");
            Timber.d("adding descriptor " + discriptor);
            pagerAdapter.add(discriptor);
        }
        catch (Exception exception)
        {
            Timber.e(exception, ">>>");
            // Any failure while seeding leaves no usable pages, so a dialog that can't be
            // cancelled offers only OK, and OK finishes the activity.
            new MaterialDialog(requireContext(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR())
                    .cancelable(false)
                    .cancelOnTouchOutside(false)
                    .title(R.string.error, null)
                    .message(R.string.error_server, null, null)
                    .positiveButton(R.string.okay, null, new Function1<MaterialDialog, Unit>() {
                        @Override
                        public Unit invoke(MaterialDialog dialog) {
                            getActivity().finish();
                            return null;
                        }

                    })
                    .show();
        }
    }

    private ScreenPagerAdapter<Fragment> createPagerAdapter()
    {
        ArrayList<Screen> pagerAdapterEntries = new ArrayList<>();
        return new VisitPagerAdapter(getChildFragmentManager(), pagerAdapterEntries);
    }

    /**
     * Loads the visit by the "visit_id" argument. A failure, an error response or a triaged visit
     * each shows a dialog whose OK finishes the activity.
     */
    private void fetchVisit()
    {
        // Called from onCreate before any view exists, so showLoading returns at once there.
        showLoading();
        Callback<VisitPayload> callback = new Callback<VisitPayload>()
        {
            @Override
            public void onFailure(Call<VisitPayload> call, Throwable t)
            {
                // The owner and request code 100 make onDialogPositive finish the activity when
                // the error dialog is confirmed.
                Bundle extra = new Bundle();
                extra.putString(BaseDialogFragment.owner, VisitFragment.class.getName());
                extra.putInt(BaseDialogFragment.requestCode, 100);
                LegacyError.INSTANCE.showThrowableWithBundle(t, VisitFragment.this, extra);
            }

            @Override
            public void onResponse(Call<VisitPayload> call, Response<VisitPayload> response)
            {
                showContent();
                if (ResponseUtils.isResponseSuccessful(response))
                {
                    Visit visit = response.body().data.visit;
                    // The triaged check comes before the submitted check, so a visit flagged both
                    // ways shows the triaged message.
                    if (visit.triaged)
                    {
                        Bundle extra = new Bundle();
                        extra.putString(BaseDialogFragment.owner, VisitFragment.class.getName());
                        extra.putInt(BaseDialogFragment.requestCode, 100);

                        MessageDialogFragment
                                .createWithButtons(getString(R.string.triaged_visit_title),
                                        getString(R.string.triaged_visit_message),
                                        getString(R.string.okay), null, extra)
                                .show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
                    }
                    else if (visit.submitted)
                    {
                        new MaterialDialog(requireContext(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR())
                                .cancelable(false)
                                .cancelOnTouchOutside(false)
                                .title(R.string.visit_submitted_title, null)
                                .message(R.string.visit_submitted_subtitle, null, null)
                                .positiveButton(R.string.okay, null, new Function1<MaterialDialog, Unit>() {
                                    @Override
                                    public Unit invoke(MaterialDialog dialog) {
                                        getActivity().finish();
                                        return null;
                                    }

                                })
                                .show();

                    }
                    else
                    {
                        // Only an open visit is stored here, and initPages gets null so that a new
                        // session is always created from it.
                        VisitFragment.this.visit = visit;
                        initPages(null);
                    }
                }
                else
                {
                    showContent();
                    Bundle extra = new Bundle();
                    extra.putString(BaseDialogFragment.owner, VisitFragment.class.getName());
                    extra.putInt(BaseDialogFragment.requestCode, 100);
                    LegacyError.INSTANCE.showFragmentErrorWithBundle(VisitFragment.this, ResponseUtils.getError(response), extra);
                }
            }
        };

        String visitId = getArguments().getString("visit_id");
        Call<VisitPayload> call = Api.getService().visit(visitId);
        Timber.d("visit with id:" + visitId);
        trackRequest(call, callback);
    }


    private void addPage(VisitPageDescriptor descriptor) {
        insertPage(descriptor, true);
    }

    /**
     * Creators marked cacheable are shown as dialogs and never become pager pages. Any other
     * descriptor is appended and then selected.
     */
    private void insertPage(VisitPageDescriptor descriptor, final boolean smoothScroll) {
        if (descriptor.creator.isCacheable())
        {
            showDialogPage(descriptor);
        }
        else
        {
            pagerAdapter.add(descriptor);
            // Selecting the new last page is posted to the pager's message queue, so it runs after
            // this call has returned.
            binding.pager.post(new Runnable()
            {
                @Override
                public void run() {
                    binding.pager.setCurrentItem(pagerAdapter.getCount() - 1, smoothScroll);
                }
            });
        }
    }

    /**
     * The creator must return a DialogFragment here, because the cast fails for any other kind of
     * fragment.
     */
    private void showDialogPage(VisitPageDescriptor discriptor)
    {
        DialogFragment fragment = (DialogFragment)discriptor.createFragment();
        fragment.show(getChildFragmentManager(), discriptor.getTag());
    }

    /**
     * Only acts on dialogs tagged with this class as owner. That keeps results from other
     * fragments' dialogs from finishing this activity.
     */
    @Override
    public void onDialogPositive(DialogInterface dialog, int which, @Nullable Bundle extra) {
        if (extra == null) {
            return;
        }
        if (!TextUtils.equals(extra.getString(BaseDialogFragment.owner), VisitFragment.class.getName())) {
            return;
        }

        // Request code 100 is used by every dialog this fragment raises, and confirming any of
        // them ends the activity.
        switch (extra.getInt(BaseDialogFragment.requestCode)) {
            case 100:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onDialogNegative(DialogInterface dialog, int which, @Nullable Bundle extra) {

    }

    /**
     * Pairs a tag, which also serves as the page title, with the creator that builds the page's
     * fragment. It is Parcelable so that the pager adapter's list of screens can be saved.
     */
    public static class VisitPageDescriptor implements Screen, Parcelable
    {
        public String tag;
        public VisitFragmentCreator creator;

        public VisitPageDescriptor(String tag, VisitFragmentCreator creator)
        {
            this.tag = tag;
            this.creator = creator;
        }

        /**
         * Reads the fields in the same order writeToParcel writes them, creator first and then
         * tag, and the two orders must match.
         */
        private VisitPageDescriptor(Parcel in) {
            creator = in.readParcelable(VisitFragmentCreator.class.getClassLoader());
            tag = in.readString();
        }

        public static final Creator<VisitPageDescriptor> CREATOR = new Creator<VisitPageDescriptor>() {
            @Override
            public VisitPageDescriptor createFromParcel(Parcel in) {
                return new VisitPageDescriptor(in);
            }

            @Override
            public VisitPageDescriptor[] newArray(int size) {
                return new VisitPageDescriptor[size];
            }
        };

        @Override
        public String getTag() {
            return tag;
        }

        @Override
        public String getTitle() {
            return tag;
        }

        /**
         * Each call asks the creator for a new fragment, so callers get no shared instance.
         */
        public final Fragment createFragment()
        {
           return creator.createFragment();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(creator, 0);
            dest.writeString(tag);
        }

        @Override
        public String toString() {
            return "VisitPageDescriptor{" +
                    "tag='" + tag + '\'' +
                    ", creator=" + creator +
                    '}';
        }
    }

    /**
     * Builds each page from its descriptor, so every screen added to it must be a
     * VisitPageDescriptor.
     */
    private static class VisitPagerAdapter extends ScreenPagerAdapter<Fragment>
    {

        public VisitPagerAdapter(FragmentManager fm, ArrayList<Screen> screens) {
            super(fm, screens);
        }

        @Override
        protected Fragment createPage(Screen screen) {
            VisitPageDescriptor descriptor = (VisitPageDescriptor) screen;

            return descriptor.createFragment();
        }
    }

    private static boolean readShowSaveDraft(Fragment fragment) {
        // Needs arguments to be set on the fragment, and reads false when the key is missing.
        return fragment.getArguments().getBoolean("show_save_draft", false);
    }

    /**
     * Queues every page except the one showing currentFragment for removal. Nothing is removed
     * until the pager next reaches the idle state.
     */
    void collectOtherPages(Fragment currentFragment)
    {
        // Skips the call when a collection is already in progress.
        if(updatingPages)
        {
           return;
        }
        updatingPages = true;
        pendingPages = new ArrayList<>();

        // Fragments are compared by identity, so if currentFragment is not one of the pager's
        // fragments, every index is queued.
        for(int i=0;i<pagerAdapter.getCount();i++)
        {
            if(currentFragment != pagerAdapter.getFragment(i))
            {
                pendingPages.add(i);
            }
        }
        updatingPages = false;
    }

    /**
     * Checks in order: an ongoing scroll, then the current child fragment, then one page back.
     * Only on the first page is the press left to the activity.
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean consumesBackPress() {
        if (scrolling) {
            return true;
        }

        Fragment fragment = pagerAdapter.getCurrentFragment();
        // Gives the child the first chance to handle back before any page change.
        if (fragment instanceof BackHandlingActivity.BackInterceptor) {
            BackHandlingActivity.BackInterceptor fragment1 = (BackHandlingActivity.BackInterceptor) fragment;
            if (fragment1.consumesBackPress()) {
                return true;
            }
        }

        int currentIndex = binding.pager.getCurrentItem();
        // Returning false at index 0 lets the activity handle back as it normally would.
        if (currentIndex == 0) {
            return false;
        }
        binding.pager.setCurrentItem(currentIndex - 1, true);
        return true;
    }

    /**
     * Returns null on failure, after leaving a Bugsnag breadcrumb with the screen id and the visit
     * id when known, and posting an ErrorEvent. Callers must handle null.
     */
    public ScreenData getScreen(String screenId)
    {
        try
        {
            return visitManager.getScreen(screenId);
        }
        catch (Exception exception)
        {
            Map metaData = new HashMap<>();
            String visitId = getVisitId();
            if(visitId != null)
            {
                metaData.put("visitId", visitId);
            }
            metaData.put("screenId", screenId);
            Bugsnag.leaveBreadcrumb("visit info: couldn't get screen for id:" + screenId, metaData, BreadcrumbType.ERROR);
            Timber.e(exception, "visit info: couldn't get screen for id:" + screenId);
            EventBus.post(new ErrorEvent(exception));
        }
        return null;
    }

    /**
     * Throws when no visit has been loaded yet.
     */
    public Visit.SubmissionConfirmation getSubmissionConfirmation() {
        return getVisit().getSubmissionConfirmation();
    }

    public String getThreadId()
    {
        // Stays null until onCreate runs, and after that is the "thread_id" argument, or an empty
        // string when it is absent.
        return threadId == null ? null : threadId;
    }

    public Visit getVisit() {
        return visit;
    }

    public String getVisitId() {
        return visit == null ? null : visit.getId();
    }

    public VisitSession getVisitManager()
    {
        return visitManager;
    }

    public String getVisitManagerId()
    {
        return visitManager == null ? null : visitManager.getId();
    }

    @Nullable
    public String getVisitName() {
        return visit == null ? null : visit.name;
    }

    /**
     * Steps, in order: the fragment must be Tagged; if it is Completable it must be complete; its
     * answers are saved; the session validates the screen; then either the error is shown or the
     * next screen is added. Ignored while the pager is scrolling.
     */
    public void validateAndAdvance(Fragment fragment)
    {
        if(scrolling)
        {
            return;
        }

        if(!(fragment instanceof Tagged))
        {
            return;
        }

        Tagged tagged = (Tagged) fragment;
        String currentScreenId = tagged.getScreenId();

        if((fragment instanceof Completable) && !((Completable) fragment).isComplete())
        {
            Timber.w("validation failed");
            return;
        }

        // Answers are stored in the session before validation, so validateScreen sees the current
        // input.
        saveAnswers(fragment);

        try
        {
            ValidationResult result = visitManager.validateScreen(currentScreenId);
            if(result.getStatus() == ValidationResult.ValidateStatus.VALIDATE_REQUIREMENTS_STATUS_ERROR)
            {
                // A ChangeListener shows the validation result itself, so no dialog is raised for
                // it.
                if(fragment instanceof ChangeListener)
                {
                    ((ChangeListener)fragment).onChanged(result);
                    return;
                }
                // Fragments that can't take the result get a plain message dialog instead.
                MessageDialogFragment
                        .create(result.getMessage(), getString(R.string.okay), null)
                        .show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());

                Timber.w("Error couldn't be shown in:" + fragment);
            }
            else
            {
                // The session picks the next screen from the current screen id, and addPage
                // decides between a page and a dialog.
                VisitPageDescriptor discriptor = (VisitPageDescriptor) visitManager.getNextScreen(currentScreenId);
                try
                {
                    addPage(discriptor);
                }
                catch (Exception exception)
                {
                   // Logs the descriptor, the current screen id and the fragment to help trace a
                   // page that failed to build.
                   Timber.e(new Exception("crashed for VisitPageDescriptor:" + discriptor + " currentScreen:" + currentScreenId + " current fragment:" + tagged, exception), ">>>");
                   EventBus.post(new ErrorEvent(exception));
                }
            }
        }
        catch (Exception exception)
        {
            Timber.e(exception, ">>>");
            EventBus.post(new ErrorEvent(exception));
        }
    }

    /**
     * Adds a screen by id instead of asking the session for the next one. The screen's type picks
     * the descriptor through ScreenRegistry.
     */
    void addScreen(final String screenId, boolean smoothScroll)
    {
        if(scrolling)
        {
            return;
        }
        try
        {
            ScreenData.ScreenDataType screenType = visitManager.getScreen(screenId).getType();
            // The registry's factory must return a VisitPageDescriptor for the cast to hold; the
            // generic popup factory is one such case.
            VisitPageDescriptor descriptor = (VisitPageDescriptor) ScreenRegistry.create(screenType, screenId);
            Timber.d(">>> adding descriptor from screen:" + screenId + ">" + descriptor);
            insertPage(descriptor, smoothScroll);
        }
        catch (Exception exception)
        {
            Timber.e(exception, ">>>");
            EventBus.post(new ErrorEvent(exception));
            Timber.d("ViewPager AT:" + binding.pager.getCurrentItem() + ":" + (pagerAdapter.getCount() - 1));
        }
    }

    protected void showContent() {
        if (getView() == null) {
            return;
        }
        binding.progressBar.setVisibility(View.GONE);
        binding.pager.setVisibility(View.VISIBLE);
    }

    /**
     * Copies each entry's key and serialized value into the session. A failure on one entry is
     * logged and posted, and the remaining entries are still saved.
     */
    void saveAnswers(Fragment fragment)
    {
        if((fragment instanceof EntryListProvider))
        {
           List<EntryListProvider.Entry> list = ((EntryListProvider) fragment).getEntries();
           if(list != null && list.size() > 0)
           {
               for(EntryListProvider.Entry entry : list)
               {
                   Timber.i("visit info:setting answer:" + entry.key);
                   try
                   {
                       visitManager.setAnswerForQuestion(entry.key, entry.value.toByteArray());
                   }
                   catch (Exception exception)
                   {
                       Timber.e(exception, ">>");
                       EventBus.post(new ErrorEvent(exception));
                   }
               }
           }
        }
        // Runs even when the fragment gives no entries.
        visitManager.replacePendingIds();
    }

    protected void showLoading() {
        if (getView() == null) {
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.pager.setVisibility(View.INVISIBLE);
    }

    public boolean shouldShowSaveDraft() {
        return readShowSaveDraft(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result as an ActivityResult event for child screens that listen
        // for it.
        super.onActivityResult(requestCode, resultCode, data);
        EventBus.post(new ActivityResult(requestCode, resultCode, data));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter exists before any fetch or restore, so initPages can always add to it.
        pagerAdapter = createPagerAdapter();
        if (savedInstanceState != null && visit == null)
        {
            // The bundle flag says whether a visit was written to SavedStateStore. Without it, any
            // stored copy is deleted so an old visit is not read later.
            if (savedInstanceState.getBoolean("key_visit", false))
            {
                visit = SavedStateStore.read(getActivity(), "key_visit", Visit.class);
            }
            else
            {
                SavedStateStore.remove(getActivity(), "key_visit");
            }
        }

        // No visit after the restore step means it comes from the network instead.
        if (visit == null)
        {
            fetchVisit();
        }
        BaseBundle arguments = getArguments();
        // Without arguments the thread id falls back to an empty string.
        threadId = arguments != null ? arguments.getString("thread_id", "") : "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = VisitBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyEventMarker message)
    {

    }

    /**
     * A sticky event is removed before it is handled, so it starts the activity only once and is
     * not handed back on a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StartActivityEvent event)
    {
        EventBus.removeStickyEvent(event);
        startActivityForResult(event.intent, event.requestCode);
    }

    /**
     * Saves only the session id in the bundle. The visit itself goes to SavedStateStore, and the
     * boolean marks that it was written.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(visitManager != null)
        {
            outState.putString("key_visit_manager_id", visitManager.getId());
        }
        if (visit != null)
        {
            SavedStateStore.write(getActivity(), "key_visit", visit);
            outState.putBoolean("key_visit", true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered from onStart to onStop, so events are handled only while the fragment is
        // started.
        EventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.unregister(this);
        // When the activity is only being recreated, the session stays in the registry for the new
        // fragment; only a finishing activity destroys it and frees its id.
        if(getActivity().isFinishing())
        {
            if(visitManager != null)
            {
                visitManager.destroy();
                VisitSessionRegistry.remove(visitManager.getId());
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyWindowInsetsToContent(view);
        // Runs before the adapter is attached, so a first page added here is already in the
        // adapter when the pager binds to it.
        initPages(savedInstanceState);

        // Returning true while scrolling means touches that reach the root view are consumed until
        // the pager settles.
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return scrolling;
            }
        });

        binding.pager.setAdapter(pagerAdapter);

        binding.pager.setPageTransformer(true, new ZoomPageTransformer());
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(final int position)
            {
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
                // Page removal waits for the idle state, so pages are never removed while the
                // pager is still moving between them.
                if(state == ViewPager.SCROLL_STATE_IDLE)
                {
                    // Hides the keyboard before the user reaches the next page.
                    KeyboardUtils.hideKeyboard(getView());

                    // Remove the pages queued for removal, shifting each index by those already removed
                    if(pendingPages != null && pendingPages.size() > 0)
                    {
                        // With pending indexes 0, 1 and 3, the removals happen at indexes 0, 0 and
                        // 1, because each earlier removal shifts the later pages down by one.
                        int count = 0;
                        for(int pageIndex : pendingPages)
                        {
                            pagerAdapter.remove(pageIndex - count);
                            count ++;
                        }
                    }
                    pendingPages = null;

                    // Drop the page right after the current one
                    int currentIndex = binding.pager.getCurrentItem();
                    // With 3 pages and the current index 1, page 2 is removed, but with the
                    // current index 2 nothing is removed. Only one page after the current one is
                    // dropped each time.
                    if(currentIndex < pagerAdapter.getCount() - 1)
                    {
                        pagerAdapter.remove(currentIndex + 1);
                    }
                    scrolling = false;
                }
                else
                {
                    // Dragging and settling both count as scrolling.
                    scrolling = true;
                }
            }
        });
    }
}
