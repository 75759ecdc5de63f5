/*
 * Lazily creates one instance of T from an argument, using double-checked locking on a volatile
 * field.
 */
package net.cyritro.spec

/**
 * Singleton holder
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {

    @Volatile private var instance : Any? = null
    private var creator: ((A) -> T)? = creator

    /**
     * The argument is used only by the call that creates the instance; later calls ignore it. If
     * creator throws, instance stays null and creator is kept, so the next call tries again.
     */
    fun getInstance(arg: A): T {

        val existing = instance
        if (existing != null) {
            return existing as T
        }

        return synchronized(this) {
            val existingInLock = instance
            if (existingInLock != null) {
                existingInLock as T
            } else {
                val created = creator!!(arg)
                instance = created
                // Dropping the lambda after creation releases anything it captured; this cannot
                // cause a null dereference because instance is already set.
                creator = null
                created
            }
        }


    }

}
