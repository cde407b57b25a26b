package definition.parameters

import org.koin.core.parameter.ParametersHolder

typealias DefinitionParameters = ParametersHolder

/** ParametersHolder as the compiled call builds it (values, default-argument mask). */
fun DefinitionParameters(values: List<Any?>, mask: Int): ParametersHolder = ParametersHolder(values.toMutableList())
