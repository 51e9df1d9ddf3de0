/*
 * Leaf node holding a fixed decimal: evaluation ignores the variables, and JSON writes the value
 * as a plain string, so 1E+3 becomes "1000".
 */
package com.tellenix.formula;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.Map;

class Constant extends FormulaNode {
    private BigDecimal value;
    public Constant(BigDecimal value) { this.value = value; }

    @Override
    BigDecimal evaluate(Map<String, BigDecimal> variables) { return value; }

    @Override
    JsonElement toJSON() { return new JsonPrimitive(value.toPlainString()); }
}
