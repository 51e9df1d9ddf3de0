package com.tellenix.formula;

import java.math.BigDecimal;

public class FunctionCall extends FormulaNode {
    protected Type factory;
    protected FormulaNode[] args;

    private FunctionCall(Type factory, FormulaNode[] args) throws Formula.ParseException {
        this.factory = factory;
        // A null arity accepts any argument count. A Type of arity 2 given 3 args throws "Expected
        // 2 args, got 3".
        if (factory.arity == null || args.length == factory.arity) {
            this.args = args;
        } else {
            throw new Formula.ParseException("Expected " + factory.arity + " args, got " + args.length);
        }
    }

    abstract static class Type {
        protected Integer arity = null;

        public Type() {}
        public Type(int arity) { this.arity = arity; }

        /**
         * This is the only way to construct a FunctionCall, since the constructor is private.
         */
        FunctionCall create(FormulaNode[] args) throws Formula.ParseException { return new FunctionCall(this, args); }
    }

    abstract static class StrictType extends Type {
        public StrictType(int arity) { super(arity); }
        public StrictType() { super(); }
    }

    abstract static class AssociativeType extends StrictType {
        private BigDecimal initial;
        /**
         * Uses the no-arity constructor, so any argument count is accepted.
         */
        public AssociativeType(BigDecimal initial) { this.initial = initial; }
    }

    abstract static class ComparisonType extends Type {}
}
