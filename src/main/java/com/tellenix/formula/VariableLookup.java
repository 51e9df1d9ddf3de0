package com.tellenix.formula;

/**
 * Leaf node of a formula naming a variable by its string.
 */
public class VariableLookup extends FormulaNode {
    private String name;
    public VariableLookup(String name) { this.name = name; }
}
