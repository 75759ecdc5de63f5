/*
 * Names the steps of a fragment flow. Each constant carries a fixed string label that getValue
 * returns.
 */
package net.cyritro.dynsurveys.global.models;

public enum FragmentSteps {

    CREATE_POLL("Creation"),
    ADD_QUESTIONS("Questions"),
    CREATE_QUESTION("Responses"),
    FINISH("Finish"),
    POLLS_SOLVED("SondeosResueltos"),
    POLL_DETAIL("DetalleSondeo"),
    CODE_VALIDATION("CodeValidation");

    /**
     * This field is set once by the constructor.
     */
    String value;

    FragmentSteps(String step) {

        value = step;
    }

    public String getValue() {

        return value;
    }
}
