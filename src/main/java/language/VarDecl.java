package language;

/**
A <code>VarDecl</code> represents a variable declaration. It is used by
<code>FuncDef</code> and <code>VarDeclStmt</code>.
*/
public final class VarDecl extends AstNode {

/**
 * For variables this allows assignment. On a function signature it allows calling mutable
 * functions.
 */
final boolean mutable;
final Type type;
final String name;

public VarDecl (boolean mutable, Type type, String name,
    SourcePos pos) {
    super(pos);
    this.mutable = mutable;
    this.type = type;
    this.name = name;
}

@Override
final void check (Scope scope) {
    // no checking
}

@Override
public final String toString () {
    return (mutable ? "mutable " : "") + type + " " + name;
}

}
