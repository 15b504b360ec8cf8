/*
 * Interpolates a function through equally spaced nodes on [a,b] and integrates it with
 * Newton-Cotes weights. The constructor solves once for weights on [0,1] and scales them by b - a.
 * eval rebuilds the Lagrange interpolant on each call, and approximateIntegral sums each weight
 * times the function value at its node.
 */
package math;

import Jama.Matrix;

public class NCInterp implements Function {

  Function f;
  double a, b;
  int numPoints;
  double[] weights;

  public NCInterp(Function f, double a, double b, int numPoints) {
    this.f = f;
    this.a = a;
    this.b = b;
    this.numPoints = numPoints;
    weights = new double[this.numPoints];
    // Column i holds the powers of node t_i, and row j requires the weights to integrate t^j
    // exactly over [0,1], which is 1/(j+1). For three points the solve gives 1/6, 2/3, 1/6.
    double[][] ma = new double[this.numPoints][this.numPoints];
    double[] vb = new double[this.numPoints];
    double dt = 1.0 / (this.numPoints - 1);
    for (int i = 0; i < this.numPoints; i++) {
      double ti = i * dt;
      double val = 1;
      for (int j = 0; j < this.numPoints; j++) {
        ma[j][i] = val;
        val *= ti;
      }
      vb[i] = 1.0 / (i + 1);
    }
    double[] wt = (new Matrix(ma)).solve(new Matrix(vb, numPoints)).getColumnPackedCopy();
    double factor = this.b - this.a;
    for (int i = 0; i < this.numPoints; i++) {
      weights[i] = factor * wt[i];
    }
  }

  public double eval(double x) {
    if (numPoints == 1) {
      return f.eval((a + b) / 2);
    }
    double dx = (b - a) / (numPoints - 1);
    double sum = 0;
    for (int i = 0; i < numPoints; i++) {
      double prod = 1;
      for (int j = 0; j < numPoints; j++) {
        if (i != j) {
          prod *= (x - (a + j * dx)) / ((i - j) * dx);
        }
      }
      sum += f.eval(a + i * dx) * prod;
    }
    return sum;
  }

  public double approximateIntegral() {
    if (numPoints == 1) {
      return f.eval((a + b) / 2) * (b - a);
    }
    double dx = (b - a) / (numPoints - 1);
    double sum = 0;
    for (int i = 0; i < numPoints; i++) {
      sum += weights[i] * f.eval(a + i * dx);
    }
    return sum;
  }

}
