package converters

import de.jensklingenberg.ktorfit.converter.Converter
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializerOrNull

/**
 * Turns path and query values into text: a serializable value, such as an enum, as its serial
 * name, anything else with toString().
 */
class ApiConverterFactory(val kind: Int) : Converter.Factory {
    override fun requestParameterConverter(parameterType: KClass<*>, requestType: KClass<*>): Converter.RequestParameterConverter? {
        if (requestType != String::class) return null
        return object : Converter.RequestParameterConverter {
            @OptIn(InternalSerializationApi::class)
            @Suppress("UNCHECKED_CAST")
            override fun convert(data: Any): Any {
                val serializer = data::class.serializerOrNull() as KSerializer<Any>? ?: return data.toString()
                return (Json.encodeToJsonElement(serializer, data) as? JsonPrimitive)?.content ?: data.toString()
            }
        }
    }
}
