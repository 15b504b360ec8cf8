/*
 * Checks that Polynomial tidies coefficient strings, evaluates and prints from the highest power
 * down, and rejects bad input without changing what it already holds.
 */
package math;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

public class PolynomialTest {

  @Test
  public void normalizesEvaluatesAndDisplays() {
    // Leading zeros, trailing zeros and a bare point are stripped; at x = 2 this gives -7.5 + 3 *
    // 4 = 4.5, and the zero x term is left out of the text.
    Polynomial p = new Polynomial(new String[] { "-007.50", "0", "3." });
    assertArrayEquals(new String[] { "-7.5", "0", "3" }, p.getCoefficients());
    assertEquals(4.5, p.eval(2), 1e-12);
    assertEquals("3x^2 - 7.5", p.toString());
    assertEquals("<html><nobr>3x<sup>2</sup></nobr> - <nobr>7.5</nobr></html>", p.getHTML());
    assertEquals("0", new Polynomial(1).toString());
  }

  @Test
  public void refusesBadCoefficients() {
    assertThrows(IllegalArgumentException.class, () -> new Polynomial(new String[] { "1", null }));
    assertThrows(IllegalArgumentException.class, () -> new Polynomial(new String[] { "x" }));
    // Exponent notation is refused, just like letters or null.
    assertThrows(IllegalArgumentException.class, () -> new Polynomial(new String[] { "1e3" }));
    Polynomial p = new Polynomial(new String[] { "1", "2" });
    assertThrows(IllegalArgumentException.class, () -> p.setCoefficients(new String[] { "5", "two" }));
    // After the failed set, the earlier coefficients are still in place.
    assertArrayEquals(new String[] { "1", "2" }, p.getCoefficients());
    p.setCoefficients(new String[] { ".50" });
    // A shorter array keeps the length 2 by padding with "0", and ".50" becomes "0.5".
    assertArrayEquals(new String[] { "0.5", "0" }, p.getCoefficients());
  }

}
