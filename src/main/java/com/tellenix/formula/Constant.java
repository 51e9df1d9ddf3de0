package com.tellenix.formula;

import java.math.BigDecimal;

/**
 * Leaf node of a formula holding one fixed decimal value.
 */
class Constant extends FormulaNode {
    private BigDecimal value;
    public Constant(BigDecimal value) { this.value = value; }
}
