/*
 * Chainable id setter that divider models expose through this builder type.
 */
package profile.sections;

public interface SectionDividerModelBuilder {

    SectionDividerModelBuilder id(CharSequence id);

}
