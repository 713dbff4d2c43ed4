/*
 * One plain boolean, false on creation; nothing in this class sets it.
 */
package app.init;

/**
 * Remembers whether SdkInitializer has already run.
 */
public class InitState {
    public boolean activated;
}
