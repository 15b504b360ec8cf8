/*
 * Checks that PLF joins its points with straight segments and returns NaN outside them.
 */
package math;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.geom.Point2D;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

public class PLFTest {

  @Test
  public void interpolatesInsideAndIsNaNOutside() {
    // At x = 1, halfway from (0,1) to (2,5), the value is 3; at x = 2.5, halfway from 5 to 2, it
    // is 3.5.
    PLF f = new PLF(Arrays.asList(new Point2D.Double(0, 1), new Point2D.Double(2, 5),
        new Point2D.Double(3, 2)));
    assertEquals(1, f.eval(0), 1e-12);
    assertEquals(3, f.eval(1), 1e-12);
    assertEquals(3.5, f.eval(2.5), 1e-12);
    assertEquals(Double.NaN, f.eval(-0.1));
    assertEquals(Double.NaN, f.eval(3.1));
  }

}
