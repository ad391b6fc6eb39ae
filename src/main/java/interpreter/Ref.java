package interpreter;

import java.util.concurrent.locks.ReentrantLock;

/**
A <code>Ref</code> is the pair <code>left . right</code> of a QIL program,
a reference counting structure. Its holders are the variables bound to it,
the temporaries of an <code>Environment</code> and the pairs whose left or
right it is. When its count falls to 0 it lets go of its left and right.
<code>NIL</code> is never counted.
*/
public final class Ref {

/**
 * NIL's count is never changed by retain or release.
 */
public static final Ref NIL = new Ref(null, null);

Object left;
Object right;
int count;
final ReentrantLock lock = new ReentrantLock();

Ref (Object left, Object right) {
    this.left = left;
    this.right = right;
    // The new pair is a holder of its own left and right.
    retain(left);
    retain(right);
}

/** The value gains a holder, if it is a counted <code>Ref</code>. */
static void retain (Object value) {
    if (value instanceof Ref && value != NIL) {
        Ref ref = (Ref) value;
        // Locking each Ref keeps two EvalThreads that share it from losing an update to count.
        synchronized (ref) {
            ref.count++;
        }
    }
}

/**
The value loses a holder, if it is a counted <code>Ref</code>; at 0 its
left and right lose the holder that it was to them.
*/
static void release (Object value) {
    // Following right in a loop instead of recursing keeps a long list such as 1 . 2 . ... . nil
    // from using one stack frame per pair.
    while (value instanceof Ref && value != NIL) {
        Ref ref = (Ref) value;
        synchronized (ref) {
            ref.count--;
            // The lock is dropped before the children are released, so only one Ref is locked at a
            // time.
            if (ref.count != 0) {
                return;
            }
        }
        release(ref.left);
        value = ref.right;
    }
}

@Override
public final String toString () {
    if (this == NIL) {
        return "nil";
    }
    StringBuffer buffer = new StringBuffer();
    Object value = this;
    int pairs = 0;
    // Walking right iteratively, (1 . (2 . nil)) makes two pairs and so ends with two closing
    // brackets.
    while (value instanceof Ref && value != NIL) {
        buffer.append("(" + ((Ref) value).left + " . ");
        value = ((Ref) value).right;
        pairs++;
    }
    return buffer + String.valueOf(value) + ")".repeat(pairs);
}

}
