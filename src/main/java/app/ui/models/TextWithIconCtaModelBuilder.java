package app.ui.models;

import com.airbnb.epoxy.x0_2;

/**
 * Chainable setup for OrganizationProfileModel; onTap and onTapCta take separate listeners for the
 * row and its CTA.
 */
public interface TextWithIconCtaModelBuilder {
    TextWithIconCtaModelBuilder onTapCta(x0_2<OrganizationProfileModel, TextWithIconCtaModel.Holder> listener);

    TextWithIconCtaModelBuilder setKey(CharSequence charSequence);

    TextWithIconCtaModelBuilder onTap(x0_2<OrganizationProfileModel, TextWithIconCtaModel.Holder> listener);

    TextWithIconCtaModelBuilder icon(Integer num);

    TextWithIconCtaModelBuilder ctaText(String str);

    TextWithIconCtaModelBuilder text(String str);
}
