/*
 * Turns each reduction of a CUP LR parser into a syntax tree node for the `language` package. The
 * parser calls performAction with a production number, and performAction hands it to one reduce
 * method per grammar rule. Each reduce method reads its right-hand symbols from the parse stack by
 * offset from top, builds a node or passes a child's value through, and returns a new Symbol that
 * carries it, which the enclosing rule later reads off the stack. Lists are built bottom-up: an
 * empty rule creates a fresh LinkedList and each enclosing reduction prepends one element, so the
 * final order matches the source. The start rule ends the parse by calling done_parsing.
 */
package parser;

import language.AssignStmt;
import language.BinaryExpr;
import language.BlockStmt;
import language.CallExpr;
import language.CallStmt;
import language.CastExpr;
import language.CompareCond;
import language.Condition;
import language.Expr;
import language.FuncDef;
import language.IfStmt;
import language.Literal;
import language.LogicalCond;
import language.NegateExpr;
import language.NotCond;
import language.ParallelBinaryExpr;
import language.PrintStmt;
import language.Program;
import language.ReleaseStmt;
import language.ReturnStmt;
import language.Statement;
import language.Type;
import language.VarDecl;
import language.VarDeclStmt;
import language.VarRef;
import language.WhileStmt;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

/**
 * Holds the semantic actions for 53 productions, numbered 0 to 52. The numbers in performAction
 * must agree with the parse table the parser runs, because the table passes nothing but that
 * number to identify the rule being reduced.
 */
final class ParseActions {
	/**
	 * Supplies the symbol factory that every reduce method uses to build its result Symbol.
	 */
	private final SourceParser	parser;
	private SourceParser		context;


	/**
	 * The second argument is the parser whose symbol factory builds each result Symbol.
	 */
	ParseActions(SourceParser context, SourceParser parser) {
		this.context = context;
		this.parser = parser;
	}





	/**
	 * Called by the CUP driver on each reduce step. top is the index of the topmost stack entry,
	 * so stack.peek() and stack.elementAt(top) are the same Symbol. A rule with n right-hand
	 * symbols finds its first one at top - (n - 1). The driver pops those symbols and pushes the
	 * returned one itself, so the methods here only read the stack and never change it.
	 */
	public final Symbol performAction(int action_number, lr_parser lrParser, Stack stack, int top) throws Exception {
		switch (action_number) {
			case 0:
				return reduceStart(lrParser, stack, top);
			case 1:
				return reduceProgram(lrParser, stack, top);
			case 2:
				return reduceFuncDefList(lrParser, stack, top);
			case 3:
				return reduceEmptyFuncDefList(lrParser, stack, top);
			case 4:
				return reduceFuncDef(lrParser, stack, top);
			case 5:
				return reduceVarDecl(lrParser, stack, top);
			case 6:
				return reduceStarVarDecl(lrParser, stack, top);
			case 7:
				return reduceIntType(lrParser, stack, top);
			case 8:
				return reduceRefType(lrParser, stack, top);
			case 9:
				return reduceQtype(lrParser, stack, top);
			case 10:
				return reduceFormalDeclList(lrParser, stack, top);
			case 11:
				return reduceEmptyFormalDeclList(lrParser, stack, top);
			case 12:
				return reduceNeFormalDeclList(lrParser, stack, top);
			case 13:
				return reduceSingleFormalDecl(lrParser, stack, top);
			case 14:
				return reduceStmtList(lrParser, stack, top);
			case 15:
				return reduceEmptyStmtList(lrParser, stack, top);
			case 16:
				return reduceVarDeclStmt(lrParser, stack, top);
			case 17:
				return reduceAssignStmt(lrParser, stack, top);
			case 18:
				return reduceIfStmt(lrParser, stack, top);
			case 19:
				return reduceIfElseStmt(lrParser, stack, top);
			case 20:
				return reduceWhileStmt(lrParser, stack, top);
			case 21:
				return reduceCallStmt(lrParser, stack, top);
			case 22:
				return reduceReleaseStmt(lrParser, stack, top);
			case 23:
				return reducePrintStmt(lrParser, stack, top);
			case 24:
				return reduceReturnStmt(lrParser, stack, top);
			case 25:
				return reduceBlockStmt(lrParser, stack, top);
			case 26:
				return reduceExprList(lrParser, stack, top);
			case 27:
				return reduceEmptyExprList(lrParser, stack, top);
			case 28:
				return reduceNeExprList(lrParser, stack, top);
			case 29:
				return reduceSingleExpr(lrParser, stack, top);
			case 30:
				return reduceNilLiteral(lrParser, stack, top);
			case 31:
				return reduceLongLiteral(lrParser, stack, top);
			case 32:
				return reduceVarRef(lrParser, stack, top);
			case 33:
				return reduceNegateExpr(lrParser, stack, top);
			case 34:
				return reduceCastExpr(lrParser, stack, top);
			case 35:
				return reduceCallExpr(lrParser, stack, top);
			case 36:
				return reduceBinaryExpr(lrParser, stack, top);
			case 37:
				return reduceParallelBinaryExpr(lrParser, stack, top);
			case 38:
				return reduceParenExpr(lrParser, stack, top);
			case 39:
				return reducePlusExpr(lrParser, stack, top);
			case 40:
				return reduceMinusExpr(lrParser, stack, top);
			case 41:
				return reduceTimesExpr(lrParser, stack, top);
			case 42:
				return reducePairExpr(lrParser, stack, top);
			case 43:
				return reduceLessCond(lrParser, stack, top);
			case 44:
				return reduceGreaterCond(lrParser, stack, top);
			case 45:
				return reduceEqualCond(lrParser, stack, top);
			case 46:
				return reduceGreaterEqualCond(lrParser, stack, top);
			case 47:
				return reduceLessEqualCond(lrParser, stack, top);
			case 48:
				return reduceNotEqualCond(lrParser, stack, top);
			case 49:
				return reduceOrCond(lrParser, stack, top);
			case 50:
				return reduceAndCond(lrParser, stack, top);
			case 51:
				return reduceNotCond(lrParser, stack, top);
			case 52:
				return reduceParenCond(lrParser, stack, top);
			default:
				// Reached only when the parse table names a production outside 0 to 52, meaning
				// the table and this dispatcher disagree.
				throw new Exception("Invalid action number " + action_number + "found in internal parse table");
		}
	}


