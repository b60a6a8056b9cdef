/*
 * Chainable setters for a person row, matching the methods implemented in
 * PersonWithSubtitleModel2. Each listener type is tied to PersonWithSubtitleModel2 and its holder,
 * so a handler receives that concrete model and holder when it is called.
 */
package app.ui.models;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.zalrelin.messenger.utils.ImageRequest;

public interface PersonWithSubtitleModelBuilder {

  PersonWithSubtitleModelBuilder onTap(OnModelClickListener<PersonWithSubtitleModel2, PersonWithSubtitleModel.PersonWithSubtitleHolder> onTap);

  PersonWithSubtitleModelBuilder name(CharSequence name);

  PersonWithSubtitleModelBuilder infoIcon(int icon);

  PersonWithSubtitleModelBuilder editable(boolean isEditable);

  PersonWithSubtitleModelBuilder avatar(ImageRequest avatar);

  PersonWithSubtitleModelBuilder subtitle(CharSequence subtitle);

  PersonWithSubtitleModelBuilder subtitle2(CharSequence subtitle2);

  PersonWithSubtitleModelBuilder subtitle2Color(Integer color);

  PersonWithSubtitleModelBuilder transitionName(String transitionName);

  PersonWithSubtitleModelBuilder onTapAvatar(OnModelClickListener<PersonWithSubtitleModel2, PersonWithSubtitleModel.PersonWithSubtitleHolder> OnModelClickListener);

  /**
   * Called after each bind of this row with the model, the holder and the position.
   */
  PersonWithSubtitleModelBuilder onBind(OnModelBoundListener<PersonWithSubtitleModel2, PersonWithSubtitleModel.PersonWithSubtitleHolder> listener);

  /**
   * The key is turned into the numeric id by Epoxy and gives a stable id that is not a number.
   */
  PersonWithSubtitleModelBuilder key(CharSequence key);

  /**
   * For ids built from several numbers; the implementation passes them on to Epoxy's
   * id(Number...).
   */
  PersonWithSubtitleModelBuilder id(Number... ids);

  PersonWithSubtitleModelBuilder onTapInfo(OnModelClickListener<PersonWithSubtitleModel2, PersonWithSubtitleModel.PersonWithSubtitleHolder> onTapInfo);

  PersonWithSubtitleModelBuilder onTapMore(OnModelClickListener<PersonWithSubtitleModel2, PersonWithSubtitleModel.PersonWithSubtitleHolder> onTapMore);
}
