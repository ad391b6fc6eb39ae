/*
 * Holds a function's signature, its parameters and its body. check declares the parameters in the
 * function's scope, checks every statement, and requires the body to end in a ReturnStmt. call
 * binds the arguments to the parameter names in the given environment and runs the body. It takes
 * the result from the ReturnException that a ReturnStmt throws.
 */
package language;

import interpreter.Environment;
import interpreter.ReturnException;

import java.util.Iterator;
import java.util.List;

/**
A <code>FuncDef</code> represents a function declaration.
The last statement of the body must be a <code>ReturnStmt</code>.
*/
public final class FuncDef extends AstNode {

final VarDecl signature;
final List params;
private List body;

public FuncDef (VarDecl signature, List params,
    List body, SourcePos pos) {
    super(pos);
    this.signature = signature;
    this.params = params;
    this.body = body;
}

@Override
final void check (Scope scope) {
    for (VarDecl param : (List<VarDecl>) params) {
        scope.declareVariable(param);
    }
    for (Statement stmt : (List<Statement>) body) {
        stmt.check(scope);
    }
    if (body.isEmpty() || !(body.get(body.size() - 1) instanceof ReturnStmt)) {
        throw new SemanticException("Last statement of " +
            signature.name + " must be a return statement");
    }
}

final Object call (Environment env, List argVals) {
    Iterator aIt = argVals.iterator();
    for (VarDecl param : (List<VarDecl>) params) {
        // Arguments bind to parameters by position; CallExpr.check ensures the two counts match.
        env.bind(param.name, aIt.next());
    }
    try {
        for (Statement stmt : (List<Statement>) body) {
            stmt.execute(env);
        }
    }
    catch (ReturnException e) {
        // Clears the call environment before handing back the returned value.
        env.clear();
        return e.getValue();
    }
    // Reached only if the body finishes without returning, which check rules out by requiring a
    // final return.
    throw new RuntimeException("Unexpected in FuncDef.execBody");
}

}
