package app.ui.models;

/**
 * Builder interface for {@link SoftphoneNotificationDisabledBanner}.
 */
public interface SoftphoneBannerBuilder {

    /**
     * @param listener The listener to set, which may be null.
     */
    SoftphoneBannerBuilder setOnTap(com.airbnb.epoxy.OnModelClickListener<SoftphoneNotificationDisabledBanner, SoftphoneBannerItem.SoftphoneBannerHolder> listener);

    /**
     * Chainable id setter that returns the banner builder type.
     */
    SoftphoneBannerBuilder id(CharSequence id);
}
