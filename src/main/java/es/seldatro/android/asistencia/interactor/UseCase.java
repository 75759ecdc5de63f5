package es.seldatro.android.asistencia.interactor;

import es.seldatro.android.asistencia.repositorio.Repositorio;

/**
 * T is the result type and V the parameter type. The repository is fixed at construction.
 */
public abstract class UseCase<T,V> {
    public final Repositorio repositorio;

    public UseCase(Repositorio r) {
        this.repositorio = r;
    }

    /**
     * Implementa la lógica de negocio del caso de uso específico
     */
    public abstract T execute(V param);
}
