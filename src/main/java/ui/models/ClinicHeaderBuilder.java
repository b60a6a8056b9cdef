/*
 * Chainable setters for a clinic header: each returns the builder, so id, title, subtitle, avatar
 * and divider calls chain.
 */
package ui.models;

import com.zalrelin.messenger.utils.ImageRequest;

public interface ClinicHeaderBuilder {
    ClinicHeaderBuilder id(CharSequence id);

    ClinicHeaderBuilder setTitle(String title);

    ClinicHeaderBuilder setSubtitle(String subtitle);

    ClinicHeaderBuilder setAvatar(ImageRequest avatar);

    ClinicHeaderBuilder setDrawDivider(boolean drawDivider);

}
