/*
 * Declares and initializes a variable. The initializer is checked and type-matched before the name
 * is declared, so the initializer cannot refer to the variable itself.
 */
package language;

import interpreter.Environment;

/**
A <code>VarDeclStmt</code> represents
a variable declaration <code>decl = expr</code>.
*/
public final class VarDeclStmt extends Statement {

private VarDecl decl;
private Expr value;

public VarDeclStmt (VarDecl decl, Expr value, SourcePos pos) {
    super(pos);
    this.decl = decl;
    this.value = value;
}

@Override
final void check (Scope scope) {
    value.check(scope);
    Type vType = value.type(scope);
    Type.checkAssignable(vType, decl.type, position);
    scope.declareVariable(decl);
}

@Override
final void execute (Environment env) {
    Object v = value.evaluate(env);
    env.bind(decl.name, v);
    // Binds the value and then releases it, the same pattern AssignStmt follows.
    env.release(v);
}

}