	private Symbol reduceStart(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 0 $START ::= program EOF 
		{
			// The program sits one below the top, because the EOF token occupies the top entry.
			int left = (((Symbol) stack.elementAt(top - 1)).left);
			int right = (((Symbol) stack.elementAt(top - 1)).right);
			Program program = (Program) (((Symbol) stack.elementAt(top - 1)).value);
			// The result spans from the program symbol to EOF and carries the same Program object,
			// which becomes the value the parse returns.
			Symbol result = parser.getSymbolFactory().newSymbol("$START", 0, (Symbol) stack.elementAt(top - 1), (Symbol) stack.peek(), program);
			// Tells the driver to leave its parse loop after this reduction instead of looking for
			// further actions.
			lrParser.done_parsing();
			return result;
		}
	}


	private Symbol reduceProgram(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 1 program ::= funcDefList:flist 
		{
			int fleft = (((Symbol) stack.peek()).left);
			int fright = (((Symbol) stack.peek()).right);
			List flist = (List) (((Symbol) stack.peek()).value);
			// The Program node takes the list symbol's left and right coordinates, and the list
			// object is passed straight to the node.
			Program program = new Program(flist, SourceParser.newPosition(fleft, fright));
			// The same symbol is both bounds because this rule has a single right-hand symbol.
			Symbol result = parser.getSymbolFactory().newSymbol("program", 0, (Symbol) stack.peek(), (Symbol) stack.peek(), program);
			return result;
		}
	}


	private Symbol reduceFuncDefList(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 2 funcDefList ::= funcDef:fd funcDefList:flist 
		{
			// Two symbols: funcDef at top-1, and the already completed tail list at top.
			int fdleft = (((Symbol) stack.elementAt(top - 1)).left);
			int fdright = (((Symbol) stack.elementAt(top - 1)).right);
			FuncDef fd = (FuncDef) (((Symbol) stack.elementAt(top - 1)).value);
			int fleft = (((Symbol) stack.peek()).left);
			int fright = (((Symbol) stack.peek()).right);
			List flist = (List) (((Symbol) stack.peek()).value);
			// Prepends because the rule is right-recursive, so the inner funcDefList is reduced
			// first. For source functions f then g the list grows [] → [g] → [f, g], which keeps
			// source order. The child's list is changed in place and reused as this rule's value.
			flist.add(0, fd);
			Symbol result = parser.getSymbolFactory().newSymbol("funcDefList", 1, (Symbol) stack.elementAt(top - 1), (Symbol) stack.peek(), flist);
			return result;
		}
	}


	private Symbol reduceEmptyFuncDefList(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 3 funcDefList ::= 
		{
			// Base of every funcDefList. A program with no functions therefore yields an empty
			// list, never null.
			List list = new LinkedList();
			// An empty rule has no symbols of its own, so the one-symbol factory form takes its
			// position from the current stack top, the symbol just before the empty span.
			Symbol result = parser.getSymbolFactory().newSymbol("funcDefList", 1, (Symbol) stack.peek(), list);
			return result;
		}
	}


	private Symbol reduceFuncDef(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 4 funcDef ::= varDecl:ret LPAR formalDeclList:flist RPAR LBRACE stmtList:slist RBRACE 
		{
			// Seven symbols: varDecl at top-6, LPAR top-5, formalDeclList top-4, RPAR top-3,
			// LBRACE top-2, stmtList top-1, RBRACE at top. Only the three nonterminals carry
			// values that are read.
			int retleft = (((Symbol) stack.elementAt(top - 6)).left);
			int retright = (((Symbol) stack.elementAt(top - 6)).right);
			VarDecl ret = (VarDecl) (((Symbol) stack.elementAt(top - 6)).value);
			int flistleft = (((Symbol) stack.elementAt(top - 4)).left);
			int flistright = (((Symbol) stack.elementAt(top - 4)).right);
			List flist = (List) (((Symbol) stack.elementAt(top - 4)).value);
			int slistleft = (((Symbol) stack.elementAt(top - 1)).left);
			int slistright = (((Symbol) stack.elementAt(top - 1)).right);
			List slist = (List) (((Symbol) stack.elementAt(top - 1)).value);
			// The leading varDecl supplies both the return type and the identifier written before
			// the parameter list. Its position becomes the function's position.
			FuncDef funcDef = new FuncDef(ret, flist, slist, SourceParser.newPosition(retleft, retright));
			// The result Symbol spans from the leading declaration to the closing brace, which is
			// wider than the node's own position.
			Symbol result = parser.getSymbolFactory().newSymbol("funcDef", 2, (Symbol) stack.elementAt(top - 6), (Symbol) stack.peek(), funcDef);
			return result;
		}
	}


	private Symbol reduceVarDecl(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 5 varDecl ::= type:type ID:name 
		{
			// Two symbols: type at top-1 and ID at top. The identifier's value is its name as a
			// String.
			int typeleft = (((Symbol) stack.elementAt(top - 1)).left);
			int typeright = (((Symbol) stack.elementAt(top - 1)).right);
			Type type = (Type) (((Symbol) stack.elementAt(top - 1)).value);
			int nameleft = (((Symbol) stack.peek()).left);
			int nameright = (((Symbol) stack.peek()).right);
			String name = (String) (((Symbol) stack.peek()).value);
			// false marks a declaration written without the leading asterisk; rule 6 passes true
			// instead. The node's position is that of the type, not the identifier.
			VarDecl varDecl = new VarDecl(false, type, name, SourceParser.newPosition(typeleft, typeright));
			Symbol result = parser.getSymbolFactory().newSymbol("varDecl", 3, (Symbol) stack.elementAt(top - 1), (Symbol) stack.peek(), varDecl);
			return result;
		}
	}


	private Symbol reduceStarVarDecl(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 6 varDecl ::= ASTERISK type:type ID:name 
		{
			// Three symbols: ASTERISK at top-2, type at top-1, ID at top.
			int asteriskleft = (((Symbol) stack.elementAt(top - 2)).left);
			int asteriskright = (((Symbol) stack.elementAt(top - 2)).right);
			Object asterisk = (((Symbol) stack.elementAt(top - 2)).value);
			int typeleft = (((Symbol) stack.elementAt(top - 1)).left);
			int typeright = (((Symbol) stack.elementAt(top - 1)).right);
			Type type = (Type) (((Symbol) stack.elementAt(top - 1)).value);
			int nameleft = (((Symbol) stack.peek()).left);
			int nameright = (((Symbol) stack.peek()).right);
			String name = (String) (((Symbol) stack.peek()).value);
			// Same as rule 5, but flagged true and positioned at the asterisk token, whose own
			// value is not passed on.
			VarDecl varDecl = new VarDecl(true, type, name, SourceParser.newPosition(asteriskleft, asteriskright));
			Symbol result = parser.getSymbolFactory().newSymbol("varDecl", 3, (Symbol) stack.elementAt(top - 2), (Symbol) stack.peek(), varDecl);
			return result;
		}
	}


