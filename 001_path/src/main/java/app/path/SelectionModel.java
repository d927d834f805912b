/*
 * Declares an undo and redo history of UndoItem entries, with adding and removing items and
 * registering ChangeListener objects.
 */
package app.path;

import javax.swing.event.ChangeListener;

public interface SelectionModel {

	public boolean canUndo();

	public boolean removeItem(UndoItem is);

	public boolean canRedo();

	public void undo();

	public void addItem(UndoItem item);

	public void redo();

	public void addChangeListener(ChangeListener l);

	public void removeChangeListener(ChangeListener l);

}
