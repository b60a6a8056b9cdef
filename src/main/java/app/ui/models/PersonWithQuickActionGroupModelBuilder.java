/*
 * Chainable setter contract for the person group model with quick actions. Every method returns
 * the builder so calls can be strung together. The tap setters take an OnModelClickListener typed
 * to PersonWithQuickActionGroupModel and ModelGroupHolder, so a callback receives the concrete
 * group model and its holder. The show-action setters take plain booleans, and the text setters
 * take CharSequence. The exceptions are transitionName, which takes a String, and avatar, which
 * takes an ImageRequest.
 */
package app.ui.models;

import com.zalrelin.messenger.utils.ImageRequest;

public interface PersonWithQuickActionGroupModelBuilder {
  PersonWithQuickActionGroupModelBuilder setShowFaxAction(boolean showFaxAction);

  PersonWithQuickActionGroupModelBuilder setShowVideoCallAction(boolean showVideoCallAction);

  /**
   * Passing null clears the video call callback in the implementing model.
   */
  PersonWithQuickActionGroupModelBuilder setOnTapVideoCall(
      com.airbnb.epoxy.OnModelClickListener<PersonWithQuickActionGroupModel, com.airbnb.epoxy.ModelGroupHolder>
          onTapVideoCall);

  PersonWithQuickActionGroupModelBuilder subtitle(CharSequence subtitle);

  PersonWithQuickActionGroupModelBuilder subtitle2(CharSequence subtitle2);

  PersonWithQuickActionGroupModelBuilder setShowMessageAction(boolean showMessageAction);

  PersonWithQuickActionGroupModelBuilder setShowCallAction(boolean showCallAction);

  /**
   * The text key becomes the model id through Epoxy's hashing, so equal keys give equal ids.
   */
  PersonWithQuickActionGroupModelBuilder setKey(CharSequence key);

  PersonWithQuickActionGroupModelBuilder setOnTap(
      com.airbnb.epoxy.OnModelClickListener<PersonWithQuickActionGroupModel, com.airbnb.epoxy.ModelGroupHolder>
          onTap);

  PersonWithQuickActionGroupModelBuilder transitionName(String transitionName);

  PersonWithQuickActionGroupModelBuilder avatar(ImageRequest avatar);

  PersonWithQuickActionGroupModelBuilder setOnTapAvatar(
      com.airbnb.epoxy.OnModelClickListener<PersonWithQuickActionGroupModel, com.airbnb.epoxy.ModelGroupHolder>
          onTapAvatar);

  PersonWithQuickActionGroupModelBuilder setOnTapCall(
      com.airbnb.epoxy.OnModelClickListener<PersonWithQuickActionGroupModel, com.airbnb.epoxy.ModelGroupHolder>
          onTapCall);

  PersonWithQuickActionGroupModelBuilder name(CharSequence name);

  PersonWithQuickActionGroupModelBuilder setOnTapInfo(
      com.airbnb.epoxy.OnModelClickListener<PersonWithQuickActionGroupModel, com.airbnb.epoxy.ModelGroupHolder>
          onTapInfo);
}