	private Symbol reduceIntType(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 7 type ::= INT 
		{
			// The type token's value is not read. The rule alone picks the constant, and the
			// result Symbol spans just the one token; rules 8 and 9 follow the same pattern with
			// REF and QTYPE.
			Type type = Type.INT;
			Symbol result = parser.getSymbolFactory().newSymbol("type", 4, (Symbol) stack.peek(), (Symbol) stack.peek(), type);
			return result;
		}
	}


	private Symbol reduceRefType(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 8 type ::= REF 
		{
			Type type = Type.REF;
			Symbol result = parser.getSymbolFactory().newSymbol("type", 4, (Symbol) stack.peek(), (Symbol) stack.peek(), type);
			return result;
		}
	}


	private Symbol reduceQtype(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 9 type ::= QTYPE 
		{
			Type type = Type.QTYPE;
			Symbol result = parser.getSymbolFactory().newSymbol("type", 4, (Symbol) stack.peek(), (Symbol) stack.peek(), type);
			return result;
		}
	}


	private Symbol reduceFormalDeclList(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 10 formalDeclList ::= neFormalDeclList:list 
		{
			int listleft = (((Symbol) stack.peek()).left);
			int listright = (((Symbol) stack.peek()).right);
			List list = (List) (((Symbol) stack.peek()).value);
			// Passes the non-empty list through unchanged, so formalDeclList covers both the empty
			// and the non-empty forms with one List value.
			Symbol result = parser.getSymbolFactory().newSymbol("formalDeclList", 5, (Symbol) stack.peek(), (Symbol) stack.peek(), list);
			return result;
		}
	}


	private Symbol reduceEmptyFormalDeclList(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 11 formalDeclList ::= 
		{
			// A fresh list for a function with no parameters, so the parameter list handed to
			// FuncDef is never null.
			List list = new LinkedList();
			Symbol result = parser.getSymbolFactory().newSymbol("formalDeclList", 5, (Symbol) stack.peek(), list);
			return result;
		}
	}


	private Symbol reduceNeFormalDeclList(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 12 neFormalDeclList ::= varDecl:vd COMMA neFormalDeclList:list 
		{
			// Three symbols: varDecl at top-2, COMMA at top-1, and the already built tail list at
			// top.
			int vdleft = (((Symbol) stack.elementAt(top - 2)).left);
			int vdright = (((Symbol) stack.elementAt(top - 2)).right);
			VarDecl vd = (VarDecl) (((Symbol) stack.elementAt(top - 2)).value);
			int listleft = (((Symbol) stack.peek()).left);
			int listright = (((Symbol) stack.peek()).right);
			List list = (List) (((Symbol) stack.peek()).value);
			// Right recursion again. For parameters a, b, c, rule 13 builds [c], and each rule 12
			// reduction prepends, giving [b, c] and finally [a, b, c].
			list.add(0, vd);
			Symbol result = parser.getSymbolFactory().newSymbol("neFormalDeclList", 6, (Symbol) stack.elementAt(top - 2), (Symbol) stack.peek(), list);
			return result;
		}
	}


	private Symbol reduceSingleFormalDecl(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 13 neFormalDeclList ::= varDecl:vd 
		{
			int vdleft = (((Symbol) stack.peek()).left);
			int vdright = (((Symbol) stack.peek()).right);
			VarDecl vd = (VarDecl) (((Symbol) stack.peek()).value);
			// Copied into a LinkedList because Arrays.asList returns a fixed-size list. Rule 12
			// later calls add(0, ...) on this list, and on the bare asList result that call would
			// throw UnsupportedOperationException.
			List list = new LinkedList<VarDecl>(Arrays.asList(vd));
			Symbol result = parser.getSymbolFactory().newSymbol("neFormalDeclList", 6, (Symbol) stack.peek(), (Symbol) stack.peek(), list);
			return result;
		}
	}


	private Symbol reduceStmtList(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 14 stmtList ::= stmt:s stmtList:list 
		{
			// Two symbols: the statement at top-1 and the completed remainder of the list at top.
			int sleft = (((Symbol) stack.elementAt(top - 1)).left);
			int sright = (((Symbol) stack.elementAt(top - 1)).right);
			Statement s = (Statement) (((Symbol) stack.elementAt(top - 1)).value);
			int listleft = (((Symbol) stack.peek()).left);
			int listright = (((Symbol) stack.peek()).right);
			List list = (List) (((Symbol) stack.peek()).value);
			// Prepended for the same reason as functions: the inner stmtList is complete before
			// this reduction, so prepending keeps statements in source order.
			list.add(0, s);
			Symbol result = parser.getSymbolFactory().newSymbol("stmtList", 7, (Symbol) stack.elementAt(top - 1), (Symbol) stack.peek(), list);
			return result;
		}
	}


	private Symbol reduceEmptyStmtList(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 15 stmtList ::= 
		{
			// The base list for both empty function bodies and empty blocks.
			List list = new LinkedList();
			Symbol result = parser.getSymbolFactory().newSymbol("stmtList", 7, (Symbol) stack.peek(), list);
			return result;
		}
	}


	private Symbol reduceVarDeclStmt(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 16 stmt ::= varDecl:vd EQUALS expr:e SEMI 
		{
			// Four symbols: varDecl at top-3, EQUALS top-2, expr top-1, SEMI at top. The statement
			// takes the declaration's position.
			int vdleft = (((Symbol) stack.elementAt(top - 3)).left);
			int vdright = (((Symbol) stack.elementAt(top - 3)).right);
			VarDecl vd = (VarDecl) (((Symbol) stack.elementAt(top - 3)).value);
			int eleft = (((Symbol) stack.elementAt(top - 1)).left);
			int eright = (((Symbol) stack.elementAt(top - 1)).right);
			Expr e = (Expr) (((Symbol) stack.elementAt(top - 1)).value);
			Statement stmt = new VarDeclStmt(vd, e, SourceParser.newPosition(vdleft, vdright));
			Symbol result = parser.getSymbolFactory().newSymbol("stmt", 8, (Symbol) stack.elementAt(top - 3), (Symbol) stack.peek(), stmt);
			return result;
		}
	}


