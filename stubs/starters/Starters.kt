// Stands in for the payment SDK's activity starters (invented starters.*): one through a registered launcher, one through the host.
package starters

class LauncherStarter(@JvmField val launcher: Any)

class HostStarter(@JvmField val host: com.stripe.android.view.w_2, @JvmField val options: options.StartOptions)
