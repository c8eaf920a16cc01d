package app.services.core;

/** Service role told when the pay channel has initialised. */
public interface ViewBinder {
    void setInitFlag(boolean inited);
}
