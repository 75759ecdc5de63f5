/*
 * Holds one user identifier out of three kinds: NIA, DNI or Code.
 */
package net.cyritro.spec

class AppCrueSpecUserData
{
    var NIA:String? = null
    var DNI:String? = null
    var Code:String? = null

    // Each setter below stores its value and clears the other two, so after any setter call only
    // one field is non-null; writing the public vars directly skips that clearing.
    fun getDNI_(): String? {
        return DNI
    }

    fun setDNI_(dNI: String) {
        NIA = null
        DNI = dNI
        Code = null
    }

    fun getNIA_(): String? {
        return NIA
    }

    fun setNIA_(nIA: String) {
        NIA = nIA
        DNI = null
        Code = null
    }

    fun getCode_(): String? {
        return Code
    }

    fun setCode_(code: String) {
        NIA = null
        DNI = null
        Code = code
    }

    // Returns the first non-null field in the order NIA, DNI, Code, or an empty string when all
    // three are null.
    fun getPopulated(): String {
        return when{
            NIA != null -> NIA!!
            DNI != null -> DNI!!
            Code != null -> Code!!
            else -> ""
        }
    }
}
