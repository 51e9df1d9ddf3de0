/*
 * Rounds number to a multiple of base. For example, quantize(17, 5, HALF_UP) gives 17/5 = 3 at the
 * scale of 17, then 3 × 5 = 15; a zero base throws ArithmeticException.
 */
package com.tellenix.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtil
{
    public static BigDecimal quantize(BigDecimal number, BigDecimal base, RoundingMode rounding)
    {
        // divide keeps number's scale, so 17.00 / 5 gives 3.40 before the whole-number rounding.
        BigDecimal quotient = number.divide(base, rounding);
        BigDecimal integerQuotient = quotient.setScale(0, rounding);
        BigDecimal quantizedNumber = integerQuotient.multiply(base);
        return quantizedNumber;
    }
}
