/*
 * Declares the chainable setters for a spacer row model: a string id, a bound listener and the
 * divider flag.
 */
package profile.sections;

import com.airbnb.epoxy.OnModelBoundListener;

public interface SpaceSectionModelBuilder {
    SpaceSectionModelBuilder setId(CharSequence key);

    SpaceSectionModelBuilder setOnBindListener(OnModelBoundListener<SpaceSectionModel, BaseSpaceSectionModel.SpaceSectionHolder> onBindListener);

    SpaceSectionModelBuilder setDrawDivider(boolean drawDivider);
}
