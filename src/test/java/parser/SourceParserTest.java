/*
 * Parser tests go through InterpreterTest's run and fail, judging the grammar by what parsed
 * programs print or by the exit code and message.
 */
package parser;

import static interpreter.InterpreterTest.fail;
import static interpreter.InterpreterTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SourceParserTest {

@Test
void everyFormParsesWithItsPrecedence () throws Exception {
    // With n = 3, 1 + 2 . n . nil prints (3 . (3 . nil)), so + binds tighter than the pair
    // operator. The else goes with the nearer if, and -i * 2 + 10 - 3 - 2 is -6 + 10 - 3 - 2 = -1;
    // grouping the subtractions to the right would give 3. The next print is 3 + 6 = 9. After mark
    // and release, p prints as (3 . nil).
    assertEquals("1\n2\n-1\n9\n(3 . (3 . nil))\n(3 . nil)\n"
        + "Interpreter returned 3\n", run("""
        int zero () {
            return 0;
        }
        Q same (*Q x, int unused) {
            return x;
        }
        *int mark (Ref r) {
            setRight(r, nil);
            return 1;
        }
        *int main (int n) {
            *int i = zero();
            Ref p = 1 + 2 . n . nil;
            while (n > i) i = i + 1;
            if (1 == 1 || 1 == 2 && 1 == 2) print 1; else print 0;
            if (! 1 == 2 && 1 != 1) print 0; else { print 2; }
            if (i >= 1) if (i < 0) print 0; else print -i * 2 + 10 - 3 - 2;
            if ((i <= n)) {}
            print <int> same(left(p), 0) + [2 * (3)];
            print p;
            mark(p);
            release p;
            print p;
            return i;
        }
        """, 3));
}

@Test
void syntaxErrorAndStrayCharacterEndWithCode1 () throws Exception {
    String syntax = fail("int main (int n) {\n  return n +;\n}", "1");
    assertTrue(syntax.startsWith("1: Syntax error") && syntax.contains("at 2:13"),
        syntax);
    assertEquals("1: Illegal character \"#\" at 2:12",
        fail("int main (int n) {\n  return n # 2;\n}", "1"));
}

@Test
void comparisonsAndLogicalOperatorsKeepTheirMeaning () throws Exception {
    String source = """
        int main (int n) {
            if (n < 2) print 1; else print 0;
            if (n > 2) print 1; else print 0;
            if (n <= 2) print 1; else print 0;
            if (n >= 2) print 1; else print 0;
            if (n == 2) print 1; else print 0;
            if (n != 2) print 1; else print 0;
            if (n >= 2 && n <= 2) print 1; else print 0;
            if (n < 2 || n > 2) print 1; else print 0;
            if (!(n == 2)) print 1; else print 0;
            return n;
        }
        """;
    // what it prints for n = 1, 2 and 3, a value for each of its lines
    String[] expected = {
        "1 0 1 0 0 1 0 1 1",
        "0 0 1 1 1 0 1 0 0",
        "0 1 0 1 0 1 0 1 1"};
    for (int n = 1; n <= 3; n++) {
        // Each row gives one value per if statement, in order, for that n; the spaces become line
        // breaks.
        assertEquals(expected[n - 1].replace(" ", "\n") + "\nInterpreter returned "
            + n + "\n", run(source, n));
    }
}

}
