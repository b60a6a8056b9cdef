/*
 * Detail view for one captured media slot. It embeds a photo viewer or a video player, chosen by
 * the "type" argument, and hands that same argument bundle down to it. Its two buttons end the
 * hosting activity with an OK result whose action is "remove" or "retake", so the caller decides
 * what happens to the slot.
 */
package com.zalrelin.messenger.ui.fragments.visit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.fragments.BaseFragment;
import com.zalrelin.messenger.ui.fragments.VideoPlayerFragment;

import app.questionnaire.MediaSectionConfig.MediaSlot;

import app.binding.VisitMediaDetailBinding;

public class VisitMediaDetailFragment extends BaseFragment {

    private VisitMediaDetailBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = VisitMediaDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Only the action string tells the caller what happened; no extras are attached.
     */
    public void removeMedia() {
        Intent intent = new Intent();
        intent.setAction("remove");
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    public void retakeMedia() {
        Intent intent = new Intent();
        intent.setAction("retake");
        // The slot type is echoed back so the caller knows which kind of media to capture again;
        // if the argument is missing, it reads as 0.
        intent.putExtra("type", getArguments().getInt("type"));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MediaSlot.MediaSlotType type =
                MediaSlot.MediaSlotType.forNumber(getArguments().getInt("type"));

        // The photo viewer is the default, so any type other than image or video still shows the
        // photo detail.
        Fragment fragment = new VisitPhotoDetailFragment();
        if (type == MediaSlot.MediaSlotType.MEDIA_SLOT_IMAGE) {
            fragment = new VisitPhotoDetailFragment();
        } else if (type == MediaSlot.MediaSlotType.MEDIA_SLOT_VIDEO) {
            fragment = new VideoPlayerFragment();
        }
        // The child gets the identical argument bundle, so whoever starts this fragment must
        // supply whatever keys the viewer reads.
        fragment.setArguments(getArguments());

        getChildFragmentManager().beginTransaction().replace(R.id.frameContent, fragment).commit();

        boolean allowRemove = getArguments().getBoolean("allow_removal", false);

        // Removal is off unless the argument says otherwise. Only the button's visibility changes;
        // the click listener below is attached either way.
        if (!allowRemove) {
            binding.primaryButton.setVisibility(View.GONE);
        }

        binding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeMedia();
            }
        });

        binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retakeMedia();
            }
        });
    }
}
