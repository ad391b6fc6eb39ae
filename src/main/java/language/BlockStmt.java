/*
 * Runs a list of statements in order, and checks them in a child scope.
 */
package language;

import interpreter.Environment;

import java.util.List;

/**
A <code>BlockStmt</code> represents a block of
statements <code>{ stmts }</code>.
*/
public final class BlockStmt extends Statement {

private List statements;

public BlockStmt (List statements, SourcePos pos) {
    super(pos);
    this.statements = statements;
}

@Override
final void check (Scope scope) {
    // The child scope copies the parent's maps, so names declared inside the block are unknown
    // after it.
    scope = new Scope(scope);
    for (Statement stmt : (List<Statement>) statements) {
        stmt.check(scope);
    }
}

@Override
final void execute (Environment env) {
    // Execution reuses the caller's environment, so block scoping is enforced only at check time.
    for (Statement stmt : (List<Statement>) statements) {
        stmt.execute(env);
    }
}

}
