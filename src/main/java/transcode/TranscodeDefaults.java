/*
 * Declares an empty final class that has no fields or methods.
 */
package transcode;

public final class TranscodeDefaults {
}
