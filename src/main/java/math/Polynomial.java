/*
 * Holds a polynomial of fixed degree whose coefficients are stored as normalized decimal strings,
 * with index i multiplying x^i. The array constructor and setCoefficients validate each entry and
 * rewrite it to a canonical form. This lets getHTML and toString print the strings directly, while
 * eval parses them on every call.
 */
package math;

public class Polynomial implements Function {

  private int degree;
  /**
   * Entry i is the coefficient of x^i, and the array length is always degree + 1.
   */
  private String[] coeff;

  public Polynomial(int deg) {
    if (deg < 0) {
      throw new IllegalArgumentException("negative degree");
    }
    this.degree = deg;
    this.coeff = new String[this.degree + 1];
    for (int i = 0; i <= this.degree; i++) {
      this.coeff[i] = "0";
    }
  }

  public Polynomial(String[] c) {
    if (c == null) {
      throw new IllegalArgumentException("null coefficient array");
    }
    if (c.length == 0) {
      throw new IllegalArgumentException("empty coefficient array");
    }
    this.degree = c.length - 1;
    this.coeff = new String[this.degree + 1];
    for (int i = 0; i <= this.degree; i++) {
      String ci = c[i];
      if (ci == null) {
        throw new IllegalArgumentException("null coefficient");
      }
      try {
        Double.valueOf(ci);
      } catch (NumberFormatException e) {
        throw new IllegalArgumentException("non-numeric coefficient");
      }
      // Exponent notation is refused because the trimming below treats every trailing zero after a
      // '.' as removable, which would turn "1.0e10" into "1.0e1".
      if (ci.indexOf("e") >= 0 || ci.indexOf("E") >= 0) {
        throw new IllegalArgumentException("coefficient in scientific notation");
      }
      coeff[i] = ci;
      // Strips leading zeros after an optional minus, puts a zero back before a bare '.', drops
      // trailing zeros and a trailing '.', and folds "-0" to "0". For example, "-007.50" becomes
      // "-7.5", and "-0.0" goes to "-.0", then "-0.0", then "-0", then "0".
      if (coeff[i].indexOf("-") == 0) {
        while (coeff[i].indexOf("0") == 1) {
          coeff[i] = "-" + coeff[i].substring(2);
        }
      } else {
        while (coeff[i].indexOf("0") == 0) {
          coeff[i] = coeff[i].substring(1);
        }
      }
      if (coeff[i].equals("-") || coeff[i].equals("")) {
        coeff[i] = "0";
      }
      if (coeff[i].indexOf(".") == 0) {
        coeff[i] = "0" + coeff[i];
      } else if (coeff[i].indexOf(".") == 1 && coeff[i].charAt(0) == '-') {
        coeff[i] = "-0" + coeff[i].substring(1);
      }
      // Runs only while a '.' remains, so integer strings such as "100" keep their zeros.
      while (coeff[i].indexOf(".") > 0) {
        if (coeff[i].charAt(coeff[i].length() - 1) == '0'
            || coeff[i].charAt(coeff[i].length() - 1) == '.') {
          coeff[i] = coeff[i].substring(0, coeff[i].length() - 1);
        } else {
          break;
        }
      }
      if (coeff[i].equals("-0")) {
        coeff[i] = "0";
      }
    }
  }

  public double eval(double x) {
    double fx = Double.parseDouble(coeff[degree]);
    // Horner's rule starting from the highest coefficient. For 2x^2 + 1 at x = 3, fx goes 2, then
    // 6, then 19.
    for (int i = degree - 1; i >= 0; i--) {
      double ai = Double.parseDouble(coeff[i]);
      fx = fx * x + ai;
    }
    return fx;
  }

  public String[] getCoefficients() {
    // Returns the stored array itself, so writes into it skip validation and normalization.
    return this.coeff;
  }

  public int getDegree() {
    return this.degree;
  }

