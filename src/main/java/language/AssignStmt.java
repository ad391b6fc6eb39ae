/*
 * Type-checks and runs an assignment to a variable that is already declared. Checking looks the
 * name up through the scope and rejects a value of the wrong type or an immutable target. Running
 * evaluates the value and rebinds it in the environment.
 */
package language;

import interpreter.Environment;

/**
An <code>AssignStmt</code> represents an assignment statement
of the form <code>name = expr</code>.
*/
public final class AssignStmt extends Statement {

private String name;
private Expr value;

public AssignStmt (String name, Expr value, SourcePos pos) {
    super(pos);
    this.name = name;
    this.value = value;
}

@Override
final void check (Scope scope) {
    value.check(scope);
    Type vType = value.type(scope);
    // Throws SemanticException if no visible scope declared the name.
    VarDecl decl = scope.getVariable(name, position);
    Type.checkAssignable(vType, decl.type, position);
    if (!decl.mutable) {
        throw new SemanticException("Can't write to immutable " +
            "variable " + name + " at " + position);
    }
}

@Override
final void execute (Environment env) {
    Object v = value.evaluate(env);
    env.bind(name, v);
    env.release(v);
}

}
