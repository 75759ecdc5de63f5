/*
 * Supplies AppCrueSpec with the Bluetooth manager and the user data it validates and encrypts.
 */
package net.cyritro.spec

import android.bluetooth.BluetoothManager
import net.cyritro.libuniversiacore.BaseCompInterface

interface AppCrueSpecConfigIfz
    : BaseCompInterface
{
    fun getBluetoothManager(): BluetoothManager

    fun getUserData(): AppCrueSpecUserData
}
