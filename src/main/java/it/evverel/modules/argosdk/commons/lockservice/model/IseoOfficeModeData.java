/*
 * Holds two office-mode programs side by side. Neither field is reassigned after construction, and
 * either may be null because the constructor doesn't check.
 */
package it.evverel.modules.argosdk.commons.lockservice.model;

public class IseoOfficeModeData {

    private IseoOfficeModeProgram program1;
    private IseoOfficeModeProgram program2;

    public IseoOfficeModeData(IseoOfficeModeProgram program1, IseoOfficeModeProgram program2) {
        this.program1 = program1;
        this.program2 = program2;
    }

    public IseoOfficeModeProgram getProgram1() {
        return program1;
    }

    public IseoOfficeModeProgram getProgram2() {
        return program2;
    }
}
