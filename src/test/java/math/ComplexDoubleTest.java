/*
 * Checks how complex literals parse, how values print with a chosen format and unit symbol, and
 * how sums, products and roots of unity come out.
 */
package math;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.text.DecimalFormat;

import org.junit.jupiter.api.Test;

public class ComplexDoubleTest {

  /**
   * Both parts are compared within 1e-12, so results that carry trigonometric rounding still pass.
   */
  private static void assertComplex(double re, double im, ComplexDouble z) {
    assertEquals(re, z.getRe(), 1e-12);
    assertEquals(im, z.getIm(), 1e-12);
  }

  @Test
  public void parsesForms() {
    // A bare i has coefficient 1, the imaginary term may come first, and spaces are allowed; "3 x"
    // and "3+4", with two real terms, are rejected.
    assertComplex(3, -1, ComplexDouble.valueOf("3 - i"));
    assertComplex(3, 2, ComplexDouble.valueOf("2i+3"));
    assertComplex(0, -2.5, ComplexDouble.valueOf("-2.5i"));
    assertComplex(4, 0, ComplexDouble.valueOf(" 4 "));
    assertThrows(NumberFormatException.class, () -> ComplexDouble.valueOf("3 x"));
    assertThrows(NumberFormatException.class, () -> ComplexDouble.valueOf("3+4"));
  }

  @Test
  public void displays() {
    DecimalFormat df = new DecimalFormat("0.##");
    // A unit imaginary part prints as a bare sign, and a negative one as " - " between the terms.
    assertEquals("1.5 - i", new ComplexDouble(1.5, -1).displayWith(df, "i"));
    assertEquals("2 + 3i", new ComplexDouble(2, 3).displayWith(df, "i"));
    assertEquals("-i", new ComplexDouble(0, -1).displayWith(df, "i"));
    // With format 0.## a real part of 1e-13 rounds away, leaving "0".
    assertEquals("0", new ComplexDouble(1e-13, 0).displayWith(df, "i"));
  }

  @Test
  public void multipliesAndGivesRootsOfUnity() {
    // getOmega(4) is expected to be -i, so its square is -1; n = 0 is refused.
    ComplexDouble w = ComplexDouble.getOmega(4);
    assertComplex(0, -1, w);
    assertComplex(-1, 0, ComplexDouble.multiply(w, w));
    assertComplex(4, 6, ComplexDouble.add(new ComplexDouble(1, 2), new ComplexDouble(3, 4)));
    assertThrows(IllegalArgumentException.class, () -> ComplexDouble.getOmega(0));
  }

}
