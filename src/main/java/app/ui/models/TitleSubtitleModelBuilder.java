/*
 * Chainable setter contract for the title and subtitle model, in which each method returns the
 * builder. Both tap setters take listeners typed to TitleSubtitleModel and its holder. The title
 * color is an Integer, so it can be null.
 */
package app.ui.models;

public interface TitleSubtitleModelBuilder {
  TitleSubtitleModelBuilder setKey(CharSequence key);

  TitleSubtitleModelBuilder setOnTap(
      com.airbnb.epoxy.OnModelClickListener<TitleSubtitleModel, TitleSubtitleItem.TitleSubtitleHolder>
          onTap);

  TitleSubtitleModelBuilder setTitleColor(Integer titleColor);

  TitleSubtitleModelBuilder title(String title);

  TitleSubtitleModelBuilder setOnTapMore(
      com.airbnb.epoxy.OnModelClickListener<TitleSubtitleModel, TitleSubtitleItem.TitleSubtitleHolder>
          onTapMore);

  TitleSubtitleModelBuilder subtitle(String subtitle);
}
