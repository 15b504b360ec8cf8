/*
 * Checks Calc's Runge-Kutta initial value solver against the exact sin t of an oscillator, its
 * refusal of bad arguments, and the sign its integrator gives when bounds are swapped.
 */
package math;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.geom.Point2D;
import java.util.List;

import org.junit.jupiter.api.Test;

public class CalcTest {

  /** y'' = -y as a first order system; with y(0) = 0, y'(0) = 1 it gives sin t. */
  private static final BasicODE OSCILLATOR = new BasicODE() {
    public double[] evaluate(double t, double[] y) {
      return new double[] { y[1], -y[0] };
    }

    public String getHTMLEquation() {
      return "y'' = -y";
    }
  };

  @Test
  public void solvesIVPWithEachOrder() {
    // These are y(0) = 0 and y'(0) = 1; each returned point pairs t with the first component, so
    // the last y should be sin 1.
    double[] c0 = { 0, 1 };
    List points = Calc.getRKIVPSolution(OSCILLATOR, c0, 0, 1, 4, 0.3);
    Point2D last = (Point2D) points.get(points.size() - 1);
    // A step of 0.3 does not divide [0,1] evenly, yet the last point must still sit at t = 1.
    assertEquals(1, last.getX(), 1e-12);
    assertEquals(Math.sin(1), last.getY(), 1e-4);
    // The start vector must still hold its original values after the solve.
    assertEquals(0, c0[0]);
    // Indexed by order n, so entry 0 is unused; each order from 1 to 3 with step 0.01 must be two
    // decimal places tighter than the one before.
    double[] tolerances = { 0, 1e-2, 1e-4, 1e-6 };
    for (int n = 1; n <= 3; n++) {
      points = Calc.getRKIVPSolution(OSCILLATOR, c0, 0, 1, n, 0.01);
      assertEquals(Math.sin(1), ((Point2D) points.get(points.size() - 1)).getY(), tolerances[n]);
    }
  }

  @Test
  public void refusesBadIVPArguments() {
    double[] c0 = { 0, 1 };
    // Refused in turn: an empty interval with a equal to b, order 5 above the highest order 4, and
    // a zero step.
    assertThrows(IllegalArgumentException.class, () -> Calc.getRKIVPSolution(OSCILLATOR, c0, 1, 1, 4, 0.1));
    assertThrows(IllegalArgumentException.class, () -> Calc.getRKIVPSolution(OSCILLATOR, c0, 0, 1, 5, 0.1));
    assertThrows(IllegalArgumentException.class, () -> Calc.getRKIVPSolution(OSCILLATOR, c0, 0, 1, 4, 0));
  }

  @Test
  public void integratesEitherBoundOrder() {
    Function sin = new Function() {
      public double eval(double x) {
        return Math.sin(x);
      }
    };
    assertEquals(2, Calc.integrate(sin, 0, Math.PI), 1e-9);
    // Swapping the bounds flips the sign, giving -2 instead of 2.
    assertEquals(-2, Calc.integrate(sin, Math.PI, 0), 1e-9);
  }

}
