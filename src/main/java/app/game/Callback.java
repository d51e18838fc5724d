/*
 * Listener contract with onResult taking two strings and an argument-free onDone.
 */
package app.game;

public interface Callback {

  public abstract void onResult(String aValue, String bValue);

  public abstract void onDone();


}
