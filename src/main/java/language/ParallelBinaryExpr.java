package language;

import interpreter.Environment;
import interpreter.EvalThread;

/**
A <code>ParallelBinaryExpr</code> represents a
parallel binary operation <code>[left op right]</code>.
It is evaluated in parallel in two threads.
*/
public final class ParallelBinaryExpr extends BinaryExpr {

/**
 * Takes the operands and op from an already built BinaryExpr, with a new position.
 */
public ParallelBinaryExpr (BinaryExpr bin, SourcePos pos) {
    super(bin.left, bin.op, bin.right, pos);
}

@Override
public final String toString () {
    return "[" + format() + "]";
}

@Override
final Object evaluate (Environment env) {
    EvalThread thr1 = new LeftEvalThread(this, EvalThread.current(), env);
    EvalThread thr2 = new RightEvalThread(this, EvalThread.current(), env);
    // Both threads start before either result is read, so the operands can run at once on the same
    // env.
    thr1.start();
    thr2.start();
    Object a = thr1.getResult();
    Object b = thr2.getResult();
    // apply runs on the calling thread.
    return apply(a, op, b, env);
}

}
