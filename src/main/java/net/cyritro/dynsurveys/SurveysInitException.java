/*
 * Checked exception raised when the surveys module cannot start; its message puts a fixed prefix
 * before the given detail.
 */
package net.cyritro.dynsurveys;

public class SurveysInitException extends Exception {


    public SurveysInitException(String errMessage){
       super("Surveys component inicialization exception: " + errMessage);

    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
