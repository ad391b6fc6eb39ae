package interpreter;

/**
A <code>ReturnException</code> carries the value of a
<code>return expr</code> statement out to the function call.
*/
public final class ReturnException extends RuntimeException {

private static final long serialVersionUID = 1L;

private final Object value;

public ReturnException (Object value) {
    // No message, no cause, and no suppression or stack trace, because this only carries a value
    // back to the call.
    super(null, null, false, false);
    this.value = value;
}

public final Object getValue () {
    return value;
}

}
