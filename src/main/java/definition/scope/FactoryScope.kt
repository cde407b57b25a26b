package definition.scope

typealias FactoryScope = org.koin.core.scope.Scope
