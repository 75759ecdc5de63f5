/*
 * Wraps a value so that getContenidoSiEventoNoProcesado hands it out once and returns null on
 * every later call, while getContenido always returns it.
 */
package es.seldatro.android.commons.utils.livedata;

public class Evento<T> {
    private final T contenido;
    private boolean haSidoProcesado = false;

    public Evento(T contenido) {
        this.contenido = contenido;
    }

    public T getContenidoSiEventoNoProcesado() {

        if (!haSidoProcesado) {
            haSidoProcesado = true;
            return contenido;
        } else {
            return null;
        }
    }

    public T getContenido() {
        return contenido;
    }

}