	private Symbol reduceAssignStmt(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 17 stmt ::= ID:name EQUALS expr:e SEMI 
		{
			// Same layout as rule 16, but the target is a bare identifier String instead of a
			// VarDecl.
			int nameleft = (((Symbol) stack.elementAt(top - 3)).left);
			int nameright = (((Symbol) stack.elementAt(top - 3)).right);
			String name = (String) (((Symbol) stack.elementAt(top - 3)).value);
			int eleft = (((Symbol) stack.elementAt(top - 1)).left);
			int eright = (((Symbol) stack.elementAt(top - 1)).right);
			Expr e = (Expr) (((Symbol) stack.elementAt(top - 1)).value);
			Statement stmt = new AssignStmt(name, e, SourceParser.newPosition(nameleft, nameright));
			Symbol result = parser.getSymbolFactory().newSymbol("stmt", 8, (Symbol) stack.elementAt(top - 3), (Symbol) stack.peek(), stmt);
			return result;
		}
	}


	private Symbol reduceIfStmt(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 18 stmt ::= IF LPAR cond:c RPAR stmt:s 
		{
			// Five symbols: IF at top-4, LPAR top-3, cond top-2, RPAR top-1, and the body at top.
			// The node is positioned at the IF keyword.
			int tokleft = (((Symbol) stack.elementAt(top - 4)).left);
			int tokright = (((Symbol) stack.elementAt(top - 4)).right);
			Object tok = (((Symbol) stack.elementAt(top - 4)).value);
			int cleft = (((Symbol) stack.elementAt(top - 2)).left);
			int cright = (((Symbol) stack.elementAt(top - 2)).right);
			Condition c = (Condition) (((Symbol) stack.elementAt(top - 2)).value);
			int sleft = (((Symbol) stack.peek()).left);
			int sright = (((Symbol) stack.peek()).right);
			Statement s = (Statement) (((Symbol) stack.peek()).value);
			// Uses the two-argument IfStmt constructor; rule 19 uses the three-argument form that
			// adds the else branch.
			Statement stmt = new IfStmt(c, s, SourceParser.newPosition(tokleft, tokright));
			Symbol result = parser.getSymbolFactory().newSymbol("stmt", 8, (Symbol) stack.elementAt(top - 4), (Symbol) stack.peek(), stmt);
			return result;
		}
	}


	private Symbol reduceIfElseStmt(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 19 stmt ::= IF LPAR cond:c RPAR stmt:s1 ELSE stmt:s2 
		{
			// Seven symbols: IF at top-6, LPAR top-5, cond top-4, RPAR top-3, the then-branch
			// top-2, ELSE top-1, and the else-branch at top.
			int tokleft = (((Symbol) stack.elementAt(top - 6)).left);
			int tokright = (((Symbol) stack.elementAt(top - 6)).right);
			Object tok = (((Symbol) stack.elementAt(top - 6)).value);
			int cleft = (((Symbol) stack.elementAt(top - 4)).left);
			int cright = (((Symbol) stack.elementAt(top - 4)).right);
			Condition c = (Condition) (((Symbol) stack.elementAt(top - 4)).value);
			int s1left = (((Symbol) stack.elementAt(top - 2)).left);
			int s1right = (((Symbol) stack.elementAt(top - 2)).right);
			Statement s1 = (Statement) (((Symbol) stack.elementAt(top - 2)).value);
			int s2left = (((Symbol) stack.peek()).left);
			int s2right = (((Symbol) stack.peek()).right);
			Statement s2 = (Statement) (((Symbol) stack.peek()).value);
			// Both branches arrive as already reduced Statement values. Neither is null, because
			// every stmt rule here constructs a new node.
			Statement stmt = new IfStmt(c, s1, s2, SourceParser.newPosition(tokleft, tokright));
			Symbol result = parser.getSymbolFactory().newSymbol("stmt", 8, (Symbol) stack.elementAt(top - 6), (Symbol) stack.peek(), stmt);
			return result;
		}
	}


	private Symbol reduceWhileStmt(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 20 stmt ::= WHILE LPAR cond:c RPAR stmt:s 
		{
			// Same five-symbol layout as rule 18, with WHILE at top-4.
			int tokleft = (((Symbol) stack.elementAt(top - 4)).left);
			int tokright = (((Symbol) stack.elementAt(top - 4)).right);
			Object tok = (((Symbol) stack.elementAt(top - 4)).value);
			int cleft = (((Symbol) stack.elementAt(top - 2)).left);
			int cright = (((Symbol) stack.elementAt(top - 2)).right);
			Condition c = (Condition) (((Symbol) stack.elementAt(top - 2)).value);
			int sleft = (((Symbol) stack.peek()).left);
			int sright = (((Symbol) stack.peek()).right);
			Statement s = (Statement) (((Symbol) stack.peek()).value);
			Statement stmt = new WhileStmt(c, s, SourceParser.newPosition(tokleft, tokright));
			Symbol result = parser.getSymbolFactory().newSymbol("stmt", 8, (Symbol) stack.elementAt(top - 4), (Symbol) stack.peek(), stmt);
			return result;
		}
	}


	private Symbol reduceCallStmt(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 21 stmt ::= ID:name LPAR exprList:list RPAR SEMI 
		{
			// Five symbols: ID at top-4, LPAR top-3, exprList top-2, RPAR top-1, SEMI at top.
			int nameleft = (((Symbol) stack.elementAt(top - 4)).left);
			int nameright = (((Symbol) stack.elementAt(top - 4)).right);
			String name = (String) (((Symbol) stack.elementAt(top - 4)).value);
			int listleft = (((Symbol) stack.elementAt(top - 2)).left);
			int listright = (((Symbol) stack.elementAt(top - 2)).right);
			List list = (List) (((Symbol) stack.elementAt(top - 2)).value);
			// Builds the same CallExpr that rule 35 makes for calls inside expressions, then wraps
			// it. A call used as a statement and one used as a value thus share one node shape,
			// and the position lives on the inner CallExpr.
			Statement stmt = new CallStmt(new CallExpr(name, list, SourceParser.newPosition(nameleft, nameright)));
			Symbol result = parser.getSymbolFactory().newSymbol("stmt", 8, (Symbol) stack.elementAt(top - 4), (Symbol) stack.peek(), stmt);
			return result;
		}
	}


	private Symbol reduceReleaseStmt(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 22 stmt ::= RELEASE expr:e SEMI 
		{
			// Three symbols: RELEASE at top-2, expr at top-1, SEMI at top. The node takes the
			// keyword's position.
			int tokleft = (((Symbol) stack.elementAt(top - 2)).left);
			int tokright = (((Symbol) stack.elementAt(top - 2)).right);
			Object tok = (((Symbol) stack.elementAt(top - 2)).value);
			int eleft = (((Symbol) stack.elementAt(top - 1)).left);
			int eright = (((Symbol) stack.elementAt(top - 1)).right);
			Expr e = (Expr) (((Symbol) stack.elementAt(top - 1)).value);
			Statement stmt = new ReleaseStmt(e, SourceParser.newPosition(tokleft, tokright));
			Symbol result = parser.getSymbolFactory().newSymbol("stmt", 8, (Symbol) stack.elementAt(top - 2), (Symbol) stack.peek(), stmt);
			return result;
		}
	}


