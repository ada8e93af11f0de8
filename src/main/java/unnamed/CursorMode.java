/*
 * An enum of three plain constants with no fields or methods.
 */
package unnamed;

public enum CursorMode {
    Cursor,
    SelectionStart,
    SelectionEnd
}
