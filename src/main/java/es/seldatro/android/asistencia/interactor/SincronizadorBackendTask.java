/*
 * Runnable that runs a topic sync on the given SincronizadorBackend, with the boolean argument
 * chosen by an integer action code.
 */
package es.seldatro.android.asistencia.interactor;

public final class SincronizadorBackendTask implements Runnable {
    public final SincronizadorBackend backend;
    public final int action;

    public SincronizadorBackendTask(SincronizadorBackend backend,
                             int action) {
        this.action = action;
        this.backend = backend;
    }

    // Ejecuta la operación de sincronización indicada por el código de acción
    @Override
    public final void run() {
        // Action 0 passes true, and any other value, negative ones included, passes false.
        switch (this.action) {
            case 0:  this.backend.sincronizarTopicsConBackend(true);
                return;
            default:  this.backend.sincronizarTopicsConBackend(false);
        }
    }
}
