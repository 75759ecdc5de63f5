/*
 * Adds extension properties that read this app's version code and version name from
 * PackageManager, using the context's own package name. If the lookup throws
 * NameNotFoundException, the stack trace is printed and 0 or an empty string is returned instead.
 */
@file:JvmName("BuildUtilsKt")

package com.altevel.core.util

import android.content.Context
import android.content.pm.PackageManager

@Suppress("KDocUnresolvedReference")
/**
 * Extensions for build configuration
 */
val Context.versionCode: Long
    get() {
        return try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            packageInfo.longVersionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

val Context.versionName: String
    get() {
        return try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            packageInfo.versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }
