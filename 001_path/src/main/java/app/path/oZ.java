package app.path;

/** An edge handler slot of ConfigRegistry (no calls of its own in this library). */
public interface oZ {
}
