package parser;

import language.SourcePos;

import interpreter.Interpreter;

import java.util.Stack;

import java_cup.runtime.ComplexSymbolFactory;
import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

public final class SourceParser extends lr_parser {
    public final Class getSymbolContainer() {
        return Symbols.class;
    }

    @Deprecated
    public SourceParser() {
        super();
    }

    /** Production table. */
    private static short[][] productionTable = unpackFromStrings(new String[] {""});

    public final short[][] production_table() {
        return productionTable;
    }

    /** Parse-action table. */
    private static short[][] actionTable = unpackFromStrings(new String[] {""});

    public final short[][] action_table() {
        return actionTable;
    }

    /** Reduce-goto table. */
    private static short[][] reduceTable = unpackFromStrings(new String[] {""});
    public final short[][] reduce_table() {
        return reduceTable;
    }

    /** Instance of the action encapsulation class. */
    private ParseActions actions;

    /** Creates the action encapsulation object. */
    protected final void init_actions() {
        actions = new ParseActions(this, this); /* Create the actions object. */
    }

    /** Invoke a user supplied parse action. */
    public final Symbol do_action(int act_num, lr_parser parser, Stack stack, int top) {
        return actions.performAction(act_num, parser, stack, top);
    }

    public final int start_state() {
        return 0;
    }

    public final int start_production() {
        return 0;
    }

    public final int EOF_sym() {
        return 0;
    }

    public final int error_sym() {
        return 1;
    }

    /** Constructor. */
    public SourceParser(Lexer scanner, ComplexSymbolFactory sf) {
        super(scanner, sf);
        this.scanner = scanner;
    }

    private Lexer scanner;

    public final void report_fatal_error(String message, Object info) {
        Interpreter.reportError(message + "" + info + "", 1);
    }

    static SourcePos newToken(int line, int poz){
        return new SourcePos (line, poz);
    }
}
