package language;

import java.util.List;

/**
This class represents any node of the QIL abstract syntax tree.
*/
abstract class AstNode {

final SourcePos position;

AstNode (SourcePos position) {
    this.position = position;
}

/**
 * The glue goes only between elements, so an empty list gives an empty string and one element
 * gives that element alone.
 */
static String join (List list, String glue) {
    StringBuffer buffer = new StringBuffer();
    String sep = "";
    for (Object o : list) {
        buffer.append(sep);
        buffer.append(o);
        sep = glue;
    }
    return buffer.toString();
}

abstract void check (Scope scope);

}
