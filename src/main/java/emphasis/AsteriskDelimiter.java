/*
 * Binds the shared emphasis delimiter logic to the asterisk character; all behavior comes from the
 * parent.
 */
package emphasis;

public class AsteriskDelimiter extends EmphasisDelimiter {

  public AsteriskDelimiter() {
    super('*');
  }
}
