package language;

import interpreter.Environment;

/**
A <code>WhileStmt</code> represents a loop construct
of the form <code>while cond { stmt }</code>.
*/
public final class WhileStmt extends Statement {

private Condition condition;
private Statement body;

public WhileStmt (Condition condition, Statement body, SourcePos pos) {
    super(pos);
    this.condition = condition;
    this.body = body;
}

@Override
final void check (Scope scope) {
    condition.check(scope);
    // The body is checked once in a child scope. At run time every iteration shares env.
    body.check(new Scope(scope));
}

@Override
final void execute (Environment env) {
    // The condition is re-evaluated before each iteration, so a false first test skips the body.
    while (condition.evaluate(env)) {
        body.execute(env);
    }
}

}
