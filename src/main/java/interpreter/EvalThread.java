package interpreter;

/**
An <code>EvalThread</code> evaluates one side of a parallel binary
expression <code>[left op right]</code> and keeps its value in
<code>result</code>.
*/
public abstract class EvalThread extends Thread {

protected Object result;

protected EvalThread (EvalThread parent) {
}

/** The running <code>EvalThread</code>, or null on the main thread. */
public static EvalThread current () {
    Thread thread = Thread.currentThread();
    return thread instanceof EvalThread ? (EvalThread) thread : null;
}

/** Waits for the thread to end, then returns its value. */
public final Object getResult () {
    try {
        join();
    }
    catch (InterruptedException e) {
        throw new RuntimeException(e);
    }
    return result;
}

}
