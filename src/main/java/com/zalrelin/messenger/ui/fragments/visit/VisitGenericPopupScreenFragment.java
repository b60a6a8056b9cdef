/*
 * Shows one popup questionnaire screen as a dialog that can't be cancelled, hosted by
 * VisitFragment. Its creator reports itself as cacheable, so VisitFragment shows it with the child
 * fragment manager rather than as a pager page. The factory wraps that creator in a
 * VisitPageDescriptor with the same id. When the dialog is built, it fetches the screen from the
 * parent VisitFragment, parses its layout, and turns a JSON list of text items into views. Next
 * hands this fragment to the parent's validateAndAdvance, and Cancel only dismisses the dialog.
 */
package com.zalrelin.messenger.ui.fragments.visit;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.google.gson.reflect.TypeToken;
import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.InfoDialogHelper;
import com.zalrelin.messenger.utils.TextUtils2;
import com.zalrelin.messenger.utils.FontUtils;
import com.zalrelin.messenger.utils.TextStyle;
import com.zalrelin.messenger.utils.JsonUtils;
import com.zalrelin.messenger.utils.Screen;
import com.zalrelin.messenger.communication.network.responses.Text;

import app.binding.VisitGenericPopupBinding;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import app.questionnaire.ScreenData;
import app.questionnaire.ScreenLayout;

import app.visit.screens.ScreenCreator;
import app.visit.screens.VisitFragmentCreator;

public class VisitGenericPopupScreenFragment extends VisitDialogBaseFragment
{
    /**
     * Builds this popup for a screen id, and marks it as cacheable so that VisitFragment shows it
     * as a dialog.
     */
    public static class GenericPopupDescriptor extends VisitFragmentCreator
    {
        public GenericPopupDescriptor(String tag)
        {
            super(tag);
        }

        @Override
        public Fragment createFragment()
        {
            return newInstance(id);
        }

        @Override
        public boolean isCacheable()
        {
            return true;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i)
        {
            super.writeToParcel(parcel, i);
        }

        /**
         * Reading back relies on the parent class's Parcel constructor, because writeToParcel adds
         * nothing beyond the parent's fields.
         */
        private GenericPopupDescriptor(Parcel parcel)
        {
            super(parcel);
        }

        public static final Parcelable.Creator<GenericPopupDescriptor> CREATOR = new Parcelable.Creator<GenericPopupDescriptor>()
        {
            @Override
            public GenericPopupDescriptor createFromParcel(Parcel in) {
                return new GenericPopupDescriptor(in);
            }

            @Override
            public GenericPopupDescriptor[] newArray(int size) {
                return new GenericPopupDescriptor[size];
            }
        };
    }

    /**
     * Gives ScreenRegistry a factory whose descriptors use the screen id both as the page tag and
     * as the creator's tag.
     */
    public static ScreenCreator createFactory() {
        return new ScreenCreator() {
            @Override
            public Screen create(String id) {
                return new VisitFragment.VisitPageDescriptor
                        (id, new VisitGenericPopupScreenFragment.GenericPopupDescriptor(id));
            }
        };
    }

    public static Fragment newInstance(String id) {
        Fragment fragment = new VisitGenericPopupScreenFragment();
        // The screen id travels in the arguments, and getScreenId reads it back when the dialog is
        // built.
        fragment.setArguments(InfoDialogHelper.createScreenBundle(id));

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog can't be cancelled, so the user must choose Next or Cancel.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ScreenLayout screenLayout;
        try
        {
            // A failed lookup makes getScreen return null, so getData throws here and the catch
            // shows the error dialog.
            ScreenData screen = getParentVisitFragment().getScreen(getScreenId());
            screenLayout = ScreenLayout.parseFrom(screen.getData());
        }
        catch (Exception exception)
        {
            Map metaData = new HashMap<>();
            metaData.put("screenId", getScreenId());
            metaData.put("screenName", getScreenName());
            Bugsnag.leaveBreadcrumb("Parsing failed", metaData, BreadcrumbType.ERROR);
            Timber.e(exception, "Parsing failed");
            // A breadcrumb with the screen id and name is left before the error dialog replaces
            // the popup.
            return createErrorDialog(exception);
        }
        final FragmentActivity context = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, 0);

        builder.setCancelable(false);

        LayoutInflater inflater = LayoutInflater.from(context);
        VisitGenericPopupBinding binding = VisitGenericPopupBinding.inflate(inflater, null, false);
        Type token = new TypeToken<List<Text>>() {}.getType();

        // The layout content is decoded as UTF-8 JSON into a list of text items, which are shown
        // in list order.
        List<Text> items = (List<Text>) JsonUtils.fromJsonType(screenLayout.getContent().toStringUtf8(), token);

        // The container carries the padding applier under R.id.padding, for text items added to it
        // to find.
        LinearLayout container = binding.container;
        // Container tagged with a padding applier: section headers and NONE items get their own padding, and
        // every other type falls back to the default.
        container.setTag(R.id.padding, new TextStyle.PaddingApplier()
        {
            @Override
            public void applyPadding(TextView textView, TextStyle type) {
                switch (type) {
                    case SECTION_HEADER:
                        TextStyle.PaddingApplier.setAllPadding(textView);
                        break;

                    case NONE:
                        TextStyle.PaddingApplier.setHorizontalPadding(textView);
                        break;

                    default:
                        super.applyPadding(textView, type);
                        break;
                }
            }
        });

        for(Text item :  items)
        {
            ViewDataBinding viewDataBinding = item.getViewDataBinding(context, inflater, container);
            // Items that give no binding add no view, and the rest keep going.
            if(viewDataBinding == null) {
                continue;
            }
            container.addView(viewDataBinding.getRoot());
        }

        builder.setView(binding.getRoot());
        builder.setPositiveButton(TextUtils2.withTypefaceSpan(MessengerApplication.getStringById(R.string.next),
                FontUtils.getInstance().getTypeface("roboto-medium")), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Validation and the step to the next screen are left to the parent VisitFragment.
                getParentVisitFragment().validateAndAdvance(VisitGenericPopupScreenFragment.this);
            }
        });
        builder.setNegativeButton(TextUtils2.withTypefaceSpan(MessengerApplication.getStringById(R.string.cancel),
                FontUtils.getInstance().getTypeface("roboto-medium")), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel closes the popup without saving answers or asking for the next screen.
                dismiss();
            }
        });
        return builder.create();
    }

}
