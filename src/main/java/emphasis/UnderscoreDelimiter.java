/*
 * Binds the shared emphasis delimiter logic to the underscore character; all behavior comes from
 * the parent.
 */
package emphasis;

public class UnderscoreDelimiter extends EmphasisDelimiter {

  public UnderscoreDelimiter() {
    super('_');
  }
}
