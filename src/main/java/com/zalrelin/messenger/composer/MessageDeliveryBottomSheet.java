/*
 * Shows a bottom sheet where the user picks the endpoints that a composed message is delivered to.
 * The sheet works against a ComposerViewModel2 that is looked up with the thread id argument.
 * createView observes the view model's MessageDeliveryState, keeps the latest copy in state, and
 * rebuilds a checkbox row for each endpoint. Checking a row adds that endpoint only when contacts
 * of the matching type are already loaded; otherwise the sheet requests that type and unchecks the
 * row. The outbound row opens a number picker, and its result comes back as an ActivityResultEvent
 * on the event bus. Slide callbacks animate the header and switch the status bar color, and the
 * subscribed and resubscribe fields pair the event bus registration with onStop and onStart.
 */
package com.zalrelin.messenger.composer;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.core.events.ActivityResultEvent;
import com.zalrelin.messenger.communication.network.responses.ChannelType;
import com.zalrelin.messenger.communication.network.responses.ContactType;
import com.zalrelin.messenger.communication.network.responses.Endpoint;
import com.zalrelin.messenger.databinding.BottomSheetBinding;
import com.zalrelin.messenger.databinding.EndpointRowBinding;
import com.zalrelin.messenger.ui.fragments.BaseBottomSheet;
import com.zalrelin.messenger.ui.fragments.OutboundNumberSelectionFragment;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.Event;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.ListBinder;
import app.viewutil.ViewUtils;
import com.zalrelin.messenger.utils.DimensionUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageDeliveryBottomSheet extends BaseBottomSheet {

    private BottomSheetBinding binding;
    /**
     * Holds the last non-null state from the observer and is null until the first one arrives;
     * refreshSelectedEndpoint, isEndpointSelected, getPrimaryEndpoint and the outbound row click
     * all read it.
     */
    private MessageDeliveryState state;
    private ComposerViewModel2 viewModel;
    private CoordinatorLayout coordinatorLayout;
    private int expandedStatusBarColor;
    /**
     * Holds a color resource id, not a resolved color, and starts at 0. It is compared against the
     * next id so that setStatusBarBackgroundColor is not called again on every slide frame.
     */
    private int currentStatusBarColor;
    private boolean subscribed;
    /**
     * Set in onStop to whether the sheet was registered, so that onStart registers again only in
     * that case.
     */
    private boolean resubscribe;

    /**
     * Maps the channel to a contact type: SMS and VOICE map to PHONE, EMAIL to EMAIL, FAX to FAX,
     * and any other channel to APP. For example, a FAX endpoint with no FAX key in
     * getContactsByType emits a request for FAX and returns false.
     */
    private boolean isContactTypeAvailable(final Endpoint endpoint) {
        ContactType type;

        switch(endpoint.channel) {
            case SMS:
            case VOICE:
                type = ContactType.PHONE;
                break;
            case EMAIL:
                type = ContactType.EMAIL;
                break;
            case FAX:
                type = ContactType.FAX;
                break;
            default:
                type = ContactType.APP;
                break;
        }

        boolean contains = viewModel.getContactsByType().containsKey(type);

        if(!contains) {
            viewModel.getContactTypeRequest().n(new Event<>(new ComposerViewModel2.ContactTypeRequest(true, type)));
        }

        return contains;
    }

    private void refreshSelectedEndpoint() {
        // With fewer than two outbound endpoints there is nothing to choose between, so the title
        // and subtitle are left as they are.
        if(CollectionUtils.size(state.getOutboundEndpoints()) < 2) {
            return;
        }

        // Both are cleared first so that an endpoint without a label, or an empty selection,
        // leaves no stale text behind.
        binding.setOutboundTitle("");
        binding.setOutboundSubtitle("");

        Endpoint selectedEndpoint = getPrimaryEndpoint();
        if(selectedEndpoint != null) {
            // Without a label, the display value becomes the title and the subtitle stays empty.
            // With a label, the label is the title and the display value is the subtitle.
            if(TextUtils.isEmpty(selectedEndpoint.label)) {
                String number = selectedEndpoint.displayValue;
                binding.setOutboundTitle(number);
            } else {
                binding.setOutboundTitle(selectedEndpoint.label);
                binding.setOutboundSubtitle(selectedEndpoint.displayValue);
            }
        }
    }

    private String getSubtitleFor(final ChannelType channelType) {
        // Email gets its own subtitle, and SMS, VOICE and FAX share the number subtitle. Any other
        // channel gets an empty string.
        switch(channelType) {
            case EMAIL:
                return getString(R.string.message_delivery_email_subtitle);
            case SMS:
            case VOICE:
            case FAX:
                return getString(R.string.message_delivery_number_subtitle);
            default:
                return "";
        }
    }

    private View createEndpointRow(final ViewGroup parent, final LayoutInflater inflater, final Endpoint endpoint) {
        // The row is inflated detached from parent; its root is returned to the caller, which
        // places it.
        final EndpointRowBinding row = EndpointRowBinding.inflate(inflater, parent, false);
        row.setDisplayValue(endpoint.displayValue);
        row.setLabel(endpoint.label);
        // The initial checked state comes from the current state, so state must already be set
        // before rows are built.
        row.checkbox.setChecked(isEndpointSelected(endpoint));
        row.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if(isContactTypeAvailable(endpoint)) {
                        viewModel.addEndpoint(endpoint);
                    } else {
                        // This runs the listener again with isChecked false, which passes the same
                        // endpoint to removeEndpoint.
                        row.checkbox.setChecked(false);
                    }
                } else {
                    viewModel.removeEndpoint(endpoint);
                }
            }
        });
        return row.getRoot();
    }

    /**
     * return the endpoint that is shown in the outbound selection row - currently this is
     * always the first endpoint.
     */
    private Endpoint getPrimaryEndpoint() {
        List<Endpoint> endpoints = state.getSelectedOutboundEndpoints();
        if(CollectionUtils.isNotEmpty(endpoints)) {
            return endpoints.get(0);
        } else {
            return null;
        }
    }

    private void hideIfEmpty(final ViewGroup v) {
        // Only hides the container. When it has children, its visibility is left as it is.
        if(v.getChildCount() == 0) {
            DimensionUtils.setVisibilityIfChanged(v, View.GONE);
        }
    }

    /**
     * Stores the view and color resource that setupDialog and its slide callback use; while
     * coordinatorLayout is null, both skip all status bar work.
     */
    protected void setStatusBarTarget(CoordinatorLayout coordinatorLayout, int expandedStatusBarColor) {
        this.coordinatorLayout = coordinatorLayout;
        this.expandedStatusBarColor = expandedStatusBarColor;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        if(coordinatorLayout == null) {
            return;
        }

        final Window window = dialog.getWindow();
        // On API 21 and higher this flag lets the window draw the status bar background, which the
        // coordinator's status bar color needs.
        if(window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float slideOffset) {
                if (coordinatorLayout == null) {
                    return;
                }

                // Only a full expansion (offset 1) uses the expanded color; any smaller offset
                // uses transparent. For example, sliding through 0.4, 0.99 and then 1 sets
                // transparent once at 0.4, because the field starts at 0, and sets the expanded
                // color at 1.
                if (slideOffset >= 1) {
                    if (currentStatusBarColor != expandedStatusBarColor) {
                        coordinatorLayout.setStatusBarBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), expandedStatusBarColor));
                        currentStatusBarColor = expandedStatusBarColor;
                    }
                } else {
                    if(currentStatusBarColor != android.R.color.transparent) {
                        coordinatorLayout.setStatusBarBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), android.R.color.transparent));
                        currentStatusBarColor = android.R.color.transparent;
                    }
                }
            }

            @Override
            public void onStateChanged(View view, int newState) {

            }
        });
    }

    @Override
    protected View createView() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = BottomSheetBinding.inflate(inflater);

        // Registers the coordinator and the dark primary color as the status bar target.
        setStatusBarTarget(binding.coordinator, R.color.colorPrimaryDark);

        // Without a view model, N0 is called, and the bare root is returned with no observer,
        // listeners, callbacks or event bus registration.
        if(viewModel == null) {
            N0();
            return binding.getRoot();
        }

        viewModel.getMessageDeliveryState().observe(this, new Observer<MessageDeliveryState>() {
            @Override
            public void onChanged(@Nullable MessageDeliveryState state) {
                if(state == null) {
                    return;
                }

                // Stored before anything else, because refreshSelectedEndpoint and the row code
                // read the field rather than the parameter.
                MessageDeliveryBottomSheet.this.state = state;

                binding.subtitle.setText(getSubtitleFor(state.getChannelType()));

                refreshSelectedEndpoint();

                List<Endpoint> endpoints = state.getEndpoints();
                // A null endpoint list leaves the existing rows and the container's visibility
                // untouched.
                if(endpoints == null) {
                    return;
                }

                // Passes the endpoint id as the key, createEndpointRow as the row factory, and an
                // updater that brings an existing row's checkbox in line with the current
                // selection.
                ListBinder.bind(
                        binding.endpointContainer,
                        endpoints,
                        new Function1<Endpoint, String>() {
                            @Override
                            public String invoke(Endpoint endpoint) {
                                return endpoint.id;
                            }
                        },
                        new Function1<Endpoint, View>() {
                            @Override
                            public View invoke(Endpoint endpoint) {
                                return createEndpointRow(binding.endpointContainer, inflater, endpoint);
                            }
                        },
                        new Function2<Endpoint, View, Unit>() {
                            @Override
                            public Unit invoke(Endpoint endpoint, View view) {
                                EndpointRowBinding endpointRowBinding = (EndpointRowBinding) androidx.databinding.f_2.a(view);
                                boolean isEndpointSelected = isEndpointSelected(endpoint);

                                // A null binding leaves the row unchanged. Comparing first means
                                // only checkboxes whose state differs are touched.
                                if(endpointRowBinding != null && isEndpointSelected != endpointRowBinding.checkbox.isChecked()) {
                                    endpointRowBinding.checkbox.setChecked(isEndpointSelected);
                                }

                                return Unit.INSTANCE;
                            }
                        }
                );

                hideIfEmpty(binding.endpointContainer);
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                M0();
            }
        });

        final BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
            private float buttonWidth;
            // Starts at -1, which no clamped offset can equal, so the first applyOffset call
            // always applies.
            private float lastOffset = -1;

            private float smallOffset = DimensionUtils.dpToPx(4);
            private float mediumOffset = DimensionUtils.dpToPx(14);
            private float largeOffset = DimensionUtils.dpToPx(20);

            private ArgbEvaluator colorEvaluator = new ArgbEvaluator();
            private AccelerateInterpolator interpolator = new AccelerateInterpolator();

            private int primaryColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.c_00B2D8);
            private int textColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.c_515153);
            private int whiteColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.white);

            private void applyOffset(float slideOffset) {
                // Negative offsets are clamped to 0, then AccelerateInterpolator squares the
                // value; for example, 0.5 becomes 0.25, so the header changes slowly at first and
                // quickly near full expansion.
                float offset = interpolator.getInterpolation(Math.max(slideOffset, 0));
                offset = Math.max(offset, 0);

                // A repeated offset is skipped, so colors and offsets are recomputed only when the
                // value changes.
                if(lastOffset == offset) {
                    return;
                }

                lastOffset = offset;

                // At offset 0 the header is white and the title uses the text color. At offset 1
                // the header uses the primary color and the title is white.
                binding.header.setBackgroundColor((int) colorEvaluator.evaluate(offset, whiteColor, primaryColor));
                binding.title.setTextColor((int) colorEvaluator.evaluate(offset, textColor, whiteColor));

                // The button width is 0 until layout, so it is read again on each call until it is
                // nonzero.
                if (buttonWidth == 0) {
                    buttonWidth = binding.closeButton.getWidth();
                }

                // At offset 0 these values are -buttonWidth, 0 and -mediumOffset. At offset 1 they
                // are 0, -largeOffset and 0, so the values move linearly between those ends.
                e.h.n.s.B0(binding.headerContent, (int) (buttonWidth * offset - buttonWidth));
                e.h.n.s.B0(binding.title, (int) -(largeOffset * offset));
                e.h.n.s.C0(binding.contentContainer, (int) (mediumOffset * offset) - mediumOffset);

                ViewUtils.applyElevation(offset, smallOffset, binding.header, binding.shadow);
            }

            @Override
            public void onSlide(View view, float slideOffset) {
                applyOffset(slideOffset);
            }

            @Override
            public void onStateChanged(View view, int newState) {
                // The header color is set directly because applyOffset returns early when the
                // offset equals lastOffset, and the settled state must still show the right color.
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        binding.header.setBackgroundColor(primaryColor);
                        applyOffset(1);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        binding.header.setBackgroundColor(whiteColor);
                        applyOffset(0);
                        break;
                    default:
                        break;
                }
            }
        };

        addBottomSheetCallback(callback);

        // The call is posted rather than made directly, so the collapsed look is applied on a
        // later main-thread pass, when the close button may already have a width. The view
        // argument is unused, so null is passed.
        binding.header.post(new Runnable() {
            @Override
            public void run() {
                callback.onSlide(null, 0);
            }
        });

        binding.outboundRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads state and the primary endpoint at click time. The request code 101 is the
                // one that onAttachResult matches.
                OutboundNumberSelectionFragment.show(getChildFragmentManager(), 101, state.getOutboundEndpoints(), getPrimaryEndpoint(), state.getChannelType());
            }
        });

        // Registration happens on every createView, is undone in onStop and redone in onStart.
        EventBus.register(this);
        // Recorded so that onStop can tell onStart whether to register again.
        subscribed = true;

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A missing arguments bundle throws here and is caught together with any failure of
            // the lookup: the error is logged and N0 is called, which leaves viewModel null for
            // createView. Sheets with the same thread id ask for the same key from keyFor.
            String threadID = getArguments().getString("thread_id");
            viewModel = androidx.lifecycle.j0.c(getActivity()).b(ComposerViewModel2.Companion.keyFor(threadID), ComposerViewModel2.class);
        } catch (Exception e) {
            timber.log.Timber.d(e);
            N0();
        }
    }

    private boolean isEndpointSelected(final Endpoint endpoint) {
        // A null selection counts as nothing selected. Otherwise, contains uses Endpoint's equals.
        List<Endpoint> selectedEndpoints = state.getSelectedEndpoints();
        if(selectedEndpoints == null) {
            return false;
        }

        return selectedEndpoints.contains(endpoint);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttachResult(ActivityResultEvent attachEvent) {
        // The sticky event is removed first, so it is handled once even when the result is not OK
        // or the request code does not match.
        EventBus.removeStickyEvent(attachEvent);

        if (attachEvent.resultCode != Activity.RESULT_OK) {
            return;
        }

        switch(attachEvent.requestCode) {
            case 101:
                final Endpoint endpoint = attachEvent.data.getParcelableExtra("endpoint");
                if(endpoint != null) {
                    // refreshSelectedEndpoint runs before selectOutboundEndpoint, so it reads
                    // state as it stands before the new endpoint is selected.
                    refreshSelectedEndpoint();
                    viewModel.selectOutboundEndpoint(endpoint);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, with viewModel, state and the subscription flags, across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers again only when the sheet was registered at the last onStop and is not
        // registered now. After createView, resubscribe is still false, so createView's own
        // registration stands.
        if(resubscribe && !subscribed) {
            EventBus.register(this);
            subscribed = true;
        }
        resubscribe = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.unregister(this);
        // Records whether the sheet was registered before the flag is cleared, so the next onStart
        // knows whether to register again.
        resubscribe = subscribed;
        subscribed = false;
    }
}
