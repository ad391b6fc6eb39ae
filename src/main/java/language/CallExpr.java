/*
 * Checks and evaluates a call to a user-defined function or to a built-in. Checking matches the
 * argument count and types against the declared parameters. It also forbids calling a mutable
 * function from an immutable one. Evaluation first computes every argument. It then runs a user
 * function in a child Environment, or hands a built-in to the interpreter. The result is pushed on
 * the caller's environment, and each argument value is released.
 */
package language;

import interpreter.Environment;
import interpreter.Interpreter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
A <code>CallExpr</code> represents a function call with an argument
list.
*/
public final class CallExpr extends Expr {

private String name;
private List args;

public CallExpr (String name, List args, SourcePos pos) {
    super(pos);
    this.name = name;
    this.args = args;
}

@Override
public final String toString () {
    return name + "(" + join(args, ", ") + ")";
}

@Override
final Type type (Scope scope) {
    return lookupFunction(scope).signature.type;
}

final FuncDef lookupFunction (Scope scope) {
    return scope.getFunction(name, position);
}

@Override
final void check (Scope scope) {
    FuncDef func = lookupFunction(scope);

    if (func.params.size() != args.size()) {
        throw new SemanticException("Parameter count mismatch for call " +
            "to " + name + " " + position);
    }

    // Parameters and arguments are paired by position; the count test above ensures the iterator
    // never runs out.
    Iterator aIt = args.iterator();
    for (VarDecl param : (List<VarDecl>) func.params) {
        Expr arg = (Expr) aIt.next();
        arg.check(scope);
        Type.checkAssignable(arg.type(scope), param.type, position);
    }

    // scope.function is the function whose body is being checked, so an immutable function calling
    // setLeft fails here.
    if (!scope.function.signature.mutable && func.signature.mutable) {
        throw new SemanticException("Can't call mutable function " +
            func.signature.name + " from immutable function " +
            scope.function.signature.name + " at " + position);
    }
}

@Override
final Object evaluate (Environment env) {
    List argVals = new LinkedList();
    for (Expr arg : (List<Expr>) args) {
        argVals.add(arg.evaluate(env));
    }
    FuncDef func = Interpreter.getInstance().findFunction(name);
    Object result;
    if (func != null) {
        // The callee binds its parameters in its own child environment. The result is pushed on
        // the caller before the callee's hold on it is released.
        Environment callEnv = new Environment(env);
        result = func.call(callEnv, argVals);
        env.push(result);
        callEnv.release(result);
    }
    else {
        result = Interpreter.getInstance().callBuiltin(
            name, argVals, env, position);
        env.push(result);
    }

    // A null result from either path is reported as an unknown function, but only after the result
    // has been pushed.
    if (result == null) {
        throw new RuntimeException("Function " + name + " not found");
    }

    for (Object val : argVals) {
        env.release(val);
    }

    return result;
}

}
