/*
 * Bundles an integer key with a variable-length array of arguments; both fields are public and can
 * be reassigned.
 */
package app.lifecycle;

/**
 * Parameter packaging assistant class
 */
public class ArgPack {
    public int key;
    public Object[] args;

    public ArgPack(int key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public Object[] getArgs() {
        return args;
    }

    public int getKey() {
        return key;
    }
}