	private Symbol reducePrintStmt(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 23 stmt ::= PRINT expr:e SEMI 
		{
			// Same layout as rule 22, with PRINT as the keyword.
			int tokleft = (((Symbol) stack.elementAt(top - 2)).left);
			int tokright = (((Symbol) stack.elementAt(top - 2)).right);
			Object tok = (((Symbol) stack.elementAt(top - 2)).value);
			int eleft = (((Symbol) stack.elementAt(top - 1)).left);
			int eright = (((Symbol) stack.elementAt(top - 1)).right);
			Expr e = (Expr) (((Symbol) stack.elementAt(top - 1)).value);
			Statement stmt = new PrintStmt(e, SourceParser.newPosition(tokleft, tokright));
			Symbol result = parser.getSymbolFactory().newSymbol("stmt", 8, (Symbol) stack.elementAt(top - 2), (Symbol) stack.peek(), stmt);
			return result;
		}
	}


	private Symbol reduceReturnStmt(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 24 stmt ::= RETURN expr:e SEMI 
		{
			// Same layout again, with RETURN. Every return carries an expression, because the
			// grammar has no bare form of this rule.
			int tokleft = (((Symbol) stack.elementAt(top - 2)).left);
			int tokright = (((Symbol) stack.elementAt(top - 2)).right);
			Object tok = (((Symbol) stack.elementAt(top - 2)).value);
			int eleft = (((Symbol) stack.elementAt(top - 1)).left);
			int eright = (((Symbol) stack.elementAt(top - 1)).right);
			Expr e = (Expr) (((Symbol) stack.elementAt(top - 1)).value);
			Statement stmt = new ReturnStmt(e, SourceParser.newPosition(tokleft, tokright));
			Symbol result = parser.getSymbolFactory().newSymbol("stmt", 8, (Symbol) stack.elementAt(top - 2), (Symbol) stack.peek(), stmt);
			return result;
		}
	}


	private Symbol reduceBlockStmt(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 25 stmt ::= LBRACE stmtList:list RBRACE 
		{
			// Three symbols: LBRACE at top-2, stmtList top-1, RBRACE at top. The block is
			// positioned at the opening brace and keeps the list that rule 14 or 15 produced.
			int tokleft = (((Symbol) stack.elementAt(top - 2)).left);
			int tokright = (((Symbol) stack.elementAt(top - 2)).right);
			Object tok = (((Symbol) stack.elementAt(top - 2)).value);
			int listleft = (((Symbol) stack.elementAt(top - 1)).left);
			int listright = (((Symbol) stack.elementAt(top - 1)).right);
			List list = (List) (((Symbol) stack.elementAt(top - 1)).value);
			Statement stmt = new BlockStmt(list, SourceParser.newPosition(tokleft, tokright));
			Symbol result = parser.getSymbolFactory().newSymbol("stmt", 8, (Symbol) stack.elementAt(top - 2), (Symbol) stack.peek(), stmt);
			return result;
		}
	}


	private Symbol reduceExprList(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 26 exprList ::= neExprList:list 
		{
			int listleft = (((Symbol) stack.peek()).left);
			int listright = (((Symbol) stack.peek()).right);
			List list = (List) (((Symbol) stack.peek()).value);
			// Passes the non-empty argument list through, so exprList has one List value for both
			// forms.
			Symbol result = parser.getSymbolFactory().newSymbol("exprList", 9, (Symbol) stack.peek(), (Symbol) stack.peek(), list);
			return result;
		}
	}


	private Symbol reduceEmptyExprList(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 27 exprList ::= 
		{
			// A fresh list for calls with no arguments, so CallExpr always receives a list.
			List list = new LinkedList();
			Symbol result = parser.getSymbolFactory().newSymbol("exprList", 9, (Symbol) stack.peek(), list);
			return result;
		}
	}


	private Symbol reduceNeExprList(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 28 neExprList ::= expr:e COMMA neExprList:list 
		{
			// Three symbols: expr at top-2, COMMA at top-1, and the tail list at top.
			int eleft = (((Symbol) stack.elementAt(top - 2)).left);
			int eright = (((Symbol) stack.elementAt(top - 2)).right);
			Expr e = (Expr) (((Symbol) stack.elementAt(top - 2)).value);
			int listleft = (((Symbol) stack.peek()).left);
			int listright = (((Symbol) stack.peek()).right);
			List list = (List) (((Symbol) stack.peek()).value);
			// For f(x, y), rule 29 makes [y], then this rule prepends x to give [x, y].
			list.add(0, e);
			Symbol result = parser.getSymbolFactory().newSymbol("neExprList", 10, (Symbol) stack.elementAt(top - 2), (Symbol) stack.peek(), list);
			return result;
		}
	}


	private Symbol reduceSingleExpr(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 29 neExprList ::= expr:e 
		{
			int eleft = (((Symbol) stack.peek()).left);
			int eright = (((Symbol) stack.peek()).right);
			Expr e = (Expr) (((Symbol) stack.peek()).value);
			// Wrapped in a LinkedList for the same reason as rule 13: rule 28 later prepends to
			// it.
			List list = new LinkedList<Expr>(Arrays.asList(e));
			Symbol result = parser.getSymbolFactory().newSymbol("neExprList", 10, (Symbol) stack.peek(), (Symbol) stack.peek(), list);
			return result;
		}
	}


	private Symbol reduceNilLiteral(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 30 expr ::= NIL 
		{
			int tokleft = (((Symbol) stack.peek()).left);
			int tokright = (((Symbol) stack.peek()).right);
			Object tok = (((Symbol) stack.peek()).value);
			// NIL uses the Literal constructor that takes only a position, unlike rule 31, which
			// also passes the numeric value.
			Expr expr = new Literal(SourceParser.newPosition(tokleft, tokright));
			Symbol result = parser.getSymbolFactory().newSymbol("expr", 11, (Symbol) stack.peek(), (Symbol) stack.peek(), expr);
			return result;
		}
	}


