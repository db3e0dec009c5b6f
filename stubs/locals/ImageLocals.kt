// Stands in for the payment SDK's image-loader composition local (invented locals.ImageLocals).
package locals

object ImageLocals {
    @JvmField val localLoader = Z.n1_2 { imageloader.LogoLoader() }
}
