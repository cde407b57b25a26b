package I0

typealias k_2 = () -> Any
