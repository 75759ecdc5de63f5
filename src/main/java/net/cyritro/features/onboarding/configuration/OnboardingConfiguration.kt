/*
 * Maps a university key to an ordered array of onboarding screen numbers, so each institution gets
 * its own sequence of screens. A key that is not in the map gets the "default" sequence.
 */
package net.cyritro.features.onboarding.configuration

class OnboardingConfiguration {

    private val mUniOnboardConf = HashMap<String, Array<Int>>()
    init {
        mUniOnboardConf["usc"] = arrayOf(1, 6, 2,3,8,10)
        mUniOnboardConf["utest"] = arrayOf(1,2,3,4,5,11,6,7,8,9,10)
        mUniOnboardConf["ull"] = arrayOf(1,6,7,8,10)
        mUniOnboardConf["url"] = arrayOf(1, 6, 7, 8, 10)
        mUniOnboardConf["udima"] = arrayOf(1, 6, 7 , 8, 10)
        mUniOnboardConf["ugr"] = arrayOf(1, 11, 6, 8,10)
        mUniOnboardConf["default"] = arrayOf(1, 11, 6, 7 ,8,10)
        mUniOnboardConf["ulpgc"] = arrayOf(6)
        mUniOnboardConf["viu"] = arrayOf(6, 7)
        mUniOnboardConf["upf"] = arrayOf(1,6)
    }


    /**
     * Only an exact key match is used, so a different case or an empty key gets the "default"
     * array. The array returned is the instance held in the map, not a copy, so changes a caller
     * makes to it are seen by later lookups. Arrays keep the order they are listed in (for example
     * "usc" gives 1, 6, 2, 3, 8, 10), not sorted order.
     */
    fun getScreens(keyUniv: String): Array<Int>?{
        return if(mUniOnboardConf.containsKey(keyUniv)){
            mUniOnboardConf.get(keyUniv)
        }else{
            mUniOnboardConf.get("default")
        }
    }
}
