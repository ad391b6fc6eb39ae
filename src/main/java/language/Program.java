/*
 * Root of the tree: holds the user functions and a fixed list of built-in signatures. checkProgram
 * runs check in a fresh top scope. That check declares the user functions, validates main,
 * declares the built-ins, and then checks every function in its own scope. run evaluates a call
 * main(argVal) in the given environment, built on the ordinary CallExpr path.
 */
package language;

import interpreter.Environment;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
A <code>Program</code> represents a top-level
QIL program.
*/
public final class Program extends AstNode {

private List functions;
private List builtins;

private static FuncDef createBuiltin (String name, boolean mutable,
    Type type, Type... paramTypes) {
    VarDecl signature = new VarDecl(mutable, type, name, null);
    List params = new LinkedList();
    for (Type paramType : paramTypes) {
        // built-in function parameters are immutable
        params.add(new VarDecl(false, paramType, null, null));
    }
    // Built-ins have a null body and null positions and serve only as signatures for checking. At
    // run time CallExpr sends any name not found among the interpreter's functions to callBuiltin.
    return new FuncDef(signature, params, null, null);
}

public Program (List functions, SourcePos pos) {
    super(pos);
    this.functions = functions;

    // now create built-in functions
    this.builtins = new LinkedList();
    this.builtins.add(createBuiltin("left", false, Type.QTYPE, Type.REF));
    this.builtins.add(createBuiltin("right", false, Type.QTYPE, Type.REF));
    this.builtins.add(createBuiltin("isAtom", false, Type.INT, Type.QTYPE));
    this.builtins.add(createBuiltin("isNil", false, Type.INT, Type.QTYPE));

    this.builtins.add(createBuiltin("setLeft", true, Type.INT,
        Type.REF, Type.QTYPE));
    this.builtins.add(createBuiltin("setRight", true, Type.INT,
        Type.REF, Type.QTYPE));
    this.builtins.add(createBuiltin("acq", true, Type.INT, Type.REF));
    this.builtins.add(createBuiltin("rel", true, Type.INT, Type.REF));

    this.builtins.add(createBuiltin("randomInt", false, Type.INT, Type.INT));
}

public final FuncDef findFunction (String name) {
    for (FuncDef fdef : (List<FuncDef>) functions) {
        if (fdef.signature.name.equals(name)) {
            return fdef;
        }
    }
    return null;
}

public final void checkProgram () {
    Scope topScope = new Scope(null);
    check(topScope);
}

@Override
final void check (Scope scope) {
    for (FuncDef fdef : (List<FuncDef>) functions) {
        scope.declareFunction(fdef);
    }
    // main is looked up before the built-ins are declared, so a missing main raises
    // SemanticException. main must take exactly one int parameter.
    FuncDef main = scope.getFunction("main", null);
    if (main.params.size() != 1 ||
        ((VarDecl) main.params.get(0)).type != Type.INT) {
        throw new SemanticException(
            "Function main must take one parameter, an integer");
    }

    // Built-ins are declared after the user functions, so a user function that reuses a built-in's
    // name fails as a duplicate.
    for (FuncDef builtin : (List<FuncDef>) builtins) {
        scope.declareFunction(builtin);
    }
    for (FuncDef fdef : (List<FuncDef>) functions) {
        // Each function gets a child scope tied to it, which ReturnStmt and CallExpr read through
        // scope.function.
        fdef.check(new Scope(scope, fdef));
    }
}

public static Object run (long argVal, Environment env) {
    // The argument is wrapped in a Literal so the ordinary call path binds it to main's parameter.
    List args = new LinkedList(Arrays.asList(new Literal(argVal, null)));
    CallExpr mainCall = new CallExpr("main", args, null);
    return mainCall.evaluate(env);
}

}
