package app.path;

/** An undoable command. */
interface Command2 {
  void apply();

  void undo();
}
