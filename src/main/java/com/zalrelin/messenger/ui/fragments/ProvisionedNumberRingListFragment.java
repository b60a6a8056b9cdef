/*
 * Shows a ring list for a phone contact by placing a RalriRoListCompose fragment in the layout's
 * list slot. The list id comes from the "ring_list_id" argument. When nested in VeltaVoFragment,
 * the parent's value replaces it. When the result is empty, the organization's provisioned phone
 * contact supplies the id. The save button is shown only when nested, and it then opens phone
 * configuration for the parent's contact. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.zalrelin.messenger.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewKt;
import androidx.fragment.app.Fragment;

import app.binding.RalriRoBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.responses.ContactInfo;
import com.zalrelin.messenger.communication.network.responses.ContactType;
import com.zalrelin.messenger.communication.network.responses.RalriRoList;
import com.zalrelin.messenger.domain.apollo.type.EntityType;
import com.zalrelin.messenger.ralriRo.RalriRoListCompose;
import com.zalrelin.messenger.veltaVo.VeltaVoFragment;
import com.zalrelin.messenger.utils.ContactUtils;
import com.zalrelin.messenger.utils.DimensionUtils;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.KeyboardUtils;

import kotlin.Unit;

import java.util.ArrayList;
import com.zalrelin.messenger.utils.NavigationIntents;

/**
 * Shows the numbers-to-ring list for a phone contact, either standalone or as a step inside
 * VeltaVoFragment, which changes where the list id comes from and what the save button does.
 */
public class ProvisionedNumberRingListFragment extends PagerAnimFragment {

    /**
     * Null before onCreateView and after onDestroyView, which is why updateListVisibility and
     * setUserVisibleHint check it first.
     */
    private RalriRoBinding binding;

    private void applyWindowInsets(RalriRoBinding binding) {
        final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.saveButton.getLayoutParams();
        // Layout margins are captured once, outside the listener, so each inset pass adds to the
        // layout values and not to the last pass's result. For example, a 16px bottom margin with
        // a 48px keyboard gives 64px; after the keyboard closes with a 24px bar it gives 40px, not
        // 88px.
        final int leftMargin = lp.leftMargin;
        final int rightMargin = lp.rightMargin;
        final int bottomMargin = lp.bottomMargin;
        final int topMargin = lp.topMargin;
        ViewCompat.setOnApplyWindowInsetsListener(binding.saveButton, (view, windowInsets) -> {
            // One Insets value covering system bars, display cutout and keyboard together.
            androidx.core.graphics.Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
            // Only left, right and bottom take insets; the top margin stays at its layout value.
            ViewKt.updateLayoutParams(binding.saveButton, params -> {
                ((ViewGroup.MarginLayoutParams) params).setMargins(
                        insets.left + leftMargin,
                        topMargin,
                        insets.right + rightMargin,
                        insets.bottom + bottomMargin
                        );
                // The Kotlin lambda needs a Unit return when written in Java.
                return Unit.INSTANCE;
            });
            // Insets are returned as received; nothing is marked consumed here.
            return windowInsets;
        });
    }

    private void updateListVisibility() {
        // A click can arrive after the view is gone, so this becomes a no-op then.
        if (binding == null) {
            return;
        }
        DimensionUtils.setVisibilityIfChanged(binding.container, View.VISIBLE);
        DimensionUtils.setVisibilityIfChanged(binding.loadingIndicator, View.GONE);
    }

    /**
     * Resolves the id in three steps: argument, parent override, organization fallback. If no id
     * is found, it returns quietly and leaves the list slot as it was.
     */
    private void loadRingList() {
        Bundle args = getArguments();

        String ringListId = args.getString("ring_list_id");

        Fragment parent = getParentFragment();
        boolean isVeltaVo = parent instanceof VeltaVoFragment;

        if (isVeltaVo) {
            // The parent's value wins even over a non-empty argument; if the parent gives null or
            // "", the fallback below still runs.
            ringListId = ((VeltaVoFragment) parent).getValue("ring_list_id");
        }

        if (TextUtils.isEmpty(ringListId)) {
            // Fallback when neither source gave an id, or both gave "": if there is no provisioned
            // phone contact or it has no list, nothing is shown.
            ContactInfo phoneContact = ContactUtils.findProvisionedContact(Session.getOrganization().contacts, ContactType.PHONE);
            if (phoneContact == null) {
                return;
            }
            RalriRoList ralriRoList = phoneContact.ralriRoList;
            if (ralriRoList == null) {
                return;
            }
            ringListId = ralriRoList.id;
        }

        // The list is built for phone, provider and group entries.
        ArrayList<EntityType> entityTypes = new ArrayList<>();
        entityTypes.add(EntityType.PHONE);
        entityTypes.add(EntityType.PROVIDER);
        entityTypes.add(EntityType.GROUP);

        RalriRoListCompose ralriRoList = RalriRoListCompose.Companion.newInstance(ringListId, entityTypes, true);
        // replace, not add, so each reload swaps the previous list fragment instead of stacking
        // another.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.ralriRoList, ralriRoList)
                .commit();
    }

    private void setToolbar() {
        setToolbar((Toolbar) binding.ringButtonBar.getRoot());
        setToolbarDisplayHomeAsUpEnabled(true);

        Bundle args = getArguments();
        // The subtitle is set only when arguments exist; the title is always the fixed
        // numbers-to-ring string.
        if (args != null) {
            setToolbarSubtitle(args.getString("contact_display_value"));
        }

        setToolbarTitle(getString(R.string.numbers_to_ring));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        this.binding = RalriRoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyWindowInsets(binding);
        setToolbar();

        Fragment parent = getParentFragment();
        // Computed once and captured by the click listener, so it reflects the parent at view
        // creation.
        final boolean isVeltaVo = parent instanceof VeltaVoFragment;

        binding.saveButton.setEnabled(true);
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVeltaVo) {
                    updateListVisibility();
                    KeyboardUtils.hideKeyboard(getView());
                    // The cast holds because this branch runs only when isVeltaVo was true.
                    VeltaVoFragment veltaVoFragment = (VeltaVoFragment) parent;
                    startActivity(NavigationIntents.INSTANCE.createPhoneConfigurationIntent(requireContext(), true, veltaVoFragment.getValue("contact_id")));
                    requireActivity().finish();
                } else {
                    requireActivity().finish();
                }
            }
        });

        if (!isVeltaVo) {
            binding.saveButton.setVisibility(View.GONE);
        }

        // On recreation the child fragment manager restores the list fragment itself, so it is
        // attached only on first creation.
        if (savedInstanceState == null) {
            loadRingList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager pages are told when they are shown, and the list is reloaded then. This can run
        // before the view exists; it is skipped then, and onViewCreated attaches the list.
        if (binding != null && isVisibleToUser) {
            loadRingList();
        }
    }
}