	private Symbol reduceLongLiteral(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 31 expr ::= LITERAL:val 
		{
			int valleft = (((Symbol) stack.peek()).left);
			int valright = (((Symbol) stack.peek()).right);
			// This cast requires the scanner to attach a Long to LITERAL tokens. Any other value
			// type fails with ClassCastException, and a null value fails at longValue().
			Long val = (Long) (((Symbol) stack.peek()).value);
			Expr expr = new Literal(val.longValue(), SourceParser.newPosition(valleft, valright));
			Symbol result = parser.getSymbolFactory().newSymbol("expr", 11, (Symbol) stack.peek(), (Symbol) stack.peek(), expr);
			return result;
		}
	}


	private Symbol reduceVarRef(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 32 expr ::= ID:name 
		{
			int nameleft = (((Symbol) stack.peek()).left);
			int nameright = (((Symbol) stack.peek()).right);
			String name = (String) (((Symbol) stack.peek()).value);
			// A lone identifier becomes a variable reference. An identifier followed by a
			// parenthesised argument list is covered by rule 35 instead.
			Expr expr = new VarRef(name, SourceParser.newPosition(nameleft, nameright));
			Symbol result = parser.getSymbolFactory().newSymbol("expr", 11, (Symbol) stack.peek(), (Symbol) stack.peek(), expr);
			return result;
		}
	}


	private Symbol reduceNegateExpr(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 33 expr ::= MINUS expr:e 
		{
			int tokleft = (((Symbol) stack.elementAt(top - 1)).left);
			int tokright = (((Symbol) stack.elementAt(top - 1)).right);
			Object tok = (((Symbol) stack.elementAt(top - 1)).value);
			int eleft = (((Symbol) stack.peek()).left);
			int eright = (((Symbol) stack.peek()).right);
			Expr e = (Expr) (((Symbol) stack.peek()).value);
			// Two symbols: MINUS at top-1 and the operand at top. The node is positioned at the
			// minus sign. The same token also appears in rule 40, where it is a binary operator.
			Expr expr = new NegateExpr(e, SourceParser.newPosition(tokleft, tokright));
			Symbol result = parser.getSymbolFactory().newSymbol("expr", 11, (Symbol) stack.elementAt(top - 1), (Symbol) stack.peek(), expr);
			return result;
		}
	}


	private Symbol reduceCastExpr(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 34 expr ::= LTS type:type GTS expr:e 
		{
			// Four symbols: LTS at top-3, type top-2, GTS top-1, and the operand at top. A cast is
			// written with the type between the less-than and greater-than tokens, followed by the
			// operand.
			int tokleft = (((Symbol) stack.elementAt(top - 3)).left);
			int tokright = (((Symbol) stack.elementAt(top - 3)).right);
			Object tok = (((Symbol) stack.elementAt(top - 3)).value);
			int typeleft = (((Symbol) stack.elementAt(top - 2)).left);
			int typeright = (((Symbol) stack.elementAt(top - 2)).right);
			Type type = (Type) (((Symbol) stack.elementAt(top - 2)).value);
			int eleft = (((Symbol) stack.peek()).left);
			int eright = (((Symbol) stack.peek()).right);
			Expr e = (Expr) (((Symbol) stack.peek()).value);
			Expr expr = new CastExpr(type, e, SourceParser.newPosition(tokleft, tokright));
			Symbol result = parser.getSymbolFactory().newSymbol("expr", 11, (Symbol) stack.elementAt(top - 3), (Symbol) stack.peek(), expr);
			return result;
		}
	}


	private Symbol reduceCallExpr(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 35 expr ::= ID:name LPAR exprList:list RPAR 
		{
			int nameleft = (((Symbol) stack.elementAt(top - 3)).left);
			int nameright = (((Symbol) stack.elementAt(top - 3)).right);
			String name = (String) (((Symbol) stack.elementAt(top - 3)).value);
			int listleft = (((Symbol) stack.elementAt(top - 1)).left);
			int listright = (((Symbol) stack.elementAt(top - 1)).right);
			List list = (List) (((Symbol) stack.elementAt(top - 1)).value);
			// Four symbols: ID at top-3, LPAR top-2, exprList top-1, RPAR at top. Unlike rule 21
			// there is no SEMI, so every offset is one smaller.
			Expr expr = new CallExpr(name, list, SourceParser.newPosition(nameleft, nameright));
			Symbol result = parser.getSymbolFactory().newSymbol("expr", 11, (Symbol) stack.elementAt(top - 3), (Symbol) stack.peek(), expr);
			return result;
		}
	}


	private Symbol reduceBinaryExpr(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 36 expr ::= binaryExpr:e 
		{
			int eleft = (((Symbol) stack.peek()).left);
			int eright = (((Symbol) stack.peek()).right);
			BinaryExpr e = (BinaryExpr) (((Symbol) stack.peek()).value);
			// Passes the BinaryExpr through as an expr without wrapping it, so a plain binary
			// expression and its expr are the same object.
			Symbol result = parser.getSymbolFactory().newSymbol("expr", 11, (Symbol) stack.peek(), (Symbol) stack.peek(), e);
			return result;
		}
	}


	private Symbol reduceParallelBinaryExpr(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 37 expr ::= LBRACKET binaryExpr:e RBRACKET 
		{
			int tokleft = (((Symbol) stack.elementAt(top - 2)).left);
			int tokright = (((Symbol) stack.elementAt(top - 2)).right);
			Object tok = (((Symbol) stack.elementAt(top - 2)).value);
			int eleft = (((Symbol) stack.elementAt(top - 1)).left);
			int eright = (((Symbol) stack.elementAt(top - 1)).right);
			BinaryExpr e = (BinaryExpr) (((Symbol) stack.elementAt(top - 1)).value);
			// The bracketed form wraps the BinaryExpr in ParallelBinaryExpr, positioned at the
			// opening bracket. Only a binaryExpr, not any expr, is accepted between the brackets.
			Expr expr = new ParallelBinaryExpr(e, SourceParser.newPosition(tokleft, tokright));
			Symbol result = parser.getSymbolFactory().newSymbol("expr", 11, (Symbol) stack.elementAt(top - 2), (Symbol) stack.peek(), expr);
			return result;
		}
	}


	private Symbol reduceParenExpr(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 38 expr ::= LPAR expr:e RPAR 
		{
			int eleft = (((Symbol) stack.elementAt(top - 1)).left);
			int eright = (((Symbol) stack.elementAt(top - 1)).right);
			Expr e = (Expr) (((Symbol) stack.elementAt(top - 1)).value);
			// Parentheses leave no node: the inner expression is returned as it is. Only the
			// result Symbol's span widens, from LPAR at top-2 to RPAR at top.
			Symbol result = parser.getSymbolFactory().newSymbol("expr", 11, (Symbol) stack.elementAt(top - 2), (Symbol) stack.peek(), e);
			return result;
		}
	}


