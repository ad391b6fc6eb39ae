/*
 * Tests drive the interpreter end to end: run calls Interpreter.main in this JVM and captures
 * standard output, while fail starts a child JVM. The child is needed because reportError calls
 * System.exit, which would end the test JVM. Each expected output ends with the line main prints
 * for the returned value.
 */
package interpreter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import language.Program;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

public class InterpreterTest {

/** Writes the program to a file and returns its path. */
static String write (String source) throws Exception {
    Path file = Files.createTempFile("qil", ".qil");
    Files.writeString(file, source);
    // Temp files stay until the test JVM ends, so a child JVM started by fail can still read the
    // path.
    file.toFile().deleteOnExit();
    return file.toString();
}

/** Runs the program as <code>qil PROGRAM N</code> and returns what it prints. */
public static String run (String source, long n) throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    // Output is redirected only for this call; finally restores it even if main throws.
    System.setOut(new PrintStream(buffer, true));
    try {
        Interpreter.main(new String[] {write(source), String.valueOf(n)});
    }
    finally {
        System.setOut(out);
    }
    // Dropping carriage returns lets the expected strings use bare newlines on every platform.
    return buffer.toString().replace("\r", "");
}

/**
Runs <code>qil PROGRAM ARGS</code> in a child JVM and returns its exit code
and standard error as <code>code: error</code>.
*/
public static String fail (String source, String... args) throws Exception {
    // The child uses the same Java home and class path as the tests, so it runs the same compiled
    // interpreter.
    List<String> command = new ArrayList<>(List.of(
        Path.of(System.getProperty("java.home"), "bin", "java").toString(),
        "-cp", System.getProperty("java.class.path"),
        "interpreter.Interpreter"));
    // A null source leaves the command line with only args, for testing the usage check.
    if (source != null) {
        command.add(write(source));
    }
    command.addAll(List.of(args));
    Process process = new ProcessBuilder(command).start();
    // Standard error is read to its end before waitFor, so the result holds all of it.
    String error = new String(process.getErrorStream().readAllBytes()).trim();
    return process.waitFor() + ": " + error;
}

@Test
void functionsStatementsAndMain () throws Exception {
    // With N = 4, main prints fact(0) to fact(3), which are 1, 1, 2 and 6, and returns fact(4) =
    // 24.
    assertEquals("1\n1\n2\n6\nInterpreter returned 24\n", run("""
        int fact (int n) {
            *int r = 1;
            if (n > 1) {
                r = n * fact(n - 1);
            }
            else r = 1;
            return r;
        }
        *int say (int x) {
            print x;
            return 0;
        }
        *int main (int n) {
            *int i = 0;
            while (i < n) {
                say(fact(i));
                i = i + 1;
            }
            return fact(n);
        }
        """, 4));
}

@Test
void pairsAndCasts () throws Exception {
    // With n = 7, p is 7 . (2 . nil), so the pair operator groups to the right. isAtom gives 1 for
    // the integer 7 and 0 for the pair rest. The result is 7 + 2 = 9, from q and the left of rest.
    assertEquals("(7 . (2 . nil))\n7\n1\n0\n1\n0\n(nil . (2 . (3 . nil)))\n"
        + "Interpreter returned 9\n", run("""
        *int main (int n) {
            Ref p = n . 2 . nil;
            print p;
            print left(p);
            Ref rest = <Ref> right(p);
            print isAtom(left(p));
            print isAtom(rest);
            print isNil(right(rest));
            print isNil(rest);
            setLeft(p, nil);
            setRight(rest, 3 . nil);
            print p;
            Q q = <Q> n;
            return <int> q + <int> left(rest);
        }
        """, 7));
    // the README's example on a list too long to release or print recursively
    assertTrue(run(Files.readString(Path.of("examples/list.qil")), 100000).endsWith(
        "(100000 . nil" + ")".repeat(100000) + "\nInterpreter returned 500005000000000\n"));
}

