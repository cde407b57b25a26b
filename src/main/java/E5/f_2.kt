package E5

typealias f_2 = io.ktor.http.content.OutgoingContent
