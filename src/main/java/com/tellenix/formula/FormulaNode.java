package com.tellenix.formula;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Common base of all formula tree nodes: each evaluates to a decimal and writes itself back as JSON.
 */
abstract class FormulaNode {
    abstract BigDecimal evaluate(Map<String, BigDecimal> variables);

    abstract JsonElement toJSON();
}
