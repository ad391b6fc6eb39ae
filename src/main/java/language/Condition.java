package language;

import interpreter.Environment;

/**
A <code>Condition</code> is used as a condition of an
<code>IfStmt</code> or a <code>WhileStmt</code>.
There are three kinds of conditions in QIL:
<ul>
  <li><code>NotCond</code> for the logical not operator <code>!</code>;
  <li><code>LogicalCond</code> for the logical and operator <code>&&</code>
and the logical or operator <code>||</code>;
  <li><code>CompareCond</code> for comparison expressions of the form
<code>expr op expr</code>.
</ul>
*/
public abstract class Condition extends AstNode {

Condition (SourcePos position) {
    super(position);
}

/**
 * A condition has no QIL type, unlike an Expr; evaluation yields a plain Java boolean.
 */
abstract boolean evaluate (Environment env);

}
