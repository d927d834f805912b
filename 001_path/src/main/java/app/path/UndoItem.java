package app.path;

/** An entry of an undo history (SelectionModel). */
public interface UndoItem {
}
