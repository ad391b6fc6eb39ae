package interpreter;

/**
An <code>EvalThread</code> evaluates one side of a parallel binary
expression <code>[left op right]</code> and keeps its value in
<code>result</code>; what ends it with an exception is thrown again by
<code>getResult</code>.
*/
public abstract class EvalThread extends Thread {

protected Object result;
private Throwable failure;

protected EvalThread (EvalThread parent) {
    // The handler runs on this thread before it ends, so failure is set by the time join in
    // getResult returns.
    setUncaughtExceptionHandler((thread, e) -> failure = e);
}

/** The running <code>EvalThread</code>, or null on the main thread. */
public static EvalThread current () {
    Thread thread = Thread.currentThread();
    return thread instanceof EvalThread ? (EvalThread) thread : null;
}

/** Waits for the thread to end, then returns its value or throws what ended it. */
public final Object getResult () {
    try {
        join();
    }
    catch (InterruptedException e) {
        throw new RuntimeException(e);
    }
    if (failure != null) {
        // The side's failure is wrapped and thrown again on the thread that asked for the result,
        // ending that thread as well.
        throw new RuntimeException(failure);
    }
    return result;
}

}
