/*
 * Ends a function by throwing ReturnException with the evaluated value, which FuncDef.call
 * catches. Checking requires the value to be assignable to the enclosing function's return type.
 */
package language;

import interpreter.Environment;
import interpreter.ReturnException;

/**
A <code>ReturnStmt</code> represents a <code>return expr</code> statement.
*/
public final class ReturnStmt extends Statement {

private Expr expr;

public ReturnStmt (Expr expr, SourcePos pos) {
    super(pos);
    this.expr = expr;
}

@Override
final void check (Scope scope) {
    expr.check(scope);
    Type.checkAssignable(expr.type(scope), scope.function.signature.type,
        position);
}

@Override
final void execute (Environment env) {
    Object value = expr.evaluate(env);
    throw new ReturnException(value);
}

}