@Test
void parallelSidesShareLockedRef () throws Exception {
    // Each bump call adds k to left(c) while holding the Ref's lock. Two calls sharing c with n =
    // 1000 return 2000 in total and leave left(c) at 2000. The bracketed and plain forms of n * 3
    // - 1 both give 2999.
    assertEquals("2000\n2000\n2999\n2999\n(1000 . (1 . nil))\n"
        + "Interpreter returned 0\n", run("""
        *int bump (Ref r, int k) {
            *int i = 0;
            while (i < k) {
                acq(r);
                setLeft(r, <int> left(r) + 1);
                rel(r);
                i = i + 1;
            }
            return k;
        }
        *int main (int n) {
            Ref c = 0 . nil;
            print [bump(c, n) + bump(c, n)];
            print left(c);
            print [n * 3 - 1];
            print n * 3 - 1;
            print [n . (1 . nil)];
            return 0;
        }
        """, 1000));
    // a side that fails ends the run as it would outside [ ]
    assertTrue(fail("""
        int deep (int n) {
            *int r = 0;
            if (n > 0) r = deep(n - 1);
            return r;
        }
        int main (int n) { print [deep(n) . n]; return 0; }
        """, "1000000").startsWith("1: "));
}

@Test
void randomIntStaysBelowBound () throws Exception {
    String out = run("""
        int main (int n) {
            *int i = 0;
            while (i < 300) {
                print randomInt(n);
                i = i + 1;
            }
            return 0;
        }
        """, 3);
    // The first 300 lines are the draws; the line after them is the returned value.
    List<String> values = List.of(out.split("\n")).subList(0, 300);
    assertTrue(List.of("0", "1", "2").containsAll(values), out);
    // Both checks must hold: every draw is below the bound 3, and each of 0, 1 and 2 appears.
    // Missing one in 300 draws has a chance near 3 × (2/3)^300.
    assertTrue(values.containsAll(List.of("0", "1", "2")), out);
}

@Test
void countsFollowTheirHolders () throws Exception {
    String source = """
        Ref twice (Ref r) {
            Ref p = r . r;
            print p;
            return p;
        }
        Ref main (int n) {
            Ref inner = n . nil;
            release inner . nil;
            return twice(inner);
        }
        """;
    // Going through main first sets the Interpreter instance before Program.run is called
    // directly.
    run(source, 0);
    Environment env = new Environment(null);
    Ref outer = (Ref) Program.run(0, env);
    Ref inner = (Ref) outer.left;
    // the temporary that the call pushed; outer's left and right, once
    // main's variable and the released pair have let go
    assertEquals(1, outer.count);
    assertEquals(2, inner.count);
    env.bind("x", outer);
    assertEquals(2, outer.count);
    // Rebinding x retains inner (2 to 3) before releasing the old value outer (2 to 1).
    env.bind("x", inner);
    assertEquals(1, outer.count);
    assertEquals(3, inner.count);
    // This drops outer's temporary, so outer reaches 0 and lets go of its left and right. Both are
    // inner, so inner falls from 3 to 1.
    env.release(outer);
    // No temporary holds outer any more, so this second call changes no count.
    env.release(outer);
    assertEquals(0, outer.count);
    assertEquals(1, inner.count);
    // clear releases x, the last holder of inner.
    env.clear();
    assertEquals(0, inner.count);
}

@Test
void errorsEndWithTheirCodes () throws Exception {
    String[][] cases = {
        {"int main (int n) { int x = 1; x = 2; return x; }",
            "2: Can't write to immutable variable x at 1:31"},
        {"int main (int n) { int x = nil; return x; }",
            "2: Type Ref cannot be converted to type int at 1:24"},
        {"int main (int n) { return y; }",
            "2: Variable y used without declaration at 1:27"},
        {"*int f () { return 1; } int main (int n) { return f(); }",
            "2: Can't call mutable function f from immutable function main"},
        {"int main (Ref n) { return 1; }",
            "2: Function main must take one parameter, an integer"},
        {"int main (int n) { print n; }",
            "2: Last statement of main must be a return statement"},
        {"int main (int n) { Q q = 1 . nil; return <int> q; }",
            "3: Dynamic cast to int for value (1 . nil) at 1:42 failed"},
        {"int main (int n) { Q q = left(nil); return 1; }",
            "4: Nil dereference in left at 1:26"}};
    for (String[] c : cases) {
        // Each program gets N = 1. Only a prefix is compared, so the message may go on.
        String outcome = fail(c[0], "1");
        assertTrue(outcome.startsWith(c[1]), outcome);
    }
    // With a single argument, main fails its argument count check; any positive exit code is
    // accepted.
    assertTrue(fail(null, "program.qil").matches("[1-9]\\d*: Usage: .*"));
}

}
