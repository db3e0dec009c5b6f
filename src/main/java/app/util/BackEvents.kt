package app.util

import android.window.BackEvent

/**
 * The frame time of a platform [BackEvent], a member from API 36 on that older framework jars lack;
 * read where the platform has it.
 */
internal val BackEvent.frameTimeMillis: Long
    get() = BackEvent::class.java.getMethod("getFrameTimeMillis").invoke(this) as Long
