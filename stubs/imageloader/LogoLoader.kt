// Stands in for the payment SDK's image loader (invented imageloader.LogoLoader): a plain type; nothing is fetched.
package imageloader

class LogoLoader
