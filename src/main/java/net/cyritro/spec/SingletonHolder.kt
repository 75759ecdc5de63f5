package net.cyritro.spec

/**
 * Singleton holder
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {

    @Volatile private var instance : Any? = null
    private var creator: ((A) -> T)? = creator

    fun getInstance(arg: A): T {

        val i = instance
        if (i != null) {
            return i as T
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2 as T
            } else {
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }


    }

}
