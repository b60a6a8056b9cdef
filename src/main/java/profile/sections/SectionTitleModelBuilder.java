/*
 * Builder type for title models with chainable id and title setters.
 */
package profile.sections;

public interface SectionTitleModelBuilder {

    SectionTitleModelBuilder id(CharSequence id);

    SectionTitleModelBuilder title(String title);

}
