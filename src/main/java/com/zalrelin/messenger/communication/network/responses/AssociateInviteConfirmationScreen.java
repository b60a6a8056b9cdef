/*
 * Confirmation screen content described by the server, plus a photo style enum whose constants
 * each size and shape a RoundedImageView in place. Callers pick the style from photoStyle and call
 * applyStyle on the image view.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.view.ViewGroup;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.DimensionUtils;
import androidx.core.content.ContextCompat;

public class AssociateInviteConfirmationScreen {
    public String imageURL;
    public String title;
    public String body;
    public String buttonText;
    public AssociateInviteConfirmationScreenPhotoStyle photoStyle;

    public enum AssociateInviteConfirmationScreenPhotoStyle {
        BORDERED_CIRCLE {
            @Override
            public void applyStyle(RoundedImageView imageView) {
                // Needs the view to already have layout params, such as from inflation; width and
                // height come from one dp conversion so the circle is square, 100dp on each side.
                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                lp.width = (int) DimensionUtils.dpToPx(100);
                lp.height = lp.width;
                // Setting the params again is what makes the new size take effect at the next
                // layout.
                imageView.setLayoutParams(lp);
                imageView.setOval(true);
                imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.confirmation_screen_profile_round));
            }
        },
        /**
         * Stretches to the parent's width with a fixed height of 200dp, and draws 4dp rounded
         * corners instead of an oval.
         */
        BORDERED_ROUNDED_RECT {
            @Override
            public void applyStyle(RoundedImageView imageView) {
                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = (int) DimensionUtils.dpToPx(200);
                imageView.setLayoutParams(lp);
                imageView.setOval(false);
                imageView.setCornerRadius(DimensionUtils.dpToPx(4));
                imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.confirmation_screen_profile_round));
            }
        };

        public abstract void applyStyle(RoundedImageView imageView);
    }
}
