package io.sentry.protocol

typealias t_2 = io.sentry.protocol.SentryId
