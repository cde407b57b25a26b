package com.google.android.gms.common.internal

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.reflect.TypeInfo

/**
 * Ktorfit's KtorfitConverterHelper under the name the services call it by: s is suspendRequest,
 * with the type data built from the type info.
 */
class E_2(ktorfit: Ktorfit) {
    private val helper = KtorfitConverterHelper(ktorfit)

    suspend fun <T> s(typeInfo: TypeInfo, block: HttpRequestBuilder.() -> Unit): T? =
        helper.suspendRequest(TypeData.createTypeData(typeInfo = typeInfo), block)
}
