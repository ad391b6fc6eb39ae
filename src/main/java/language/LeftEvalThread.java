/*
 * Evaluates the left operand of a ParallelBinaryExpr on its own EvalThread and stores the value in
 * the inherited result field.
 */
package language;

import interpreter.Environment;
import interpreter.EvalThread;

final class LeftEvalThread extends EvalThread {

private ParallelBinaryExpr parent;
private Environment env;

LeftEvalThread (ParallelBinaryExpr parent, EvalThread parentThread,
    Environment env) {
    super(parentThread);
    this.parent = parent;
    this.env = env;
}

@Override
public final void run () {
    result = parent.left.evaluate(env);
}

}
