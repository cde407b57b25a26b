package stack

typealias ScreenStack = org.koin.core.parameter.ParametersHolder
