package math;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Static numeric helpers: fixed-step Runge-Kutta integration and adaptive Simpson quadrature.
 */
public class Calc {

  /**
   * Gets a piecewise linear function approximating the solution to the initial
   * value problem specified by the specified ODE, initial conditions, time
   * domain, and method.
   * 
   * @param ode
   *          the ODE.
   * @param c0
   *          the initial conditions.
   * @param t0
   *          the initial value of t; the starting time.
   * @param tn
   *          the final value of t; the ending time.
   * @param n
   *          the order of the method.
   * @param h
   *          the step size.
   * @return the list of points.
   */
  public static List getRKIVPSolution(BasicODE ode, double[] c0, double t0,
      double tn, int n, double h) {
    // The step loop only runs forward in t, so an empty or reversed interval is rejected up front.
    if (tn <= t0) {
      throw new IllegalArgumentException(
          "Final time must exceed initial time.");
    }
    // Only explicit schemes of order 1 to 4 are coded below, and slope is sized by n.
    if (n <= 0 || n > 4) {
      throw new IllegalArgumentException("Method order must be 1, 2, 3, or 4");
    }
    // A zero or negative step would never advance t and the loop would not end.
    if (h <= 0) {
      throw new IllegalArgumentException("Step size must be greater than zero.");
    }
    // Work on a copy so the caller's initial conditions are not overwritten by the update steps.
    double[] c = new double[c0.length];
    System.arraycopy(c0, 0, c, 0, c0.length);
    double k = h;
    double[] temp = new double[c0.length];
    double[][] slope = new double[n][c0.length];
    List points = new ArrayList();
    // Only component 0 is recorded, so the list holds (t, y) points for the first state variable.
    points.add(new Point2D.Double(t0, c0[0]));
    double t = t0;
    while (t < tn) {
      // Shortens the last step so it lands exactly on tn; e.g. t0=0, tn=1, h=0.3 gives a final k
      // of about 0.1.
      if (t + k > tn) {
        k = tn - t;
      }
      slope[0] = ode.evaluate(t, c);
      switch (n) {
      case 1:
        for (int j = 0; j < c0.length; j++) {
          c[j] = c[j] + k * slope[0][j];
        }
        break;
      case 2:
        for (int j = 0; j < c0.length; j++) {
          temp[j] = c[j] + k * slope[0][j];
        }
        slope[1] = ode.evaluate(t + k, temp);
        for (int j = 0; j < c0.length; j++) {
          c[j] = c[j] + k / 2 * (slope[0][j] + slope[1][j]);
        }
        break;
      case 3:
        for (int j = 0; j < c0.length; j++) {
          temp[j] = c[j] + k / 2 * slope[0][j];
        }
        slope[1] = ode.evaluate(t + k / 2, temp);
        for (int j = 0; j < c0.length; j++) {
          // Third-order stage: predicts at t+k using -k1 + 2k2, as the Simpson-like weights 1,4,1
          // below require.
          temp[j] = c[j] + k * (-1 * slope[0][j] + 2 * slope[1][j]);
        }
        slope[2] = ode.evaluate(t + k, temp);
        for (int j = 0; j < c0.length; j++) {
          c[j] = c[j] + k / 6 * (slope[0][j] + 4 * slope[1][j] + slope[2][j]);
        }
        break;
      case 4:
        for (int j = 0; j < c0.length; j++) {
          temp[j] = c[j] + k / 2 * slope[0][j];
        }
        slope[1] = ode.evaluate(t + k / 2, temp);
        for (int j = 0; j < c0.length; j++) {
          temp[j] = c[j] + k / 2 * slope[1][j];
        }
        slope[2] = ode.evaluate(t + k / 2, temp);
        for (int j = 0; j < c0.length; j++) {
          temp[j] = c[j] + k * slope[2][j];
        }
        slope[3] = ode.evaluate(t + k, temp);
        for (int j = 0; j < c0.length; j++) {
          c[j] = c[j] + k / 6
              * (slope[0][j] + 2 * slope[1][j] + 2 * slope[2][j] + slope[3][j]);
        }
        break;
      }
      points.add(new Point2D.Double(t + k, c[0]));
      // Advances by h, not k; after the clipped last step t exceeds tn and the loop stops, while
      // the recorded abscissa t+k stays at tn.
      t += h;
    }
    return points;
  }

