/*
 * Checks that three-node Newton-Cotes integrates cubics exactly and reproduces quadratics, and
 * that one node behaves as the midpoint rule.
 */
package math;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class NCInterpTest {

  @Test
  public void threeNodesAreExactForCubics() {
    // Coefficients run from the lowest power up.
    Polynomial cubic = new Polynomial(new String[] { "1", "0", "-2", "4" });
    // 1 - 2x^2 + 4x^3 over [0,2] is 2 - 16/3 + 16.
    assertEquals(2 + 16 - 16.0 / 3, new NCInterp(cubic, 0, 2, 3).approximateIntegral(), 1e-12);
    Polynomial quadratic = new Polynomial(new String[] { "1", "-3", "2" });
    NCInterp interp = new NCInterp(quadratic, -1, 3, 3);
    assertEquals(quadratic.eval(0.7), interp.eval(0.7), 1e-12);
    assertEquals(quadratic.eval(2.9), interp.eval(2.9), 1e-12);
  }

  @Test
  public void oneNodeIsTheMidpointRule() {
    Polynomial p = new Polynomial(new String[] { "0", "0", "1" });
    // The single node is the midpoint 2, where x^2 is 4; times the width 2 this gives 8 rather
    // than the exact 26/3, and the interpolant is 4 everywhere.
    NCInterp interp = new NCInterp(p, 1, 3, 1);
    assertEquals(8, interp.approximateIntegral(), 1e-12);
    assertEquals(4, interp.eval(1.2), 1e-12);
  }

}
