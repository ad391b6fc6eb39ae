package language;

import interpreter.Environment;

/**
An <code>Expr</code> is an expression. There are seven kinds of
expressions in QIL: <code>NegateExpr</code>, <code>CastExpr</code>,
<code>VarRef</code>, <code>Literal</code>, <code>BinaryExpr</code>,
<code>ParallelBinaryExpr</code>, <code>CallExpr</code>.
*/
public abstract class Expr extends AstNode {

Expr (SourcePos position) {
    super(position);
}

/**
 * The type comes from scope lookups, which throw SemanticException for undeclared names.
 */
abstract Type type (Scope scope);

abstract Object evaluate (Environment env);

}
