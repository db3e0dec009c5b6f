// Stand-in name for the Exif data of an image file: the platform's ExifInterface.
package exif

typealias ExifData = android.media.ExifInterface
