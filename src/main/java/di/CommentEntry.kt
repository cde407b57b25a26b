package di

typealias CommentEntry = org.koin.core.component.KoinComponent
