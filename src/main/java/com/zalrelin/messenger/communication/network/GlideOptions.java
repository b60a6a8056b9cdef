/*
 * Extends Glide's RequestOptions so every option method returns GlideOptions and chained calls
 * keep that type. Most static factories create a fresh instance and apply one setting. Six
 * factories for common transforms and flags instead return one shared instance per kind, built on
 * first call and marked with autoClone. Instance methods delegate to the base class and cast its
 * result, which is either this object or a clone of it. Because the shared instances are
 * auto-cloned, chaining more options onto them yields a copy and leaves what other callers receive
 * unchanged.
 */
package com.zalrelin.messenger.communication.network;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} whose methods return {@link GlideOptions} for chaining.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

  /**
   * Shared instance for centerCropTransform; null until the first call, then returned on every
   * later call, like the five fields below for their own factories.
   */
  private static GlideOptions centerCropTransform2;

  private static GlideOptions circleCropTransform3;

  private static GlideOptions fitCenterTransform0;

  private static GlideOptions noAnimation5;

  private static GlideOptions noTransformation4;

  private static GlideOptions centerInsideTransform1;

  /**
   * Each call creates a fresh instance, so a caller may keep chaining options on it without
   * affecting anyone else.
   */
  public static GlideOptions encodeQualityOf(int arg) {
    return (new GlideOptions()).encodeQuality(arg);
  }

  public static GlideOptions noAnimation() {
    if (noAnimation5 == null) {
      // autoClone locks the instance so later option calls return a modified copy; without it, one
      // caller's chained setting would change this shared instance for every caller.
      noAnimation5 = new GlideOptions().dontAnimate().autoClone();
    }
    return noAnimation5;
  }

  public static GlideOptions downsampleOf(DownsampleStrategy arg) {
    return (new GlideOptions()).downsample(arg);
  }

  public static GlideOptions fitCenterTransform() {
    if (fitCenterTransform0 == null) {
      fitCenterTransform0 = new GlideOptions().fitCenter().autoClone();
    }
    return fitCenterTransform0;
  }

  public static GlideOptions priorityOf(Priority arg) {
    return (new GlideOptions()).priority(arg);
  }

  public static GlideOptions centerInsideTransform() {
    if (centerInsideTransform1 == null) {
      centerInsideTransform1 = new GlideOptions().centerInside().autoClone();
    }
    return centerInsideTransform1;
  }

  /**
   * The transformation applies to bitmap results; transform with a class argument targets other
   * resource types.
   */
  public static GlideOptions bitmapTransform(Transformation<Bitmap> arg) {
    return (new GlideOptions()).transform(arg);
  }

  public static GlideOptions diskCacheStrategyOf(DiskCacheStrategy arg) {
    return (new GlideOptions()).diskCacheStrategy(arg);
  }

  /**
   * One size sets both target width and height, for example 200 requests 200 by 200 pixels.
   */
  public static GlideOptions overrideOf(int arg) {
    return (new GlideOptions()).override(arg);
  }

  /**
   * Shown when the load fails; fallback covers a null model instead.
   */
  public static GlideOptions errorOf(Drawable arg) {
    return (new GlideOptions()).error(arg);
  }

  public static GlideOptions circleCropTransform() {
    if (circleCropTransform3 == null) {
      circleCropTransform3 = new GlideOptions().circleCrop().autoClone();
    }
    return circleCropTransform3;
  }

  public static GlideOptions overrideOf(int arg0,
      int arg1) {
    return (new GlideOptions()).override(arg0, arg1);
  }

  /**
   * Scales the target size; the base class accepts only values from 0 to 1, so 0.5 loads at half
   * width and height while 1.5 throws IllegalArgumentException.
   */
  public static GlideOptions sizeMultiplierOf(float arg) {
    return (new GlideOptions()).sizeMultiplier(arg);
  }

  public static GlideOptions placeholderOf(Drawable arg) {
    return (new GlideOptions()).placeholder(arg);
  }

  public static GlideOptions noTransformation() {
    if (noTransformation4 == null) {
      noTransformation4 = new GlideOptions().dontTransform().autoClone();
    }
    return noTransformation4;
  }

  /**
   * Stores a value under any Option key; T ties the value's type to the key's type at compile
   * time.
   */
  public static <T> GlideOptions option(Option<T> arg0, T arg1) {
    return (new GlideOptions()).set(arg0, arg1);
  }

  /**
   * The value is a timeout in milliseconds for loaders that read it.
   */
  public static GlideOptions timeoutOf(int arg) {
    return (new GlideOptions()).timeout(arg);
  }

  /**
   * The key becomes part of the cache key, so a new key makes earlier cached results for the same
   * source miss.
   */
  public static GlideOptions signatureOf(Key arg) {
    return (new GlideOptions()).signature(arg);
  }

  public static GlideOptions formatOf(DecodeFormat arg) {
    return (new GlideOptions()).format(arg);
  }

  /**
   * Sets the class the resource is decoded into.
   */
  public static GlideOptions decodeTypeOf(Class<?> arg) {
    return (new GlideOptions()).decode(arg);
  }

  public static GlideOptions centerCropTransform() {
    if (centerCropTransform2 == null) {
      centerCropTransform2 = new GlideOptions().centerCrop().autoClone();
    }
    return centerCropTransform2;
  }

  public static GlideOptions errorOf(int arg) {
    return (new GlideOptions()).error(arg);
  }

  public static GlideOptions skipMemoryCacheOf(boolean arg) {
    return (new GlideOptions()).skipMemoryCache(arg);
  }

  public static GlideOptions placeholderOf(int arg) {
    return (new GlideOptions()).placeholder(arg);
  }

  public static GlideOptions encodeFormatOf(Bitmap.CompressFormat arg) {
    return (new GlideOptions()).encodeFormat(arg);
  }

  /**
   * The position is in microseconds when a frame is taken from a video, for example 2000000 for
   * the frame at two seconds.
   */
  public static GlideOptions frameOf(long arg) {
    return (new GlideOptions()).frame(arg);
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions apply(BaseRequestOptions<?> other) {
    // Copies the options explicitly set on other onto this instance, with other's values winning
    // where both set one.
    return (GlideOptions) super.apply(other);
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions autoClone() {
    // Locks this instance and makes later option calls work on a clone; the shared factory
    // instances depend on this.
    return (GlideOptions) super.autoClone();
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions decode(Class<?> arg) {
    return (GlideOptions) super.decode(arg);
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions disallowHardwareConfig() {
    // Keeps decoded bitmaps out of the hardware bitmap config, whose pixels cannot be read or
    // drawn in software.
    return (GlideOptions) super.disallowHardwareConfig();
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions diskCacheStrategy(DiskCacheStrategy arg) {
    return (GlideOptions) super.diskCacheStrategy(arg);
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions dontTransform() {
    // Clears transformations set earlier in the chain as well as any applied afterwards by
    // default.
    return (GlideOptions) super.dontTransform();
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions downsample(DownsampleStrategy arg) {
    return (GlideOptions) super.downsample(arg);
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions encodeFormat(Bitmap.CompressFormat arg) {
    return (GlideOptions) super.encodeFormat(arg);
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions encodeQuality(int arg) {
    return (GlideOptions) super.encodeQuality(arg);
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions format(DecodeFormat arg) {
    return (GlideOptions) super.format(arg);
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions frame(long arg) {
    return (GlideOptions) super.frame(arg);
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions lock() {
    // After lock, option calls throw IllegalStateException rather than change the instance, unless
    // autoClone was used, in which case they work on a copy.
    return (GlideOptions) super.lock();
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions onlyRetrieveFromCache(boolean arg) {
    // When true, a load that misses every cache fails instead of fetching from the source.
    return (GlideOptions) super.onlyRetrieveFromCache(arg);
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions optionalCenterCrop() {
    // The optional form of each transform skips resource types that have no matching
    // transformation instead of failing; the same holds for the three optional methods below.
    return (GlideOptions) super.optionalCenterCrop();
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions priority(Priority arg) {
    return (GlideOptions) super.priority(arg);
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public <T> GlideOptions set(Option<T> arg0, T arg1) {
    // Sets a value under an Option key, replacing any value already set for that key on this
    // instance.
    return (GlideOptions) super.set(arg0, arg1);
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions signature(Key arg) {
    return (GlideOptions) super.signature(arg);
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions sizeMultiplier(float arg) {
    // Same 0 to 1 range as sizeMultiplierOf.
    return (GlideOptions) super.sizeMultiplier(arg);
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions skipMemoryCache(boolean arg) {
    // When true, the result is neither read from nor written to the memory cache; disk caching is
    // set through diskCacheStrategy.
    return (GlideOptions) super.skipMemoryCache(arg);
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions theme(Resources.Theme arg) {
    // Theme used to resolve drawable resource ids such as placeholder, error and fallback ids.
    return (GlideOptions) super.theme(arg);
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions timeout(int arg) {
    return (GlideOptions) super.timeout(arg);
  }

  @SafeVarargs
  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Deprecated()
  @Override
  public final GlideOptions transforms(Transformation<Bitmap> ...args) {
    // @SafeVarargs is allowed only on final, static or private methods, so the method must stay
    // final for the annotation to compile.
    return (GlideOptions) super.transforms(args);
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions useAnimationPool(boolean arg) {
    return (GlideOptions) super.useAnimationPool(arg);
  }

  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  @Override
  public GlideOptions useUnlimitedSourceGeneratorsPool(boolean arg) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(arg);
  }

  @Override
  public GlideOptions clone() {
    // The cast holds because a clone keeps the runtime class GlideOptions.
    return (GlideOptions) super.clone();
  }

  @SuppressWarnings({"CheckResult", "unchecked"})
  @Override
  public GlideOptions error(Drawable arg) {
    // Shown when the load fails, and also for a null model when no fallback is set.
    return (GlideOptions) super.error(arg);
  }

  @SuppressWarnings({"CheckResult", "unchecked"})
  @Override
  public GlideOptions fallback(Drawable arg) {
    // Shown only when the model is null.
    return (GlideOptions) super.fallback(arg);
  }

  @SuppressWarnings({"CheckResult", "unchecked"})
  @Override
  public GlideOptions optionalTransform(Transformation<Bitmap> arg) {
    return (GlideOptions) super.optionalTransform(arg);
  }

  @SuppressWarnings({"CheckResult", "unchecked"})
  @Override
  public GlideOptions override(int arg0, int arg1) {
    // Target width then height, in pixels.
    return (GlideOptions) super.override(arg0, arg1);
  }

  @SuppressWarnings({"CheckResult", "unchecked"})
  @Override
  public GlideOptions placeholder(Drawable arg) {
    // Shown while the load is running.
    return (GlideOptions) super.placeholder(arg);
  }

  @SuppressWarnings({"CheckResult", "unchecked"})
  @Override
  public GlideOptions error(int arg) {
    return (GlideOptions) super.error(arg);
  }

  @SuppressWarnings({"CheckResult", "unchecked"})
  @Override
  public GlideOptions fallback(int arg) {
    return (GlideOptions) super.fallback(arg);
  }

  @SuppressWarnings({"CheckResult", "unchecked"})
  @Override
  public <Y> GlideOptions optionalTransform(Class<Y> arg0,
      Transformation<Y> arg1) {
    // Registers the transformation only for resources of the given class, skipping it for other
    // types.
    return (GlideOptions) super.optionalTransform(arg0, arg1);
  }

  @SuppressWarnings({"CheckResult", "unchecked"})
  @Override
  public GlideOptions override(int arg) {
    // Equivalent to the two-argument form with the same value for width and height.
    return (GlideOptions) super.override(arg);
  }

  @SuppressWarnings({"CheckResult", "unchecked"})
  @Override
  public GlideOptions placeholder(int arg) {
    return (GlideOptions) super.placeholder(arg);
  }

  @SuppressWarnings({"CheckResult", "unchecked"})
  @Override
  public GlideOptions transform(Transformation<Bitmap> arg) {
    return (GlideOptions) super.transform(arg);
  }

  @SafeVarargs
  @SuppressWarnings({"CheckResult", "unchecked"})
  @Override
  public final GlideOptions transform(Transformation<Bitmap> ...args) {
    // Several transformations are combined and applied in the order given.
    return (GlideOptions) super.transform(args);
  }

  @SuppressWarnings({"CheckResult", "unchecked"})
  @Override
  public <Y> GlideOptions transform(Class<Y> arg0, Transformation<Y> arg1) {
    // Marks the transformation as required for the given resource class, unlike optionalTransform.
    return (GlideOptions) super.transform(arg0, arg1);
  }
}
