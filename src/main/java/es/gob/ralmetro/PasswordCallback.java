package es.gob.ralmetro;

/**
 * Gives the card's PIN when a signature needs it (the tries left, negative when unknown); null
 * when the user gives none.
 */
public interface PasswordCallback {

    char[] getPassword(int retries);
}
