package app.path;

/** A node configuration slot of ConfigRegistry2 (no calls of its own in this library). */
public interface Ya {
}
