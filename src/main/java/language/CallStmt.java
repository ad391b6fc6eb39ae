/*
 * Lets a call stand as a statement and throws away its value; checking also requires the called
 * function to be mutable.
 */
package language;

import interpreter.Environment;

/**
A <code>CallStmt</code> is a <code>CallExpr</code> used as a statement.
*/
public final class CallStmt extends Statement {

private CallExpr call;

public CallStmt (CallExpr call) {
    super(call.position);
    this.call = call;
}

@Override
final void check (Scope scope) {
    call.check(scope);
    FuncDef func = call.lookupFunction(scope);
    if (!func.signature.mutable) {
        throw new SemanticException("Can't call immutable function " +
            func.signature.name + " from call statement at " + position);
    }
}

@Override
final void execute (Environment env) {
    call.evaluate(env);
}

}
