/*
 * Base of statements, which add run-time execution to checking.
 */
package language;

import interpreter.Environment;

public abstract class Statement extends AstNode {

Statement (SourcePos position) {
    super(position);
}

abstract void execute (Environment env);

}
