package app.services.core;

/** Service role looked up by {@code ServiceLocator}; no implementation is registered in this app. */
public interface FileStorage {
}
