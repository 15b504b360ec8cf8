package math;

import java.text.DecimalFormat;

/**
 * Immutable-by-use complex number with parsing and formatted display helpers.
 */
public class ComplexDouble {

  /**
   * Parts smaller than this in magnitude print as zero in displayWith.
   */
  private static final double DEFAULT_ZERO_THRESHOLD = 0.000000000001;

  public static ComplexDouble add(ComplexDouble a, ComplexDouble b) {
    return new ComplexDouble(a.getRe() + b.getRe(), a.getIm() + b.getIm());
  }

  public static ComplexDouble multiply(ComplexDouble a, ComplexDouble b) {
    double re = a.getRe() * b.getRe() - a.getIm() * b.getIm();
    double im = a.getRe() * b.getIm() + a.getIm() * b.getRe();
    return new ComplexDouble(re, im);
  }

  /**
   * Gets the nth complex root of unity.
   * 
   * @param n
   *          which root to get; the number of points for a DFT involving this
   *          number.
   * @return the nth complex root of unity.
   */
  public static ComplexDouble getOmega(int n) {
    if (n <= 0) {
      throw new IllegalArgumentException("n must be greater than zero");
    }
    // Returns exp(-2*pi*i/n), the forward-DFT convention; e.g. n=4 gives about 0 - 1i.
    return new ComplexDouble((Math.cos(-1 * 2 * Math.PI / n)),
        (Math.sin(-1 * 2 * Math.PI / n)));
  }

  private double re;
  private double im;

  public ComplexDouble(double re, double im) {
    this.re = re;
    this.im = im;
  }

  /**
   * Creates a string, using the specified DecimalFormat and suffix, for
   * representing the instance. The suffix should be "i" normally, or some
   * external variable multiplier if this is to be multiplied by a variable
   * elsewhere. The zero threshold value used is
   * ComplexDouble.DEFAULT_ZERO_THRESHOLD.
   * 
   * @param df
   *          the DecimalFormat to use.
   * @param suffix
   *          the suffix to use.
   * @return the string.
   */
  public String displayWith(DecimalFormat df, String suffix) {
    return displayWith(df, suffix, DEFAULT_ZERO_THRESHOLD);
  }

  /**
   * Creates a string, using the specified DecimalFormat, suffix, and zero
   * threshold, for representing the instance.
   * 
   * @param df
   *          the DecimalFormat to use.
   * @param suffix
   *          the suffix to use.
   * @param threshold
   *          the value below which the real and/or imaginary parts of the
   *          instance are represented by 0.
   * @return the string.
   */
  public String displayWith(DecimalFormat df, String suffix, double threshold) {
    if (Math.abs(this.getRe()) < threshold) {// No real part
      if (Math.abs(this.getIm()) < threshold) {// No imaginary part
        return "0";
      } else {// Imaginary part only
        String im = df.format(this.getIm());
        // Comparing formatted text means values that round to 1 under df print as the bare suffix,
        // e.g. "i" rather than "1i".
        if (im.equals(df.format(1L))) {
          return suffix;
        } else if (im.equals(df.format(-1L))) {
          return ("-" + suffix);
        } else {
          return (df.format(this.getIm()) + suffix);
        }
      }
    } else {
      if (Math.abs(this.getIm()) < threshold) {// Real part only
        return df.format(this.getRe());
      } else {// Normal complex
        String sign = " + ";
        double im = this.getIm();
        if (im < 0) {
          im = -1 * im;
          sign = " - ";
        }
        // The magnitude is compared after the sign is moved into the separator, so both +1 and -1
        // imaginary parts drop the coefficient.
        if (df.format(im).equals(df.format(1L))) {
          return (df.format(this.getRe()) + sign + suffix);
        } else {
          return (df.format(this.getRe()) + sign + df.format(im) + suffix);
        }
      }
    }
  }

  /**
   * Gets the real part of the instance.
   * 
   * @return the real part.
   */
  public double getRe() {
    return re;
  }

  /**
   * Gets the imaginary part of the instance.
   * 
   * @return the imaginary part.
   */
  public double getIm() {
    return im;
  }

  /**
   * Parses a string to get the instance which it represents, if possible.
   * 
   * @param str
   *          the string to parse.
   * @return the parsed instance.
   */
  public static ComplexDouble valueOf(String str) throws NumberFormatException {

    // Remove spaces before the imaginary unit and supply a missing coefficient
    str = str.trim();
    int ii = str.indexOf('i');
    if (ii > 0) {
      ii--;
      // Assumes the character before 'i' is not a leading space, since str was trimmed.
      while (str.charAt(ii) == ' ') {
        str = str.substring(0, ii) + str.substring(ii + 1);
        ii--;
      }
    }
    ii = str.indexOf('i');
    if (ii == 0 || (ii > 0 && (str.charAt(ii - 1) == '+' || str.charAt(ii - 1) == '-'))) {
      str = str.substring(0, ii) + "1" + str.substring(ii);
    }

    // Remove other spaces (isolated + or - must have spaces on both sides)
    boolean la = false;
    int si = str.indexOf(' ');
    if (si > 0) {
      if (str.charAt(si - 1) == '-' || str.charAt(si - 1) == '+') {
        la = true;
      }
      while (str.charAt(si) == ' ') {
        str = str.substring(0, si) + str.substring(si + 1);
      }
      if (!la) {
        if (str.charAt(si) == '+' || str.charAt(si) == '-') {
          si++;
          if (si == str.length()) {
            throw new NumberFormatException("Cannot parse ComplexDouble");
          }
        } else
          throw new NumberFormatException("Cannot parse ComplexDouble");
        while (str.charAt(si) == ' ') {
          str = str.substring(0, si) + str.substring(si + 1);
        }
      }
    }
    si = str.indexOf(' ');
    if (si > 0)
      throw new NumberFormatException("Cannot parse ComplexDouble");

    // Get the real and imaginary halves.
    double re = 0;
    double im = 0;
    // Searching from index 1 skips a leading sign on the first term; a '+' split is preferred over
    // '-'.
    int pi = str.indexOf('+', 1);
    int mi = str.indexOf('-', 1);
    if (pi < 0) {
      pi = mi;
    }
    if (pi < 0) {
      if (str.charAt(str.length() - 1) == 'i') {
        try {
          im = Double.parseDouble(str.substring(0, str.length() - 1));
        } catch (NumberFormatException e) {
          throw new NumberFormatException("Cannot parse ComplexDouble");
        }
      } else {
        try {
          re = Double.parseDouble(str);
        } catch (NumberFormatException e) {
          throw new NumberFormatException("Cannot parse ComplexDouble");
        }
      }
    } else {
      String a = str.substring(0, pi);
      String b = str.substring(pi);
      // Either term may carry the 'i', so "2i+3" and "3+2i" both parse; b keeps its sign character
      // for parseDouble.
      if (a.charAt(a.length() - 1) == 'i') {
        try {
          re = Double.parseDouble(b);
          im = Double.parseDouble(a.substring(0, a.length() - 1));
        } catch (NumberFormatException e) {
          throw new NumberFormatException("Cannot parse ComplexDouble");
        }
      } else if (b.charAt(b.length() - 1) == 'i') {
        try {
          re = Double.parseDouble(a);
          im = Double.parseDouble(b.substring(0, b.length() - 1));
        } catch (NumberFormatException e) {
          throw new NumberFormatException("Cannot parse ComplexDouble");
        }
      } else {
        throw new NumberFormatException("Cannot parse ComplexDouble");
      }
    }

    return new ComplexDouble(re, im);
  }

}
