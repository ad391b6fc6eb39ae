/*
 * Symbol table used during checking. Each Scope copies its parent's function and variable maps
 * when it is created. Declarations in a child therefore never reach the parent, and a lookup never
 * has to walk the parent chain. A duplicate declaration or a lookup of an unknown name throws
 * SemanticException. The function field records whose body is being checked.
 */
package language;

import java.util.HashMap;

/**
The scope consists of functions and variables declared in the
current lexical scope. It also includes a link to the
scope in which the current scope is nested.
*/
final class Scope {

private Scope parent;
private HashMap functions;
private HashMap variables;
final FuncDef function;

Scope(Scope parent) {
    // A plain child inherits the enclosing function; the top scope has none.
    this(parent, (parent == null ? null : parent.function));
}

@SuppressWarnings("unchecked")
Scope(Scope parent, FuncDef function) {
    this.parent = parent;
    if (parent != null) {
        // Because the maps are copied, a name visible from an enclosing scope cannot be redeclared
        // in a nested one. For example, declaring x inside a block fails when the function has a
        // parameter x.
        this.functions = new HashMap(parent.functions);
        this.variables = new HashMap(parent.variables);
    }
    else {
        this.functions = new HashMap();
        this.variables = new HashMap();
    }
    this.function = function;
}

final void declareFunction (FuncDef fdef) {
    // put inserts first and reports the earlier entry, so a duplicate name throws.
    FuncDef previous = (FuncDef) functions.put(fdef.signature.name, fdef);
    if (previous != null) {
        throw new SemanticException("Function " +
            fdef.signature.name + " already exists at " + fdef.position);
    }
}

final void declareVariable (VarDecl decl) {
    VarDecl previous = (VarDecl) variables.put(decl.name, decl);
    if (previous != null) {
        throw new SemanticException("Variable " +
            decl.name + " already exists at " + decl.position);
    }
}

final FuncDef getFunction (String name, SourcePos position) {
    FuncDef fdef = (FuncDef) functions.get(name);
    if (fdef == null) {
        throw new SemanticException("Function " + name +
            " called without definition at " + position);
    }
    return fdef;
}

final VarDecl getVariable (String name, SourcePos position) {
    VarDecl decl = (VarDecl) variables.get(name);
    if (decl == null) {
        throw new SemanticException("Variable " + name +
            " used without declaration at " + position);
    }
    return decl;
}

}
