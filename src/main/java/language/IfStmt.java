/*
 * Runs a then branch or an optional else branch, depending on the condition. Each branch is
 * checked in its own child scope, so a name declared in one branch is invisible in the other and
 * after the if.
 */
package language;

import interpreter.Environment;

/**
An <code>IfStmt</code> represents a conditional statement:
<code> if cond { stmt1 } else { stmt2 }</code>.
*/
public final class IfStmt extends Statement {

private Condition cond;
private Statement thenBranch;
private Statement elseBranch;

public IfStmt (Condition cond, Statement thenBranch, SourcePos pos) {
    this(cond, thenBranch, null, pos);
}

public IfStmt (Condition cond, Statement thenBranch,
    Statement elseBranch, SourcePos pos) {
    super(pos);
    this.cond = cond;
    this.thenBranch = thenBranch;
    this.elseBranch = elseBranch;
}

@Override
final void check (Scope scope) {
    cond.check(scope);
    thenBranch.check(new Scope(scope));
    if (elseBranch != null) {
        elseBranch.check(new Scope(scope));
    }
}

@Override
final void execute (Environment env) {
    if (cond.evaluate(env)) {
        thenBranch.execute(env);
    }
    else if (elseBranch != null) {
        elseBranch.execute(env);
    }
}

}
