/*
 * Holds one static int that any code can read or write.
 */
package app.handler;

public final class StateHolder {

    public static int state;
}
