package interpreter;

import language.FuncDef;
import language.Program;
import language.SemanticException;
import language.SourcePos;

import parser.Lexer;
import parser.SourceParser;

import java.io.FileReader;
import java.io.Reader;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import java_cup.runtime.ComplexSymbolFactory;

/**
The <code>Interpreter</code> runs a QIL program:
<code>java -jar qil.jar PROGRAM.qil N</code> parses and checks the program,
calls its <code>main</code> with the integer <code>N</code> and prints
what <code>main</code> returns. Exit codes: 1 for a wrong command line, a file
that can't be read, or a lexical or syntax error, 2 for a static error, 3 for
a failed dynamic cast, 4 for a nil dereference.
*/
public final class Interpreter {

private static Interpreter instance;

private Program program;

private Interpreter (Program program) {
    this.program = program;
}

public static void main (String[] args) {
    // N must be an optional minus sign followed by digits, such as "-12"; "+3" or "1.5" end the
    // run with code 1.
    if (args.length != 2 || !args[1].matches("-?[0-9]+")) {
        reportError("Usage: java -jar qil.jar PROGRAM.qil N", 1);
    }
    // reportError never returns, because System.exit ends the JVM, so program is set past each
    // catch.
    Program program = null;
    try (Reader reader = new FileReader(args[0])) {
        program = (Program) new SourceParser(new Lexer(reader),
            new ComplexSymbolFactory()).parse().value;
    }
    catch (Exception e) {
        // Any failure to open, lex or parse the file ends the run here with code 1.
        reportError(e.getMessage(), 1);
    }
    try {
        program.checkProgram();
    }
    catch (SemanticException e) {
        reportError(e.getMessage(), 2);
    }
    // Set before Program.run, so getInstance is not null while the program runs.
    instance = new Interpreter(program);
    Object result = Program.run(Long.parseLong(args[1]), new Environment(null));
    System.out.println("Interpreter returned " + result);
}

public static Interpreter getInstance () {
    return instance;
}

/** Prints the message on standard error and ends with the exit code. */
public static void reportError (String message, int code) {
    System.err.println(message);
    System.exit(code);
}

/** Ends a running program with a message and an exit code. */
public static void fail (String message, int code) {
    reportError(message, code);
}

public final FuncDef findFunction (String name) {
    return program.findFunction(name);
}

/** Calls the built-in function of that name, or returns null. */
public final Object callBuiltin (String name, List argVals, Environment env,
    SourcePos position) {
    // argVals must hold at least one value, even when name is not a built-in.
    Object arg = argVals.get(0);
    // NIL is a Ref, so without this check left(nil) would return null and setLeft(nil, x) would
    // change NIL, instead of ending the run with code 4.
    if (arg == Ref.NIL && (name.equals("left") || name.equals("right") ||
        name.equals("setLeft") || name.equals("setRight"))) {
        fail("Nil dereference in " + name + " at " + position, 4);
    }
    switch (name) {
        case "left" :
            return ((Ref) arg).left;
        case "right" :
            return ((Ref) arg).right;
        case "isAtom" :
            // Integers and nil count as atoms and give 1; only a non-nil pair gives 0.
            return arg instanceof Ref && arg != Ref.NIL ? 0L : 1L;
        case "isNil" :
            return arg == Ref.NIL ? 1L : 0L;
        case "setLeft" :
            // The new value is retained before the old one is released, so setLeft(p, left(p))
            // never drops the value's count to 0.
            Ref.retain(argVals.get(1));
            Ref.release(((Ref) arg).left);
            ((Ref) arg).left = argVals.get(1);
            return 1L;
        case "setRight" :
            Ref.retain(argVals.get(1));
            Ref.release(((Ref) arg).right);
            ((Ref) arg).right = argVals.get(1);
            return 1L;
        case "acq" :
            ((Ref) arg).lock.lock();
            return 1L;
        // A ReentrantLock must be unlocked by the thread that locked it, so rel has to run on the
        // thread that ran acq.
        case "rel" :
            ((Ref) arg).lock.unlock();
            return 1L;
        case "randomInt" :
            // The result lies in 0 to the bound minus 1, so randomInt(3) gives 0, 1 or 2; the
            // bound must be positive.
            return ThreadLocalRandom.current().nextLong((Long) arg);
        default :
            // null means that name is not a built-in.
            return null;
    }
}

public final Ref createRef (Object left, Object right, Environment env) {
    // The new pair starts with count 0 until a variable, temporary or pair retains it.
    return new Ref(left, right);
}

/** The statement <code>release e;</code>: the Ref gives up one count. */
public final void release (Ref r) {
    Ref.release(r);
}

}
