package parser;

import interpreter.Interpreter;

import language.SourcePos;

import java_cup.runtime.ComplexSymbolFactory.ComplexSymbol;
import java_cup.runtime.Symbol;

/**
The <code>Lexer</code> cuts a QIL source into the tokens of
<code>Symbols</code>, each at its line and column.
*/
%%

%public
%final
%class Lexer
%cupsym Symbols
%cup
%line
%column

%{
/** The token's text and where it stands: <code>"text" at line:column</code>. */
private String token () {
    return "\"" + yytext() + "\" at " + new SourcePos(yyline + 1, yycolumn + 1);
}

private Symbol symbol (int type, Object value) {
    Symbol symbol = new ComplexSymbol(token(), type, value);
    symbol.left = yyline + 1;
    symbol.right = yycolumn + 1;
    return symbol;
}

private Symbol symbol (int type) {
    return symbol(type, null);
}
%}

%eofval{
    return symbol(Symbols.EOF);
%eofval}

%%

"int"       { return symbol(Symbols.INT); }
"Ref"       { return symbol(Symbols.REF); }
"Q"         { return symbol(Symbols.QTYPE); }
"if"        { return symbol(Symbols.IF); }
"else"      { return symbol(Symbols.ELSE); }
"while"     { return symbol(Symbols.WHILE); }
"print"     { return symbol(Symbols.PRINT); }
"return"    { return symbol(Symbols.RETURN); }
"release"   { return symbol(Symbols.RELEASE); }
"nil"       { return symbol(Symbols.NIL); }
"("         { return symbol(Symbols.LPAR); }
")"         { return symbol(Symbols.RPAR); }
"{"         { return symbol(Symbols.LBRACE); }
"}"         { return symbol(Symbols.RBRACE); }
"["         { return symbol(Symbols.LBRACKET); }
"]"         { return symbol(Symbols.RBRACKET); }
","         { return symbol(Symbols.COMMA); }
";"         { return symbol(Symbols.SEMI); }
"="         { return symbol(Symbols.EQUALS); }
"*"         { return symbol(Symbols.ASTERISK); }
"+"         { return symbol(Symbols.PLUS); }
"-"         { return symbol(Symbols.MINUS); }
"."         { return symbol(Symbols.DOT); }
"<"         { return symbol(Symbols.LTS); }
">"         { return symbol(Symbols.GTS); }
"=="        { return symbol(Symbols.EQTS); }
">="        { return symbol(Symbols.GTEQ); }
"<="        { return symbol(Symbols.LTEQ); }
"!="        { return symbol(Symbols.NOTEQ); }
"||"        { return symbol(Symbols.OROR); }
"&&"        { return symbol(Symbols.ANDAND); }
"!"         { return symbol(Symbols.EXCLAMATION); }

[A-Za-z_][A-Za-z0-9_]*  { return symbol(Symbols.ID, yytext()); }
[0-9]+                  { return symbol(Symbols.LITERAL, Long.valueOf(yytext())); }
[ \t\r\n\f]+            { /* skip whitespace */ }

[^]         { Interpreter.reportError("Illegal character " + token(), 1); }
