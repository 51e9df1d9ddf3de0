/*
 * Formula node that applies a function Type to its argument nodes. A Type acts as a factory:
 * create builds the call, checking the argument count when an arity is set, and evaluate passes
 * the argument nodes to the Type's apply. StrictType evaluates every argument before compute, and
 * AssociativeType folds those values from left to right starting at an initial value. The JSON
 * form is an array holding the function name followed by each argument's JSON.
 */
package com.tellenix.formula;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.util.Map;

public class FunctionCall extends FormulaNode {
    protected Type factory;
    protected FormulaNode[] args;

    private FunctionCall(Type factory, FormulaNode[] args) throws Formula.ParseException {
        this.factory = factory;
        // A null arity accepts any number of arguments; arity 2 given three arguments throws
        // "Expected 2 args, got 3".
        if (factory.arity == null || args.length == factory.arity) {
            this.args = args;
        } else {
            throw new Formula.ParseException("Expected " + factory.arity + " args, got " + args.length);
        }
    }

    @Override
    BigDecimal evaluate(Map<String, BigDecimal> variables) { return factory.apply(args, variables); }

    @Override
    JsonElement toJSON() {
        JsonArray json = new JsonArray();
        json.add(factory.name);
        for (FormulaNode arg : args) json.add(arg.toJSON());
        return json;
    }

    abstract static class Type {
        protected Integer arity = null;
        /** The function's name in the JSON form, set when Formula registers the type. */
        String name;

        public Type() {}
        public Type(int arity) { this.arity = arity; }

        FunctionCall create(FormulaNode[] args) throws Formula.ParseException { return new FunctionCall(this, args); }

        /**
         * Receives the argument nodes unevaluated, so a Type decides which ones to evaluate and
         * when.
         */
        abstract BigDecimal apply(FormulaNode[] args, Map<String, BigDecimal> variables);
    }

    abstract static class StrictType extends Type {
        public StrictType(int arity) { super(arity); }
        public StrictType() { super(); }

        /**
         * Evaluates every argument first, then computes on the values.
         */
        @Override
        BigDecimal apply(FormulaNode[] args, Map<String, BigDecimal> variables) {
            BigDecimal[] values = new BigDecimal[args.length];
            for (int i = 0; i < args.length; i++) values[i] = args[i].evaluate(variables);
            return compute(values);
        }

        abstract BigDecimal compute(BigDecimal[] values);
    }

    abstract static class AssociativeType extends StrictType {
        private BigDecimal initial;
        public AssociativeType(BigDecimal initial) { this.initial = initial; }

        @Override
        BigDecimal compute(BigDecimal[] values) {
            // With an initial of 0 and a combine that adds, the values [1, 2, 3] give ((0+1)+2)+3
            // = 6; with no values the initial value is returned.
            BigDecimal result = initial;
            for (BigDecimal value : values) result = combine(result, value);
            return result;
        }

        abstract BigDecimal combine(BigDecimal left, BigDecimal right);
    }

    /**
     * Extends Type directly rather than StrictType, so subclasses get raw argument nodes in apply.
     */
    abstract static class ComparisonType extends Type {}
}