	private Symbol reducePlusExpr(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 39 binaryExpr ::= expr:e1 PLUS expr:e2 
		{
			// Every binary rule has three symbols: the left operand at top-2, the operator token
			// at top-1 (not read), and the right operand at top.
			int e1left = (((Symbol) stack.elementAt(top - 2)).left);
			int e1right = (((Symbol) stack.elementAt(top - 2)).right);
			Expr e1 = (Expr) (((Symbol) stack.elementAt(top - 2)).value);
			int e2left = (((Symbol) stack.peek()).left);
			int e2right = (((Symbol) stack.peek()).right);
			Expr e2 = (Expr) (((Symbol) stack.peek()).value);
			// Operands keep their written order. The integer between them is the operator code
			// this rule passes, 1 for PLUS; rules 40 to 42 pass 2, 3 and 4. The node takes the
			// left operand's position.
			BinaryExpr expr = new BinaryExpr(e1, 1, e2, SourceParser.newPosition(e1left, e1right));
			Symbol result = parser.getSymbolFactory().newSymbol("binaryExpr", 12, (Symbol) stack.elementAt(top - 2), (Symbol) stack.peek(), expr);
			return result;
		}
	}


	private Symbol reduceMinusExpr(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 40 binaryExpr ::= expr:e1 MINUS expr:e2 
		{
			int e1left = (((Symbol) stack.elementAt(top - 2)).left);
			int e1right = (((Symbol) stack.elementAt(top - 2)).right);
			Expr e1 = (Expr) (((Symbol) stack.elementAt(top - 2)).value);
			int e2left = (((Symbol) stack.peek()).left);
			int e2right = (((Symbol) stack.peek()).right);
			Expr e2 = (Expr) (((Symbol) stack.peek()).value);
			BinaryExpr expr = new BinaryExpr(e1, 2, e2, SourceParser.newPosition(e1left, e1right));
			Symbol result = parser.getSymbolFactory().newSymbol("binaryExpr", 12, (Symbol) stack.elementAt(top - 2), (Symbol) stack.peek(), expr);
			return result;
		}
	}


	private Symbol reduceTimesExpr(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 41 binaryExpr ::= expr:e1 ASTERISK expr:e2 
		{
			int e1left = (((Symbol) stack.elementAt(top - 2)).left);
			int e1right = (((Symbol) stack.elementAt(top - 2)).right);
			Expr e1 = (Expr) (((Symbol) stack.elementAt(top - 2)).value);
			int e2left = (((Symbol) stack.peek()).left);
			int e2right = (((Symbol) stack.peek()).right);
			Expr e2 = (Expr) (((Symbol) stack.peek()).value);
			BinaryExpr expr = new BinaryExpr(e1, 3, e2, SourceParser.newPosition(e1left, e1right));
			Symbol result = parser.getSymbolFactory().newSymbol("binaryExpr", 12, (Symbol) stack.elementAt(top - 2), (Symbol) stack.peek(), expr);
			return result;
		}
	}


	private Symbol reducePairExpr(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 42 binaryExpr ::= expr:e1 DOT expr:e2 
		{
			int e1left = (((Symbol) stack.elementAt(top - 2)).left);
			int e1right = (((Symbol) stack.elementAt(top - 2)).right);
			Expr e1 = (Expr) (((Symbol) stack.elementAt(top - 2)).value);
			int e2left = (((Symbol) stack.peek()).left);
			int e2right = (((Symbol) stack.peek()).right);
			Expr e2 = (Expr) (((Symbol) stack.peek()).value);
			// DOT joins two expressions through the same BinaryExpr class as the arithmetic
			// operators, using code 4.
			BinaryExpr expr = new BinaryExpr(e1, 4, e2, SourceParser.newPosition(e1left, e1right));
			Symbol result = parser.getSymbolFactory().newSymbol("binaryExpr", 12, (Symbol) stack.elementAt(top - 2), (Symbol) stack.peek(), expr);
			return result;
		}
	}


	private Symbol reduceLessCond(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 43 cond ::= expr:e1 LTS expr:e2 
		{
			// Comparison rules share the binary layout: left expression at top-2, comparison token
			// at top-1, right expression at top.
			int e1left = (((Symbol) stack.elementAt(top - 2)).left);
			int e1right = (((Symbol) stack.elementAt(top - 2)).right);
			Expr e1 = (Expr) (((Symbol) stack.elementAt(top - 2)).value);
			int e2left = (((Symbol) stack.peek()).left);
			int e2right = (((Symbol) stack.peek()).right);
			Expr e2 = (Expr) (((Symbol) stack.peek()).value);
			// Comparison codes do not follow rule order: LTS passes 5, GTS 6, EQTS 3, GTEQ 2, LTEQ
			// 1 and NOTEQ 4. Mapping a rule to its code therefore means reading these calls, not
			// counting rules.
			Condition cond = new CompareCond(e1, 5, e2, SourceParser.newPosition(e1left, e1right));
			Symbol result = parser.getSymbolFactory().newSymbol("cond", 13, (Symbol) stack.elementAt(top - 2), (Symbol) stack.peek(), cond);
			return result;
		}
	}


	private Symbol reduceGreaterCond(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 44 cond ::= expr:e1 GTS expr:e2 
		{
			int e1left = (((Symbol) stack.elementAt(top - 2)).left);
			int e1right = (((Symbol) stack.elementAt(top - 2)).right);
			Expr e1 = (Expr) (((Symbol) stack.elementAt(top - 2)).value);
			int e2left = (((Symbol) stack.peek()).left);
			int e2right = (((Symbol) stack.peek()).right);
			Expr e2 = (Expr) (((Symbol) stack.peek()).value);
			Condition cond = new CompareCond(e1, 6, e2, SourceParser.newPosition(e1left, e1right));
			Symbol result = parser.getSymbolFactory().newSymbol("cond", 13, (Symbol) stack.elementAt(top - 2), (Symbol) stack.peek(), cond);
			return result;
		}
	}


	private Symbol reduceEqualCond(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 45 cond ::= expr:e1 EQTS expr:e2 
		{
			int e1left = (((Symbol) stack.elementAt(top - 2)).left);
			int e1right = (((Symbol) stack.elementAt(top - 2)).right);
			Expr e1 = (Expr) (((Symbol) stack.elementAt(top - 2)).value);
			int e2left = (((Symbol) stack.peek()).left);
			int e2right = (((Symbol) stack.peek()).right);
			Expr e2 = (Expr) (((Symbol) stack.peek()).value);
			// EQTS passes 3, the same number rule 41 passes, but the two go to different classes,
			// CompareCond here and BinaryExpr there.
			Condition cond = new CompareCond(e1, 3, e2, SourceParser.newPosition(e1left, e1right));
			Symbol result = parser.getSymbolFactory().newSymbol("cond", 13, (Symbol) stack.elementAt(top - 2), (Symbol) stack.peek(), cond);
			return result;
		}
	}


