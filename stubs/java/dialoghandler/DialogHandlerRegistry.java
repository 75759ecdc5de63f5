// Stand-in for the DNIe card core's dialog registry (package dialoghandler, not served): the handler through which the card
// asks its user for the PIN and confirmations; none set means the library's own dialogs (PasswordUI).
package dialoghandler;

import es.gob.ralmetro.ui.passwordcallback.DialogUIHandler;

public final class DialogHandlerRegistry {
    private static DialogUIHandler handler;

    private DialogHandlerRegistry() {
    }

    public static void setHandler(DialogUIHandler dialogHandler) {
        handler = dialogHandler;
    }

    public static DialogUIHandler getHandler() {
        return handler;
    }
}
