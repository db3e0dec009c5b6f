// Stands in for the host's binary messenger and message codec under obfuscated names: the messaging stand-ins.
package bd

typealias f_2 = messaging.Messenger

typealias n_2 = messaging.MessageCodec