  public String getHTML() {
    StringBuffer s = new StringBuffer("<html>");
    for (int i = degree; i >= 0; i--) {
      if (Double.parseDouble(coeff[i]) != 0) {
        // A length of 6 means only "<html>" has been written, so this is the first nonzero term
        // and it keeps its own sign. Later terms print their sign as a separate " + " or " - ".
        // For coefficients -1, 0, 3 the result is <html><nobr>3x<sup>2</sup></nobr> -
        // <nobr>1</nobr></html>.
        if (s.length() == 6) {
          s.append("<nobr>" + coeff[i]);
        } else {
          if (coeff[i].charAt(0) == '-') {
            s.append(" - ");
            s.append("<nobr>" + coeff[i].substring(1));
          } else {
            s.append(" + ");
            s.append("<nobr>" + coeff[i]);
          }
        }
        if (i > 1) {
          s.append("x<sup>" + i + "</sup></nobr>");
        } else if (i == 1) {
          s.append("x</nobr>");
        } else {
          s.append("</nobr>");
        }
      }
    }
    if (s.length() == 6) {
      s.append("0");
    }
    s.append("</html>");
    return s.toString();
  }

  public void setCoefficients(String[] c) {
    // A null array is treated as empty and sets every coefficient to zero. Missing entries become
    // zero and entries past the degree are ignored, so the degree never changes.
    if (c == null) {
      c = new String[0];
    }
    // Every entry is validated before any is written, so a rejected entry leaves the old
    // coefficients in place.
    for (int i = 0; i <= degree; i++) {
      String ci;
      if (i >= c.length) {
        ci = "0";
      } else {
        ci = c[i];
      }
      if (ci == null) {
        throw new IllegalArgumentException("null coefficient");
      }
      try {
        Double.valueOf(ci);
      } catch (NumberFormatException e) {
        throw new IllegalArgumentException("non-numeric coefficient");
      }
      if (ci.indexOf("e") >= 0 || ci.indexOf("E") >= 0) {
        throw new IllegalArgumentException("coefficient in scientific notation");
      }
    }
    for (int i = 0; i <= degree; i++) {
      if (i >= c.length) {
        coeff[i] = "0";
      } else {
        coeff[i] = c[i];
        if (coeff[i].indexOf("-") == 0) {
          while (coeff[i].indexOf("0") == 1) {
            coeff[i] = "-" + coeff[i].substring(2);
          }
        } else {
          while (coeff[i].indexOf("0") == 0) {
            coeff[i] = coeff[i].substring(1);
          }
        }
        if (coeff[i].equals("-") || coeff[i].equals("")) {
          coeff[i] = "0";
        }
        if (coeff[i].indexOf(".") == 0) {
          coeff[i] = "0" + coeff[i];
        } else if (coeff[i].indexOf(".") == 1 && coeff[i].charAt(0) == '-') {
          coeff[i] = "-0" + coeff[i].substring(1);
        }
        while (coeff[i].indexOf(".") > 0) {
          if (coeff[i].charAt(coeff[i].length() - 1) == '0'
              || coeff[i].charAt(coeff[i].length() - 1) == '.') {
            coeff[i] = coeff[i].substring(0, coeff[i].length() - 1);
          } else {
            break;
          }
        }
        if (coeff[i].equals("-0")) {
          coeff[i] = "0";
        }
      }
    }
  }

  public String toString() {
    StringBuffer s = new StringBuffer();
    for (int i = degree; i >= 0; i--) {
      if (Double.parseDouble(coeff[i]) != 0) {
        // Same layout as getHTML in plain text, with powers written as x^i and an all-zero
        // polynomial shown as 0.
        if (s.length() == 0) {
          s.append(coeff[i]);
        } else {
          if (coeff[i].charAt(0) == '-') {
            s.append(" - ");
            s.append(coeff[i].substring(1));
          } else {
            s.append(" + ");
            s.append(coeff[i]);
          }
        }
        if (i > 1) {
          s.append("x^" + i);
        } else if (i == 1) {
          s.append("x");
        }
      }
    }
    if (s.length() == 0) {
      s.append("0");
    }
    return s.toString();
  }

}
