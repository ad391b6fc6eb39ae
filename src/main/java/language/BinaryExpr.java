/*
 * All four operators share one op code, which drives formatting, typing, checking and evaluation.
 * The arithmetic codes give INT and code 4 gives REF. Evaluation computes left, then right, and
 * passes both values to the static apply. ParallelBinaryExpr reuses apply after it evaluates the
 * operands on threads.
 */
package language;

import interpreter.Environment;
import interpreter.Interpreter;
import interpreter.Ref;

/**
A <code>BinaryExpr</code> represents a binary operation:
sequential addition (<code>+</code>) or sequential
subtraction (<code>-</code>) or sequential multiplication
(<code>*</code>) or the creation of a <code>Ref</code> (<code>.</code>).
*/
public class BinaryExpr extends Expr {

final Expr left;
// 1 = +, 2 = -, 3 = *, 4 = .
final int op;
final Expr right;

public BinaryExpr (Expr left, int op, Expr right, SourcePos pos) {
    super(pos);
    this.left = left;
    this.op = op;
    this.right = right;
}

@Override
public String toString () {
    return "(" + format() + ")";
}

public final String format () {
    String symbol = null;
    switch (op) {
    case 1 :
        symbol = "+";
        break;
    case 2 :
        symbol = "-";
        break;
    case 3 :
        symbol = "*";
        break;
    case 4 :
        symbol = ".";
        break;
    }
    return left + " " + symbol + " " + right;
}

@Override
final Type type (Scope scope) {
    if (op == 4) {
        return Type.REF;
    }
    else {
        return Type.INT;
    }
}

@Override
final void check (Scope scope) {
    left.check(scope);
    right.check(scope);
    // Only the arithmetic operators need int operands; the pairing operator accepts operands of
    // any type.
    if (op != 4) {
        Type.checkAssignable(left.type(scope), Type.INT, position);
        Type.checkAssignable(right.type(scope), Type.INT, position);
    }
}

@Override
Object evaluate (Environment env) {
    return apply(left.evaluate(env), op, right.evaluate(env), env);
}

static Object apply (Object a, int op, Object b, Environment env) {
    switch (op) {
    case 1 :
        // Operands arrive boxed as Long and the arithmetic is Java long arithmetic, so 3 - 5 gives
        // -2 and overflow wraps around.
        return (Long) a + (Long) b;
    case 2 :
        return (Long) a - (Long) b;
    case 3 :
        return (Long) a * (Long) b;
    case 4 : {
        // Pairing builds a Ref from both values through the interpreter singleton and pushes it on
        // the environment. It then releases both operand values and returns the Ref.
        Ref p = Interpreter.getInstance().createRef(a, b, env);
        env.push(p);
        env.release(a);
        env.release(b);
        return p;
    }
    default :
        throw new RuntimeException("Unreachable in BinaryExpr.doOperation");
    }
}

}