	private Symbol reduceGreaterEqualCond(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 46 cond ::= expr:e1 GTEQ expr:e2 
		{
			int e1left = (((Symbol) stack.elementAt(top - 2)).left);
			int e1right = (((Symbol) stack.elementAt(top - 2)).right);
			Expr e1 = (Expr) (((Symbol) stack.elementAt(top - 2)).value);
			int e2left = (((Symbol) stack.peek()).left);
			int e2right = (((Symbol) stack.peek()).right);
			Expr e2 = (Expr) (((Symbol) stack.peek()).value);
			Condition cond = new CompareCond(e1, 2, e2, SourceParser.newPosition(e1left, e1right));
			Symbol result = parser.getSymbolFactory().newSymbol("cond", 13, (Symbol) stack.elementAt(top - 2), (Symbol) stack.peek(), cond);
			return result;
		}
	}


	private Symbol reduceLessEqualCond(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 47 cond ::= expr:e1 LTEQ expr:e2 
		{
			int e1left = (((Symbol) stack.elementAt(top - 2)).left);
			int e1right = (((Symbol) stack.elementAt(top - 2)).right);
			Expr e1 = (Expr) (((Symbol) stack.elementAt(top - 2)).value);
			int e2left = (((Symbol) stack.peek()).left);
			int e2right = (((Symbol) stack.peek()).right);
			Expr e2 = (Expr) (((Symbol) stack.peek()).value);
			Condition cond = new CompareCond(e1, 1, e2, SourceParser.newPosition(e1left, e1right));
			Symbol result = parser.getSymbolFactory().newSymbol("cond", 13, (Symbol) stack.elementAt(top - 2), (Symbol) stack.peek(), cond);
			return result;
		}
	}


	private Symbol reduceNotEqualCond(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 48 cond ::= expr:e1 NOTEQ expr:e2 
		{
			int e1left = (((Symbol) stack.elementAt(top - 2)).left);
			int e1right = (((Symbol) stack.elementAt(top - 2)).right);
			Expr e1 = (Expr) (((Symbol) stack.elementAt(top - 2)).value);
			int e2left = (((Symbol) stack.peek()).left);
			int e2right = (((Symbol) stack.peek()).right);
			Expr e2 = (Expr) (((Symbol) stack.peek()).value);
			Condition cond = new CompareCond(e1, 4, e2, SourceParser.newPosition(e1left, e1right));
			Symbol result = parser.getSymbolFactory().newSymbol("cond", 13, (Symbol) stack.elementAt(top - 2), (Symbol) stack.peek(), cond);
			return result;
		}
	}


	private Symbol reduceOrCond(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 49 cond ::= cond:c1 OROR cond:c2 
		{
			// Both operands are conditions already reduced by rules 43 to 52, at top-2 and top,
			// with the operator token at top-1.
			int c1left = (((Symbol) stack.elementAt(top - 2)).left);
			int c1right = (((Symbol) stack.elementAt(top - 2)).right);
			Condition c1 = (Condition) (((Symbol) stack.elementAt(top - 2)).value);
			int c2left = (((Symbol) stack.peek()).left);
			int c2right = (((Symbol) stack.peek()).right);
			Condition c2 = (Condition) (((Symbol) stack.peek()).value);
			// OROR passes 2 and ANDAND (rule 50) passes 1 to LogicalCond. The node takes the left
			// operand's position.
			Condition cond = new LogicalCond(c1, 2, c2, SourceParser.newPosition(c1left, c1right));
			Symbol result = parser.getSymbolFactory().newSymbol("cond", 13, (Symbol) stack.elementAt(top - 2), (Symbol) stack.peek(), cond);
			return result;
		}
	}


	private Symbol reduceAndCond(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 50 cond ::= cond:c1 ANDAND cond:c2 
		{
			int c1left = (((Symbol) stack.elementAt(top - 2)).left);
			int c1right = (((Symbol) stack.elementAt(top - 2)).right);
			Condition c1 = (Condition) (((Symbol) stack.elementAt(top - 2)).value);
			int c2left = (((Symbol) stack.peek()).left);
			int c2right = (((Symbol) stack.peek()).right);
			Condition c2 = (Condition) (((Symbol) stack.peek()).value);
			Condition cond = new LogicalCond(c1, 1, c2, SourceParser.newPosition(c1left, c1right));
			Symbol result = parser.getSymbolFactory().newSymbol("cond", 13, (Symbol) stack.elementAt(top - 2), (Symbol) stack.peek(), cond);
			return result;
		}
	}


	private Symbol reduceNotCond(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 51 cond ::= EXCLAMATION cond:c 
		{
			int tokleft = (((Symbol) stack.elementAt(top - 1)).left);
			int tokright = (((Symbol) stack.elementAt(top - 1)).right);
			Object tok = (((Symbol) stack.elementAt(top - 1)).value);
			int cleft = (((Symbol) stack.peek()).left);
			int cright = (((Symbol) stack.peek()).right);
			Condition c = (Condition) (((Symbol) stack.peek()).value);
			// Two symbols: EXCLAMATION at top-1 and the negated condition at top. The node is
			// positioned at the exclamation token.
			Condition cond = new NotCond(c, SourceParser.newPosition(tokleft, tokright));
			Symbol result = parser.getSymbolFactory().newSymbol("cond", 13, (Symbol) stack.elementAt(top - 1), (Symbol) stack.peek(), cond);
			return result;
		}
	}


	private Symbol reduceParenCond(lr_parser lrParser, Stack stack, int top) throws Exception {
		// 52 cond ::= LPAR cond:cond RPAR 
		{
			int condleft = (((Symbol) stack.elementAt(top - 1)).left);
			int condright = (((Symbol) stack.elementAt(top - 1)).right);
			Condition cond = (Condition) (((Symbol) stack.elementAt(top - 1)).value);
			// As with rule 38, parentheses around a condition produce no node. The inner Condition
			// at top-1 is returned unchanged, with a span from LPAR to RPAR.
			Symbol result = parser.getSymbolFactory().newSymbol("cond", 13, (Symbol) stack.elementAt(top - 2), (Symbol) stack.peek(), cond);
			return result;
		}
	}
}
