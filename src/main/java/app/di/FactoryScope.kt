/*
 * Gives Koin's Scope type a second name within app.di.
 */
package app.di

typealias FactoryScope = org.koin.core.scope.Scope
