/*
 * Builds and shows an info dialog from an InfoPopup, and passes a screen id through a Bundle.
 * showInfoDialog inflates a layout binding and adds one image item per popup image to its
 * container. It hides the container or the text when there is nothing to show, then adds a single
 * OK button. getScreenId reads back the key that createScreenBundle writes.
 */
package com.zalrelin.messenger.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;

import app.binding.VisitDialogInfoBinding;
import app.binding.VisitInfoImageItemBinding;
import app.questionnaire.InfoPopup;

public class InfoDialogHelper {

    public static void showInfoDialog(Context context, InfoPopup infoPopup) {
        // Theme 0 lets the builder use the default alert dialog theme of the context.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, 0);

        LayoutInflater inflater = LayoutInflater.from(context);
        VisitDialogInfoBinding binding = VisitDialogInfoBinding.inflate(inflater, null, false);

        if (infoPopup.getImagesList() != null && !infoPopup.getImagesList().isEmpty()) {
            for (InfoPopup.Image2 image : infoPopup.getImagesList()) {
                // Each item is inflated against the container for its layout params, but it is
                // attached only by the addView below.
                VisitInfoImageItemBinding imageBinding = VisitInfoImageItemBinding.inflate(inflater, binding.container, false);
                imageBinding.image.setAspectRatioEnabled(true);
                // Sizes the image view from the popup image's aspect ratio; the caption and the
                // link go to the item binding.
                imageBinding.image.setAspectRatio(image.getAspectRatio());
                imageBinding.title.setText(image.getCaption());
                imageBinding.setImageLink(image.getImageLink());
                binding.container.addView(imageBinding.getRoot());
            }
        } else {
            // With no images, whether the list is null or empty, the whole container is hidden.
            binding.container.setVisibility(View.GONE);
        }

        TextView text = binding.text;
        if (TextUtils.isEmpty(infoPopup.getText())) {
            text.setVisibility(View.GONE);
        } else {
            text.setVisibility(View.VISIBLE);
            text.setText(infoPopup.getText());
        }

        builder.setView(binding.getRoot());
        // The OK label is styled with the roboto-medium typeface, and a null listener means a tap
        // only closes the dialog.
        builder.setPositiveButton(TextUtils2.withTypefaceSpan(MessengerApplication.getStringById(R.string.okay), FontUtils.getInstance().getTypeface("roboto-medium")), null);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        builder.show();
    }



    @Nullable
    public static String getScreenId(Bundle arguments) {
        // Returns null for null arguments or a missing key.
        if (arguments == null)
            return null;
        return arguments.getString("screen_id", null);
    }

    public static Bundle createScreenBundle(String screenId) {
        // Writes "screen_id", the key that getScreenId reads.
        Bundle arguments = new Bundle();
        arguments.putString("screen_id", screenId);
        return arguments;
    }


}
