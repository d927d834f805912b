package app.model;

/** What Registries hands out for a key (no calls of its own in this library). */
public class Registry {
}
