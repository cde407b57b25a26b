package util

class LazyTaskClient(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)
