/*
 * Lets the user edit a polynomial in a dialog and, only if the edit was applied, prints it with
 * three estimates of its integral over [0,1]: Simpson, three-node Newton-Cotes, and a fourth-order
 * Runge-Kutta solve.
 */
import java.util.List;

import math.BasicODE;
import math.Calc;
import math.NCInterp;
import math.PLF;
import math.Polynomial;
import math.gui.EditPolyDialog;

/**
 * Example caller: edits a polynomial p in the dialog, then prints its integral over [0,1] and y(1)
 * for y' = p(t), y(0) = 0.
 */
public class PolyExample {

  public static void main(String[] args) {
    final Polynomial p = new Polynomial(2);
    EditPolyDialog dialog = new EditPolyDialog(p);
    dialog.setVisible(true);
    // The dialog writes into p itself, so a cancelled dialog leaves p untouched and nothing is
    // computed.
    if (!dialog.wasApplied()) {
      System.out.println("Cancelled; nothing to compute.");
      return;
    }
    System.out.println("p(x) = " + p);
    System.out.println("Simpson integral over [0,1]: " + Calc.integrate(p, 0, 1));
    System.out.println("Newton-Cotes integral over [0,1]: "
        + new NCInterp(p, 0, 1, 3).approximateIntegral());
    // The right side ignores y, so y(1) equals the integral of p over [0,1] and matches the two
    // figures above.
    BasicODE ode = new BasicODE() {
      public double[] evaluate(double t, double[] y) {
        return new double[] { p.eval(t) };
      }

      public String getHTMLEquation() {
        return "y' = p(t)";
      }
    };
    // The arguments are y(0) = {0}, t from 0 to 1, order 4 and step 0.1; the last point lands on t
    // = 1, which keeps PLF.eval(1) from returning NaN.
    List points = Calc.getRKIVPSolution(ode, new double[] { 0 }, 0, 1, 4, 0.1);
    System.out.println("RK4 y(1) for y' = p(t), y(0) = 0: " + new PLF(points).eval(1));
  }

}
