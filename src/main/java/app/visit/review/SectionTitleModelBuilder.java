/*
 * Chainable setSubtitle and text setters, which SectionTitleModel implements returning itself.
 */
package app.visit.review;

public interface SectionTitleModelBuilder {
    SectionTitleModelBuilder setSubtitle(CharSequence p0);
    SectionTitleModelBuilder text(String p0);
}
