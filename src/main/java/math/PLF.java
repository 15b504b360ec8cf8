/*
 * Evaluates a piecewise linear function through points listed in increasing x. The list is copied
 * on construction, so later additions to or removals from the caller's list have no effect.
 */
package math;

import java.awt.geom.Point2D;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class PLF implements Function {

  private List pointList;

  public PLF(List list) {
    pointList = new LinkedList(list);
  }

  public double eval(double x) {
    Point2D last = null;
    ListIterator li = pointList.listIterator();
    while (li.hasNext()) {
      Point2D next = (Point2D) li.next();
      // The first point at or past x closes the segment. An x before the first point gives NaN
      // unless it equals that point's x, and an x past the last point gives NaN.
      if (next.getX() >= x) {
        if (last == null) {
          if (next.getX() == x) {
            return next.getY();
          } else {
            return Double.NaN;
          }
        } else {
          return last.getY() + (x - last.getX())
              * (next.getY() - last.getY()) / (next.getX() - last.getX());
        }
      }
      last = next;
    }
    return Double.NaN;
  }

}
