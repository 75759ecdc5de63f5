package es.seldatro.android.commons.utils.livedata

/**
 * Estado de un recurso: cargando (con o sin mensaje), datos obtenidos o error.
 */
sealed class ResourceEx<T>{

    /**
     * Unlike Loading, a data class, so instances compare by message.
     */
    data class LoadingResource<T>(val message: Int): ResourceEx<T>()

    data class LoadingString<T>(val message: String): ResourceEx<T>()

    /**
     * Not a data class, so two instances are never equal.
     */
    class Loading<T>(): ResourceEx<T>()

    data class Success<T>(val data: T?) : ResourceEx<T>()

    data class Error<T>(val throwable: Throwable) : ResourceEx<T>()

}
