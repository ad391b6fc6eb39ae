package language;

import interpreter.Environment;
import interpreter.Ref;

/**
A <code>Literal</code> represents either
an integer constant (e.g. <code>0</code>, <code>1</code>, <code>42</code>)
or the null reference <code>NIL</code>
*/
public final class Literal extends Expr {

private Object value;

/**
 * This no-value constructor makes the NIL literal.
 */
public Literal (SourcePos pos) {
    super(pos);
    this.value = Ref.NIL;
}

/**
 * The value is boxed to Long, the type that arithmetic and casts expect.
 */
public Literal (long value, SourcePos pos) {
    super(pos);
    this.value = value;
}

@Override
public final String toString () {
    return value.toString();
}

@Override
final Type type (Scope scope) {
    // The type follows the value: only NIL is REF, and every number is INT.
    if (value.equals(Ref.NIL)) {
        return Type.REF;
    }
    else {
        return Type.INT;
    }
}

@Override
final void check (Scope scope) {
    // no checking
}

@Override
final Object evaluate (Environment env) {
    return value;
}

}
