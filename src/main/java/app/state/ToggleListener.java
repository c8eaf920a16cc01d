/*
 * Single callback reporting whether a toggle is allowed, its adapter position and its selection.
 */
package app.state;

public interface ToggleListener {

    void onUpdate(boolean allowed, int adapterPosition, boolean toggleSelected);
}
