package interpreter;

import java.util.HashMap;
import java.util.LinkedList;

/**
An <code>Environment</code> holds the variables of one function call and
the temporaries that its expressions push. The two threads of a
<code>ParallelBinaryExpr</code> share their caller's environment.
*/
public final class Environment {

private HashMap variables = new HashMap();
private LinkedList temporaries = new LinkedList();

public Environment (Environment parent) {
}

@SuppressWarnings("unchecked")
public final synchronized void bind (String name, Object value) {
    // Retain before releasing the old value, so rebinding a name to the Ref it already holds never
    // lets its count reach 0 and free its left and right.
    Ref.retain(value);
    Ref.release(variables.put(name, value));
}

/** The variable's value, held as a temporary for the expression that reads it. */
public final synchronized Object get (String name) {
    Object value = variables.get(name);
    push(value);
    return value;
}

/** Holds the value as a temporary; only a <code>Ref</code> needs it. */
@SuppressWarnings("unchecked")
public final synchronized void push (Object value) {
    if (value instanceof Ref) {
        Ref.retain(value);
        temporaries.add(value);
    }
}

/** Drops one temporary holding of the value, if there is one. */
public final synchronized void release (Object value) {
    // A value that was never pushed, or was already released as often as pushed, is left alone, so
    // its count cannot be driven down twice.
    if (temporaries.removeLastOccurrence(value)) {
        Ref.release(value);
    }
}

/** The variables let go of their values; the temporaries stay. */
public final synchronized void clear () {
    for (Object value : variables.values()) {
        Ref.release(value);
    }
    variables.clear();
}

}
