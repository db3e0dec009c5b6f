package app.places

/** A place the address search predicts. */
data class Prediction(val placeId: String, val description: String)
