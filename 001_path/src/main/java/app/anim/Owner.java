package app.anim;

/** What an animation changes (a view). */
public interface Owner {
}
