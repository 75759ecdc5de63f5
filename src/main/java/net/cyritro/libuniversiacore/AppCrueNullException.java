/*
 * Checked exception whose getMessage puts a fixed prefix before the given message; a null message
 * shows as "null" after it.
 */
package net.cyritro.libuniversiacore;

public class AppCrueNullException extends Exception {

    private String TAG = AppCrueNullException.class.getName();

    public AppCrueNullException(String message){
        super(message);
    }

    @Override
    public String getMessage() {
        super.getMessage();
        return "AppCrueNullException Raised -> "+super.getMessage();
    }
}
