package language;

import interpreter.Environment;

/**
A <code>PrintStmt</code> prints the value of an expression
to standard output.
*/
public final class PrintStmt extends Statement {

private Expr expr;

public PrintStmt (Expr expr, SourcePos pos) {
    super(pos);
    this.expr = expr;
}

@Override
final void check (Scope scope) {
    expr.check(scope);
}

@Override
final void execute (Environment env) {
    Object value = expr.evaluate(env);
    System.out.println(value);
    // The value is released only after println has formatted it.
    env.release(value);
}

}
