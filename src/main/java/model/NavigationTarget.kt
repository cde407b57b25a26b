package model

/** Where a navigation step goes. */
typealias NavigationTarget = com.ramcosta.composedestinations.spec.Direction
