package math;

/**
 * Real function of one real variable, used by the interpolation, quadrature and solver code.
 */
public interface Function {

  /**
   * Evaluates the function.
   * 
   * @param x
   *          the argument.
   * @return the value.
   */
  public double eval(double x);

}
