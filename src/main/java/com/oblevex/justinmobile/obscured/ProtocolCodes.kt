/*
 * Holds named integer protocol codes as compile-time constants, which Kotlin inlines at each use
 * site.
 */
package com.oblevex.justinmobile.obscured

object ProtocolCodes {

    const val CODE_0 = 0

    const val CODE_1 = 1

    const val CODE_5 = 5

    const val CODE_2 = 2

    const val CODE_6 = 6

    const val CODE_3 = 3

    const val CODE_7 = 7

    const val CODE_10 = 10
    const val CODE_11 = 11

    /**
     * CODE_0_ALT and CODE_0 have the same value, so a comparison or when branch cannot tell them
     * apart.
     */
    const val CODE_0_ALT = 0

    const val CODE_14 = 14

    const val CODE_18 = 18

    const val CODE_19 = 19

    const val CODE_22 = 22

    const val CODE_23 = 23

    const val CODE_26 = 26

    const val CODE_27 = 27

    const val CODE_30 = 30
}
