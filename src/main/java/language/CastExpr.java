package language;

import interpreter.Environment;
import interpreter.Interpreter;
import interpreter.Ref;

/**
A <code>CastExpr</code> represents a cast  <code>(type)(expr)</code>.
This is used to convert a value of type <code>Q</code>
to a value of type <code>int</code> or <code>Ref</code> so that
it can be used in an arithmetic expression of an assignment statement.
*/
public final class CastExpr extends Expr {

private Type type;
private Expr expr;

public CastExpr (Type type, Expr expr, SourcePos pos) {
    super(pos);
    this.type = type;
    this.expr = expr;
}

@Override
public final String toString () {
    return "(" + type + ")(" + expr + ")";
}

@Override
final Type type (Scope scope) {
    return type;
}

@Override
final void check (Scope scope) {
    expr.check(scope);
    Type tExpr = expr.type(scope);
    // A cast may go either way. Q to int fails the first check and passes the second, because any
    // type converts to Q. int to Ref fails both.
    try {
        Type.checkAssignable(tExpr, type, position);
    }
    catch (SemanticException e) {
        Type.checkAssignable(type, tExpr, position);
    }
}

@Override
final Object evaluate (Environment env) {
    Object value = expr.evaluate(env);
    // A Q target never fails here. The value is returned unchanged; the cast only changes its
    // static type.
    if (type == Type.REF && !(value instanceof Ref) ||
        type == Type.INT && !(value instanceof Long)) {
        Interpreter.fail("Dynamic cast to " + type +
            " for value " + value + " at " + position + " failed", 3);
    }
    return value;
}

}
