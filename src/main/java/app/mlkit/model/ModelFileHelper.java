/*
 * Holds three model-directory names built from one shared format pattern, and stores the
 * MlKitContext passed to its constructor.
 */
package app.mlkit.model;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.mlkit.common.sdkinternal.MlKitContext;

@KeepForSdk
public class ModelFileHelper {
  private static final GmsLogger LOGGER = new GmsLogger("ModelFileHelper", "");
  /**
   * Filling the pattern gives com.google.mlkit.translate.models; the custom and base names follow
   * the same pattern with their own word.
   */
  public static final String TRANSLATE_MODELS_DIR =
      String.format("com.google.mlkit.%s.models", "translate");
  public static final String CUSTOM_MODELS_DIR =
      String.format("com.google.mlkit.%s.models", "custom");

  static final String BASE_MODELS_DIR = String.format("com.google.mlkit.%s.models", "base");

  private final MlKitContext sdkComponent;

  public ModelFileHelper(MlKitContext sdkComponent) {
    this.sdkComponent = sdkComponent;
  }

}
