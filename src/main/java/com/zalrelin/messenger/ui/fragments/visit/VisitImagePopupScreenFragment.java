/*
 * Shows one image popup screen of a visit as a cancelable alert dialog. screenFactory gives the
 * visit flow a page descriptor, and its parcelable ImagePopupScreenState rebuilds the fragment
 * from the screen id through newInstance. When the dialog is built, the screen's bytes are fetched
 * from the parent visit fragment and parsed into a ScreenModel. That model is bound to the layout
 * and also supplies the button label. Pressing the button asks the parent to validate and move on.
 */
package com.zalrelin.messenger.ui.fragments.visit;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.zalrelin.messenger.utils.TextUtils2;
import com.zalrelin.messenger.utils.FontUtils;
import com.zalrelin.messenger.utils.InfoDialogHelper;
import com.zalrelin.messenger.utils.Screen;

import app.visit.screens.ScreenCreator;
import app.visit.screens.VisitFragmentCreator;

import app.questionnaire.ScreenModel;

import app.binding.FragmentVisitImagePopupBinding;

import timber.log.Timber;

import java.util.HashMap;

public class VisitImagePopupScreenFragment extends VisitDialogBaseFragment {

    /**
     * The visit flow calls this factory once per screen id. The same id keys both the descriptor
     * and the state, so the fragment built later looks up the data of that same screen.
     */
    public static ScreenCreator screenFactory() {
        return new ScreenCreator() {
            @Override
            public Screen create(String id) {
                return new VisitFragment.VisitPageDescriptor(id, new ImagePopupScreenState(id));
            }
        };
    }

    /**
     * Parcelable so the descriptor survives save and restore. Only the id is carried, through the
     * base class, and createFragment builds a fresh fragment from it.
     */
    private static class ImagePopupScreenState extends VisitFragmentCreator {

        /**
         * Android needs this creator to rebuild the state from saved instance data; it delegates
         * to the private Parcel constructor.
         */
        public static final Parcelable.Creator<ImagePopupScreenState> CREATOR =
                new Parcelable.Creator<ImagePopupScreenState>() {
                    @Override
                    public ImagePopupScreenState createFromParcel(Parcel source) {
                        return new ImagePopupScreenState(source);
                    }

                    @Override
                    public ImagePopupScreenState[] newArray(int size) {
                        return new ImagePopupScreenState[size];
                    }
                };

        private ImagePopupScreenState(Parcel source) {
            super(source);
        }

        public ImagePopupScreenState(String id) {
            super(id);
        }

        @Override
        public Fragment createFragment() {
            return newInstance(id);
        }

        @Override
        public boolean isCacheable() {
            return true;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }
    }

    public static VisitImagePopupScreenFragment newInstance(String screenId) {
        VisitImagePopupScreenFragment fragment = new VisitImagePopupScreenFragment();
        fragment.setArguments(InfoDialogHelper.createScreenBundle(screenId));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets back press and touches outside dismiss the dialog; the builder below is made
        // cancelable as well.
        setCancelable(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ScreenModel imagePopup;
        // Parsing runs on every call to onCreateDialog, including after a configuration change, so
        // the dialog reflects whatever the parent holds for this id at that moment.
        try {
            imagePopup = ScreenModel.parseFrom(getParentVisitFragment().getScreen(getScreenId()).getData());
        } catch (Exception e) {
            HashMap<String, Object> metadata = new HashMap<>();
            metadata.put("screenId", getScreenId());
            metadata.put("screenName", getScreenName());
            Bugsnag.leaveBreadcrumb("Parsing failed", metadata, BreadcrumbType.ERROR);
            Timber.e(e, "Parsing failed");
            return createErrorDialog(e);
        }
        FragmentActivity context = getActivity();
        // A theme id of 0 makes the builder take the default alert dialog theme from the context.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, 0);

        builder.setCancelable(true);
        FragmentVisitImagePopupBinding binding =
                FragmentVisitImagePopupBinding.inflate(LayoutInflater.from(context), null, false);
        binding.setViewModel(imagePopup);
        builder.setView(binding.getRoot());
        // The button label is the model's title with a roboto-medium typeface span. A tap hands
        // this fragment to the parent, which validates it and advances the visit.
        builder.setPositiveButton(TextUtils2.withTypefaceSpan(imagePopup.getTitle(), FontUtils.getInstance()
                        .getTypeface("roboto-medium")),
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getParentVisitFragment().validateAndAdvance(VisitImagePopupScreenFragment.this);
                }
            });
        return builder.create();
    }
}
