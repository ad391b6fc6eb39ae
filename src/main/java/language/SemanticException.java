package language;

/**
A <code>SemanticException</code> is thrown if there is
a semantic error in a QIL program.
*/
public final class SemanticException extends RuntimeException {

private static final long serialVersionUID = 1L;

/**
 * Unchecked, so check methods can throw it without declaring it. The message carries the source
 * position.
 */
public SemanticException (String msg) {
    super(msg);
}

}
