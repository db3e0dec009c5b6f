package app.images

/** The image loader's disk cache. */
class ImageDiskCache
