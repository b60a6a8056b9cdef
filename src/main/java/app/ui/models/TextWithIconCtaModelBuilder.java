/*
 * Chained setter contract implemented by OrganizationProfileModel. It covers a key, the text, a
 * boxed icon, the CTA text and separate listeners for the row tap and the CTA tap, each returning
 * the builder.
 */
package app.ui.models;

import com.airbnb.epoxy.OnModelClickListener;

public interface TextWithIconCtaModelBuilder {
    TextWithIconCtaModelBuilder onTapCta(OnModelClickListener<OrganizationProfileModel, TextWithIconCtaModel.Holder> listener);

    TextWithIconCtaModelBuilder setKey(CharSequence charSequence);

    TextWithIconCtaModelBuilder onTap(OnModelClickListener<OrganizationProfileModel, TextWithIconCtaModel.Holder> listener);

    TextWithIconCtaModelBuilder icon(Integer num);

    TextWithIconCtaModelBuilder ctaText(String str);

    TextWithIconCtaModelBuilder text(String str);
}
