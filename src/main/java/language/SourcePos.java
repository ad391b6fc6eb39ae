package language;

/**
A <code>SourcePos</code> is a line and column position in the source.
*/
public class SourcePos {

private int line;
private int column;

public SourcePos (int line, int column) {
    this.line = line;
    this.column = column;
}

@Override
public final String toString () {
    // Prints as line:column, e.g. 3:14. A null position prints as null.
    return line + ":" + column;
}

}
