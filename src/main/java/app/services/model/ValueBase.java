package app.services.model;

/** Marker of the value objects that {@code StateManager} keeps. */
public interface ValueBase {
}
