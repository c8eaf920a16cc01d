/*
 * Declares no members, so any type can implement it without adding methods.
 */
package app.descriptors.marker;

public interface MarkerInterface {

}
