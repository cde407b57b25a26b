package app.account.menu

import app.resource.ListHolder

/** The loaded value, as the booking bar's slots read it. */
internal val ListHolder.value: Any? get() = data

/** True while the loaded value is being refreshed. */
internal val ListHolder.loading: Boolean get() = isRefreshing
