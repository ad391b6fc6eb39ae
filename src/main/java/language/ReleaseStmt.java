/*
 * Evaluates an expression and passes the resulting Ref to the interpreter's release; checking
 * rejects any expression whose static type is not Ref.
 */
package language;

import interpreter.Environment;
import interpreter.Interpreter;
import interpreter.Ref;

/**
A <code>ReleaseStmt</code> releases the <code>Ref</code> its expression
evaluates to.
*/
public final class ReleaseStmt extends Statement {

private Expr expr;

public ReleaseStmt (Expr expr, SourcePos pos) {
    super(pos);
    this.expr = expr;
}

@Override
final void check (Scope scope) {
    expr.check(scope);
    Type.checkAssignable(expr.type(scope), Type.REF, position);
}

@Override
final void execute (Environment env) {
    Ref val = (Ref) expr.evaluate(env);
    Interpreter.getInstance().release(val);
}

}
