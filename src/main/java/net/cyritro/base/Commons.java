/*
 * Holds one static flag per module, each false until its enable method runs. Enrolment is the only
 * flag that can be switched off again. The flags live as long as the process, so each process
 * starts with every module disabled.
 */
package net.cyritro.base;

/**
 * Módulos de Seldatro habilitados en la aplicación. La aplicación los habilita al iniciar Seldatro
 * (SeldatroInitialization) y los módulos los consultan antes de mostrarse.
 */
public final class Commons {

    private static boolean assistance = false;
    private static boolean saltoAccessCtrl = false;
    private static boolean elatecBLE = false;
    private static boolean qrActivation = false;
    private static boolean iseoAccessCtrl = false;
    private static boolean enrolment = false;

    private Commons() {
    }

    public static void enableAssistance() {
        assistance = true;
    }

    public static boolean isAssistanceEnabled() {
        return assistance;
    }

    public static void enableSaltoAccessCtrl() {
        saltoAccessCtrl = true;
    }

    public static boolean isSaltoAccessCtrlEnabled() {
        return saltoAccessCtrl;
    }

    public static void enableElatecBLE() {
        elatecBLE = true;
    }

    public static boolean isElatecBLEEnabled() {
        return elatecBLE;
    }

    public static void enableQrActivation() {
        qrActivation = true;
    }

    public static boolean isQrActivationEnabled() {
        return qrActivation;
    }

    public static void enableIseoAccessCtrl() {
        iseoAccessCtrl = true;
    }

    public static boolean isIseoAccessCtrlEnabled() {
        return iseoAccessCtrl;
    }

    public static void enableEnrolment() {
        enrolment = true;
    }

    /**
     * Clears only the enrolment flag. The other modules have no disable method, so once enabled
     * they stay on for the process.
     */
    public static void disableEnrolment() {
        enrolment = false;
    }

    public static boolean isEnrolmentEnabled() {
        return enrolment;
    }
}
