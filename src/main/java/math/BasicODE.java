package math;

/**
 * Base class for ODE right-hand sides. Subclasses must supply evaluate and getHTMLEquation; the
 * IVP and BVP solvers are optional and throw unless overridden.
 */
public abstract class BasicODE {

  /**
   * Evaluates the right hand side of the ODE.
   * 
   * @param t
   *          the independent variable
   * @param y
   *          the state variables
   * @return the right hand side.
   */
  public abstract double[] evaluate(double t, double[] y);

  /**
   * Gets a descriptive HTML string for the function on the right hand side of
   * the ODE.
   * 
   * @return the HTML string.
   */
  public abstract String getHTMLEquation();

  /**
   * Gets an array of functions approximating the solution to the initial value
   * problem specified by the instance's ODE and the specified initial
   * conditions. The function of index 0 is y(t), where y is the first component
   * of the ODE and t is the independent variable; the function of index 1 is
   * dy(t)/dt, and so on.
   * 
   * @param t0
   *          the initial value of the independent variable.
   * @param c0
   *          the initial conditions.
   * @return the functions.
   */
  public Function[] getIVPSolution(double t0, double[] c0) {
    // Default for subclasses that offer no closed or numeric IVP solution; callers must be ready
    // for UnsupportedOperationException.
    throw new UnsupportedOperationException();
  }

  /**
   * Gets an array of functions approximating the solution to the boundary value
   * problem specified by the instance's second order ODE and the specified
   * boundary conditions. The function of index 0 is y(x), where y is the first
   * component of the ODE and x is the independent variable; the function of
   * index 1 is dy(x)/dx. Numerical algorithms are not guaranteed to even find
   * solutions to particular boundary value problems. Also, no instances of this
   * class are required to provide boundary value problem solvers. Caveat
   * emptor.
   * 
   * @param x0
   *          the x coordinate at the "left" side of the domain.
   * @param y0
   *          the y coordinate at the "left" side of the domain.
   * @param xn
   *          the x coordinate at the "right" side of the domain.
   * @param yn
   *          the y coordinate at the "right" side of the domain.
   * @return the functions.
   */
  public Function[] getBVPSolution(double x0, double y0, double xn, double yn) {
    // Default for subclasses without a boundary value solver; callers must catch
    // UnsupportedOperationException rather than expect a result.
    throw new UnsupportedOperationException();
  }

}
