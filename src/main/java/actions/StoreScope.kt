package actions

import store.Store

/** The receiver of a store action: the store it runs against. */
class StoreScope(val store: Store)
