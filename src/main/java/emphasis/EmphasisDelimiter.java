/*
 * Holds one delimiter character and implements hr.a_2 for it. It decides how many characters an
 * opener and closer pair consumes and moves every node between them under a newly built node. The
 * count from e determines whether a decides between building an f_2 or a v_2.
 */
package emphasis;

import er.f_2;
import er.r_2;
import er.v_2;
import er.w_2;

public abstract class EmphasisDelimiter implements hr.a_2 {

  private final char delimiter;

  protected EmphasisDelimiter(char delimiter) {
    this.delimiter = delimiter;
  }

  @Override
  public void a(w_2 opener, w_2 closer, int delimitersUsed) {
    String delim = String.valueOf(d());
    r_2 emphasisNode;
    // A count of 1 builds an f_2 labelled with the single character; any other count builds a v_2
    // with the character doubled.
    if (delimitersUsed == 1) {
      emphasisNode = new f_2(delim);
    } else {
      emphasisNode = new v_2(delim + delim);
    }

    r_2 tmp = opener.e();
    while (tmp != null && tmp != closer) {
      // next is read before tmp is handed to emphasisNode.b, so the walk keeps its place whatever
      // that call does to tmp; it stops at null or at the closer.
      r_2 next = tmp.e();
      emphasisNode.b(tmp);
      tmp = next;
    }

    opener.h(emphasisNode);
  }

  @Override
  public char b() {
    return delimiter;
  }

  @Override
  public int c() {
    return 1;
  }

  @Override
  public char d() {
    return delimiter;
  }

  @Override
  public int e(hr.b_2 opener, hr.b_2 closer) {
    // "multiple of 3" rule for internal delimiter runs
    if ((opener.a() || closer.c())
        && closer.b() % 3 != 0
        && (opener.b() + closer.b()) % 3 == 0) {
      // Example: opener.b() 2 and closer.b() 1 with either flag true gives 1 % 3 nonzero and 2 + 1
      // divisible by 3, so 0 is returned.
      return 0;
    }

    // Otherwise two characters are used only when both lengths are at least 2; lengths 3 and 1
    // give 1.
    if (opener.length() >= 2 && closer.length() >= 2) {
      // Both can be used
      return 2;
    } else {
      return 1;
    }
  }
}
