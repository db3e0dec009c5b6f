// Stands in for the payment SDK's image source (invented media.ImageSource): a plain type.
package media

class ImageSource
