package app.path;

/** An entry of a tool port: the port and its action. */
class ActionEntry {
  final ActionPort port;
  final Object action;

  ActionEntry(ActionPort port, Object action) {
    this.port = port;
    this.action = action;
  }
}
