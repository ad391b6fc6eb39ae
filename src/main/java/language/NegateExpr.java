/*
 * Unary minus over an int expression: checking requires an int operand, and evaluation negates the
 * unboxed long.
 */
package language;

import interpreter.Environment;

/**
A <code>NegateExpr</code> represents a unary minus (<code>-</code>) operation.
*/
public final class NegateExpr extends Expr {

private Expr operand;

public NegateExpr (Expr operand, SourcePos pos) {
    super(pos);
    this.operand = operand;
}

@Override
public final String toString () {
    return "-(" + operand + ")";
}

@Override
final Type type (Scope scope) {
    return Type.INT;
}

@Override
final void check (Scope scope) {
    operand.check(scope);
    Type.checkAssignable(operand.type(scope), Type.INT, position);
}

@Override
final Object evaluate (Environment env) {
    // Long negation wraps, so negating Long.MIN_VALUE gives Long.MIN_VALUE again.
    return -((Long) operand.evaluate(env));
}

}
