package language;

/**
Each QIL variable has one of the three types.
Most variables are integers. A variable of type <code>REF</code> points
to a reference counting structure called <code>Ref</code>. A variable
of type <code>QTYPE</code> is a query variable: it can be either
an integer or a reference to a Ref and a <code>cast</code> is required
to use it in an arithmetic expression.
*/
public enum Type {

INT, REF, QTYPE;

@Override
public final String toString () {
    switch (this) {
        case INT :
            return "int";
        case REF :
            return "Ref";
        case QTYPE :
            return "Q";
        default :
            throw new RuntimeException("Unreachable in Type.toString");
    }
}

/**
 * Only INT and REF targets are restricted. Anything converts to Q: int to Q passes, Q to int
 * fails.
 */
static void checkAssignable (Type from, Type to, SourcePos position) {
    if (to == INT && from != INT ||
        to == REF && from != REF) {
        throw new SemanticException("Type " + from + " cannot be converted to "+
            "type " + to + " at " + position);
    }
}

}
