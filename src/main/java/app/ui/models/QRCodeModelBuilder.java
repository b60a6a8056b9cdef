/*
 * Chainable setters for the QR code model: the image to show and a text key for its id.
 */
package app.ui.models;

import com.zalrelin.messenger.utils.ImageRequest;

public interface QRCodeModelBuilder {
  QRCodeModelBuilder image(ImageRequest qrCodeImage);

  QRCodeModelBuilder setKey(CharSequence key);
}
