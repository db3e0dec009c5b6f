// Stands in for AndroidX emoji's package helper (obfuscated e7.e_2): [o] reads a package's signatures.
package e7

import android.content.pm.PackageManager
import android.content.pm.Signature

open class e_2 {
    @Suppress("DEPRECATION")
    open fun o(packageManager: PackageManager, packageName: String): Array<Signature> =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
}
