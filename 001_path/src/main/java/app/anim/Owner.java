package app.anim;

/** What an animation changes (a view): shown anew after each step. */
public interface Owner {
  void refresh();
}
