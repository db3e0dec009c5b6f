/*
 * Wraps an XmlResourceParser and gathers, in config, the changing-configuration bits of every
 * TypedArray read through getFloatAttribute. Two wrappers are equal only when their parsers are
 * equal and their gathered bits match, so reading more attributes can change equality and the
 * hash. The tempStack holder gets a 64-slot float array when the wrapper is built.
 */
package obtelio

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import pathdata.FloatHolder
import textbuilder.BuilderUtils
import xmlattrs.AttributeUtils

class AndroidObteLio(@JvmField val xmlParser: XmlResourceParser) {
    /**
     * Bitwise OR of all configuration masks added so far; it starts at 0 and bits are only ever
     * added.
     */
    @JvmField
    var config: Int = 0

    @JvmField
    val tempStack: FloatHolder

    init {
        val holder = FloatHolder()
        holder.values = FloatArray(64)
        this.tempStack = holder
    }

    fun getFloatAttribute(typedArray: TypedArray, attrName: String, index: Int, defaultValue: Float): Float {
        val result = if (AttributeUtils.hasAttribute(this.xmlParser, attrName)) typedArray.getFloat(index, defaultValue) else defaultValue
        // The array's configurations are merged even when the attribute is absent and the default
        // is returned.
        addChangingConfigurations(typedArray.getChangingConfigurations())
        return result
    }

    fun addChangingConfigurations(configurations: Int) {
        // Merging is an OR, so adding 0x1 then 0x4 gives 0x5, and adding the same mask again
        // changes nothing.
        this.config = configurations or this.config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidObteLio) {
            return false
        }
        if (this.xmlParser == other.xmlParser && this.config == other.config) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        val i = this.xmlParser.hashCode() * 31
        return this.config.hashCode() + i
    }

    override fun toString(): String {
        return BuilderUtils.appendAndClose(
            StringBuilder("AndroidObteLio(xmlParser=").append(this.xmlParser).append(", config="),
            this.config,
            ')'
        )
    }
}
