/*
 * Describes a type by its qualified name, type arguments and Ktor TypeInfo.
 */
package app.net.model

import io.ktor.util.reflect.TypeInfo

data class TypeData private constructor(
    val qualifiedName: String,
    val typeArgs: List<*>,
    val typeInfo: TypeInfo,
    val isNullable: Boolean
) {
    /**
     * Nullability comes from typeInfo.kotlinType, and a null kotlinType counts as not nullable.
     */
    constructor(qualifiedName: String, typeArgs: List<*>, typeInfo: TypeInfo) : this(
        qualifiedName,
        typeArgs,
        typeInfo,
        typeInfo.kotlinType?.isMarkedNullable ?: false
    )
}
