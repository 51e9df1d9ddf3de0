package com.tellenix.formula;

/**
 * Common base of all formula tree nodes. It declares no behaviour.
 */
abstract class FormulaNode {
}
