/*
 * Checks the JSON fee formulas: parse builds a Formula, evaluate computes it for one bound
 * variable, toJSONString writes a form that parses back to an equal Formula, and malformed input
 * throws ParseException.
 */
package com.tellenix.formula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.Collections;

import org.junit.Test;

public class FormulaTest {
    private static final String SEND_FEE = "[\"round_up\",[\"/\",\"send_amount\",\"101\"],\"1\"]";
    private static final String RECEIVE_FEE = "[\"round_up\",[\"*\",\"receive_amount\",\".01\"],\"1\"]";

    /**
     * Parses afresh on each call and binds only the named variable.
     */
    private static BigDecimal fee(String formula, String variable, int amount) throws Formula.ParseException {
        return Formula.parse(formula).evaluate(Collections.singletonMap(variable, new BigDecimal(amount)));
    }

    @Test
    public void feeFormulasEvaluateAndRoundUpToTheStep() throws Formula.ParseException {
        // compareTo ignores scale, which BigDecimal.equals would not. 10100 / 101 is exactly 100.
        assertEquals(0, new BigDecimal(100).compareTo(fee(SEND_FEE, "send_amount", 10100)));
        // 10000 / 101 does not terminate; the fee is still rounded up to a whole unit.
        assertEquals(0, new BigDecimal(100).compareTo(fee(SEND_FEE, "send_amount", 10000)));
        // 10050 * 0.01 = 100.5, rounded up to a step of 1 gives 101.
        assertEquals(0, new BigDecimal(101).compareTo(fee(RECEIVE_FEE, "receive_amount", 10050)));
    }

    @Test
    public void toJSONStringParsesBackToTheSameFormula() throws Formula.ParseException {
        Formula formula = Formula.parse(RECEIVE_FEE);
        // The literal .01 is written back as 0.01.
        assertEquals("[\"round_up\",[\"*\",\"receive_amount\",\"0.01\"],\"1\"]", formula.toJSONString());
        assertEquals(formula, Formula.parse(formula.toJSONString()));
    }

    @Test
    public void malformedFormulasThrowParseException() {
        String[] malformed = {
            "[\"round_up\",[\"/\",\"send_amount\"", // broken JSON
            "[\"round_down\",\"send_amount\",\"1\"]", // unknown function
            "[\"/\",\"send_amount\",\"101\",\"1\"]", // wrong arity
            "[]",
        };
        // fail throws AssertionError, which the catch of ParseException lets through.
        for (String json : malformed) {
            try {
                Formula.parse(json);
                fail("parsed " + json);
            } catch (Formula.ParseException expected) {
            }
        }
    }
}
