/*
 * Joins two conditions with && (code 1) or || (code 2); checking checks both sides and adds no
 * type rule of its own.
 */
package language;

import interpreter.Environment;

/**
A <code>LogicalCond</code> represents a logical cond (<code>&&</code>
or <code>||</code>).
*/
public final class LogicalCond extends Condition {

private Condition left;
// 1 = &&, 2 = ||
private int op;
private Condition right;

public LogicalCond (Condition left, int op, Condition right, SourcePos pos) {
    super(pos);
    this.left = left;
    this.op = op;
    this.right = right;
}

@Override
public final String toString () {
    return "(" + left + (op == 1 ?
        " && " : " || ") + right + ")";
}

@Override
final void check (Scope scope) {
    left.check(scope);
    right.check(scope);
}

@Override
final boolean evaluate (Environment env) {
    switch (op) {
    case 1 :
        // Java's short-circuiting carries over: with &&, right is skipped when left is false, and
        // with ||, right is skipped when left is true.
        return left.evaluate(env) && right.evaluate(env);
    case 2 :
        return left.evaluate(env) || right.evaluate(env);
    default :
        throw new RuntimeException("Unreachable in LogicalCond.eval");
    }
}

}
