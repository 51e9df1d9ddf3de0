/*
 * Parses the backend's JSON fee formula into a tree of nodes and evaluates it over named
 * BigDecimal variables. A static table maps five function names to types that build call nodes.
 * parseNode recurses through nested arrays, and parse turns JSON syntax errors into
 * ParseException. Equality, hashing and toString all use the JSON the tree writes back.
 */
package com.tellenix.formula;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

/**
 * A fee formula as the backend sends it: a JSON array whose first element names a function and
 * whose other elements are its arguments, e.g. ["round_up",["/","send_amount","101"],"1"]. A string
 * argument is a decimal constant when it reads as a number, otherwise the name of a variable.
 */
public class Formula {
    private static final Map<String, FunctionCall.Type> FUNCTIONS = new HashMap<>();

    static {
        // Addition is given zero and multiplication one, the value each operation leaves
        // unchanged.
        define("+", new FunctionCall.AssociativeType(BigDecimal.ZERO) {
            @Override
            BigDecimal combine(BigDecimal left, BigDecimal right) { return left.add(right); }
        });
        define("*", new FunctionCall.AssociativeType(BigDecimal.ONE) {
            @Override
            BigDecimal combine(BigDecimal left, BigDecimal right) { return left.multiply(right); }
        });
        define("-", new FunctionCall.StrictType(2) {
            @Override
            BigDecimal compute(BigDecimal[] values) { return values[0].subtract(values[1]); }
        });
        // DECIMAL128 rounds to 34 significant digits, so a quotient like 1/3 yields a value
        // instead of the ArithmeticException an exact divide throws. A zero divisor still throws.
        define("/", new FunctionCall.StrictType(2) {
            @Override
            BigDecimal compute(BigDecimal[] values) { return values[0].divide(values[1], MathContext.DECIMAL128); }
        });
        // Rounds the first argument up to a multiple of the second.
        define("round_up", new FunctionCall.StrictType(2) {
            @Override
            BigDecimal compute(BigDecimal[] values) {
                // With 1234 and 5: 1234/5 = 246.8, the ceiling at scale 0 is 247, and times 5
                // gives 1235. With -7 and 5, the ceiling of -1.4 is -1, giving -5.
                return values[0].divide(values[1], 0, RoundingMode.CEILING).multiply(values[1]);
            }
        });
    }

    /**
     * The type learns the name it is registered under, as well as being stored in the table.
     */
    private static void define(String name, FunctionCall.Type type) {
        type.name = name;
        FUNCTIONS.put(name, type);
    }

    private final FormulaNode root;

    private Formula(FormulaNode root) { this.root = root; }

    public static Formula parse(String json) throws ParseException {
        try {
            return new Formula(parseNode(JsonParser.parseString(json)));
        } catch (JsonParseException e) {
            throw new ParseException("Malformed formula JSON: " + e.getMessage());
        }
    }

    private static FormulaNode parseNode(JsonElement json) throws ParseException {
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
            String text = json.getAsString();
            try {
                // A string BigDecimal accepts, such as "101" or "1e2", becomes a constant;
                // "send_amount" fails to parse and becomes a variable.
                return new Constant(new BigDecimal(text));
            } catch (NumberFormatException e) {
                return new VariableLookup(text);
            }
        }
        // JSON numbers, objects, null and empty arrays are all rejected, so numeric constants have
        // to arrive as strings.
        if (!json.isJsonArray() || json.getAsJsonArray().isEmpty()) {
            throw new ParseException("Expected a string or a function call, got " + json);
        }
        JsonArray call = json.getAsJsonArray();
        JsonElement name = call.get(0);
        // A head that is an array, object or JSON null gives no type and is reported as an unknown
        // function.
        FunctionCall.Type type = name.isJsonPrimitive() ? FUNCTIONS.get(name.getAsString()) : null;
        if (type == null) throw new ParseException("Unknown function " + name);
        FormulaNode[] args = new FormulaNode[call.size() - 1];
        for (int i = 0; i < args.length; i++) args[i] = parseNode(call.get(i + 1));
        return type.create(args);
    }

    public BigDecimal evaluate(Map<String, BigDecimal> variables) { return root.evaluate(variables); }

    public String toJSONString() { return root.toJSON().toString(); }

    @Override
    public boolean equals(Object other) {
        return other instanceof Formula && toJSONString().equals(((Formula) other).toJSONString());
    }

    @Override
    public int hashCode() { return toJSONString().hashCode(); }

    @Override
    public String toString() { return toJSONString(); }

    public static class ParseException extends Exception {
        public ParseException(String message) { super(message); }
    }
}