  /**
   * Approximates the definite integral of the specified function f, using
   * Simpson's rule. An adaptive iterative technique is employed in order
   * to calculate the approximation in a series of subintervals of [a,b] which
   * approximately meets an error criterion set by a small tolerance.
   * 
   * @param f
   *          the function.
   * @param a
   *          the lower limit of integration.
   * @param b
   *          the upper limit of integration.
   * @return the approximation.
   */
  public static double integrate(Function f, double a, double b) {
    // Integrate over the ordered interval and restore the sign at the end, since the adaptive test
    // assumes a < b.
    double sign = 1;
    if (b < a) {
      sign = -1;
      double temp = a;
      a = b;
      b = temp;
    }
    // Eight jittered samples at spacing (b-a)/7; the first jitter is forced non-negative and the
    // last non-positive so samples stay inside [a,b].
    double dx = (b - a) / 7;
    double sum = 0;
    for (int i = 0; i < 8; i++) {
      double rand = Math.random() - 0.5;
      if (i == 0) {
        if (rand < 0) {
          rand = -1 * rand;
        }
      }
      if (i == 7) {
        if (rand > 0) {
          rand = -1 * rand;
        }
      }
      sum += f.eval(a + dx * i + rand * dx);
    }
    // The extra division by 8 makes loInt a much smaller scale than the integral; it only serves
    // as the eps scale in adaptQuad, so the result varies slightly between calls.
    double loInt = (b - a) * (sum / 8) / 8;
    double fa = f.eval(a);
    double fm = f.eval((a + b) / 2);
    double fb = f.eval(b);
    // Simpson's rule on the whole interval, reused as the starting estimate for refinement.
    double hiInt = (b - a) / 6 * (fa + 4 * fm + fb);
    return sign * adaptQuad(f, a, b, loInt, fa, fm, fb, hiInt);
  }

  /**
   * Approximates the definite integral of the specified function f on the
   * interval [a,b], with error less than the specified tolerance, using
   * subintervals of [a,b] whose endpoints are a, b, and the midpoint of [a,b].
   * This method is recursively called on a subinterval of [a,b] if there is
   * more than the tolerance worth of error in the subinterval.
   * 
   * @param f
   *          the function.
   * @param a
   *          the lower limit of integration.
   * @param b
   *          the upper limit of integration.
   * @param eps
   *          the rough loInt estimate of the whole integral, which sets the
   *          scale of the error test.
   * @param fa
   *          the value of the function at a.
   * @param fm
   *          the value of the function at the midpoint of [a,b].
   * @param fb
   *          the value of the function at b.
   * @param whole
   *          the Simpson's rule approximation on the interval [a,b].
   * @return the approximation of the definite integral.
   */
  private static double adaptQuad(Function f, double a, double b, double eps,
      double fa, double fm, double fb, double whole) {
    double qm = f.eval((3 * a + b) / 4);
    double rm = f.eval((a + 3 * b) / 4);
    double left = (b - a) / 12 * (fa + 4 * qm + fm);
    double right = (b - a) / 12 * (fm + 4 * rm + fb);

    // If the interval can no longer be split, return the current approximation
    // This also avoids infinite recursions for non-numeric functions
    if ((3 * a + b) / 4 <= a || (3 * a + b) / 4 >= (a + b) / 2
        || (a + 3 * b) / 4 <= (a + b) / 2 || (a + 3 * b) / 4 >= b) {
      return left + right;
    }

    // Accepts when the difference between whole and halved estimates vanishes when added to eps,
    // i.e. it is below eps's rounding precision.
    if (eps + (whole - (left + right)) == eps) {
      return left + right;
    } else {
      return (adaptQuad(f, a, (a + b) / 2, eps, fa, qm, fm, left) + adaptQuad(
          f, (a + b) / 2, b, eps, fm, rm, fb, right));
    }
  }

}
