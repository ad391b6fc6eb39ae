/*
 * Inverts a condition: checking goes to the operand, and evaluation returns the negated boolean,
 * so !(x < 3) holds when x is 3.
 */
package language;

import interpreter.Environment;

/**
A <code>NotCond</code> represents the negation of a predicate.
*/
public final class NotCond extends Condition {

private Condition operand;

public NotCond (Condition operand, SourcePos pos) {
    super(pos);
    this.operand = operand;
}

@Override
public final String toString () {
    return "!(" + operand + ")";
}

@Override
final void check (Scope scope) {
    operand.check(scope);
}

@Override
final boolean evaluate (Environment env) {
    return !operand.evaluate(env);
}

}
