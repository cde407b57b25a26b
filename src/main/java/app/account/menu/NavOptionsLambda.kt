package app.account.menu

/** ActionLambda kind 7's nav-options block under the name it calls: DispatchLambda's kinds 18 and 19. */
typealias NavOptionsLambda = DispatchLambda
