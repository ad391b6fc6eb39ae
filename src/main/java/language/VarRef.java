/*
 * Reads a variable by name: its declared type comes from the scope at check time, and evaluation
 * returns whatever the environment holds for that name.
 */
package language;

import interpreter.Environment;

/**
A <code>VarRef</code> represents a reference to a variable.
*/
public final class VarRef extends Expr {

private String name;

public VarRef (String name, SourcePos pos) {
    super(pos);
    this.name = name;
}

@Override
public final String toString () {
    return name;
}

@Override
final Type type (Scope scope) {
    return scope.getVariable(name, position).type;
}

@Override
final void check (Scope scope) {
    // The lookup alone serves as the check, since it throws for an undeclared name.
    scope.getVariable(name, position);
}

@Override
final Object evaluate (Environment env) {
    return env.get(name);
}

}
