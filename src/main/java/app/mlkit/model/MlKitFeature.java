/*
 * Enumerates six ML Kit features; four constants carry their own SDK keep annotation.
 */
package app.mlkit.model;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public enum MlKitFeature {
  FACE_DETECTION,
  SMART_REPLY,

  @KeepForSdk
  TRANSLATE,

  @KeepForSdk
  ENTITY_EXTRACTION,

  @KeepForSdk
  TOXICITY_DETECTION,

  @KeepForSdk
  IMAGE_CAPTIONING;
}
