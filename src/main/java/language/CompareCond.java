/*
 * Compares two int expressions with one of six operator codes. Checking requires both sides to be
 * int. Evaluation unboxes both sides to long and returns the boolean outcome. Left is always
 * evaluated before right, and neither value is released afterwards.
 */
package language;

import interpreter.Environment;

/**
A <code>CompareCond</code> condition represents
a comparison expression: <code>expr op expr</code>.
*/
public final class CompareCond extends Condition {

private Expr left;
// 1 = <=, 2 = >=, 3 = ==, 4 = !=, 5 = <, 6 = >
private int op;
private Expr right;

public CompareCond (Expr left, int op, Expr right, SourcePos pos) {
    super(pos);
    this.left = left;
    this.op = op;
    this.right = right;
}

@Override
public final String toString () {
    String symbol = null;
    switch (op) {
    case 5 :
        symbol = "<";
        break;
    case 6 :
        symbol = ">";
        break;
    case 4 :
        symbol = "!=";
        break;
    case 1 :
        symbol = "<=";
        break;
    case 3 :
        symbol = "==";
        break;
    case 2 :
        symbol = ">=";
        break;
    }
    return "(" + left + " " + symbol + " " + right + ")";
}

@Override
final void check (Scope scope) {
    left.check(scope);
    right.check(scope);
    Type.checkAssignable(left.type(scope), Type.INT, position);
    Type.checkAssignable(right.type(scope), Type.INT, position);
}

@Override
final boolean evaluate (Environment env) {
    switch (op) {
    case 5 :
        // The relational operators auto-unbox both Long values, so they compare numbers, not
        // objects.
        return (Long) left.evaluate(env) < (Long) right.evaluate(env);
    case 6 :
        return (Long) left.evaluate(env) > (Long) right.evaluate(env);
    case 4 :
        // Equality and inequality unbox explicitly with longValue(), because == on two Long
        // objects compares identity; two separate Long objects holding 1000 are not ==.
        return ((Long) left.evaluate(env)).longValue() != ((Long) right.evaluate(env)).longValue();
    case 1 :
        return (Long) left.evaluate(env) <= (Long) right.evaluate(env);
    case 3 :
        return ((Long) left.evaluate(env)).longValue() == ((Long) right.evaluate(env)).longValue();
    case 2 :
        return (Long) left.evaluate(env) >= (Long) right.evaluate(env);
    default :
        throw new RuntimeException("Unreachable in CompCond.eval");
    }
}

}
