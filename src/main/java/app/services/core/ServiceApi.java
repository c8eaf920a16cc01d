package app.services.core;

/** Placeholder service role ({@code EmptyStub}); it has no members. */
public interface ServiceApi {
}
