package app.channels

/** A channel of values; [U4.EventChannel.offer] sends without suspending. */
typealias ValueChannel = U4.EventChannel
