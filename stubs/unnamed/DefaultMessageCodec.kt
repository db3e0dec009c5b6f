// Stand-in for the web-view plug-in's fallback message codec (obfuscated unnamed.f_2; also DefaultMessageCodec): the host's standard codec.
package unnamed

import messaging.MessageCodec

class f_2(kind: Int) : MessageCodec by messaging.DefaultMessageCodec.INSTANCE

typealias DefaultMessageCodec = f_2
