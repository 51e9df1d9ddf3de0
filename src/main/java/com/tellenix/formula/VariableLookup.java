/*
 * Leaf node naming a variable: evaluation reads its value from the map and throws
 * IllegalArgumentException if the name is absent or mapped to null, and JSON writes just the name.
 */
package com.tellenix.formula;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.Map;

public class VariableLookup extends FormulaNode {
    private String name;
    public VariableLookup(String name) { this.name = name; }

    @Override
    BigDecimal evaluate(Map<String, BigDecimal> variables) {
        BigDecimal value = variables.get(name);
        if (value == null) throw new IllegalArgumentException("No value for variable " + name);
        return value;
    }

    @Override
    JsonElement toJSON() { return new JsonPrimitive(name); }
}
