package I0

typealias j_2 = Function2<*, *, Unit>
