package Z1

typealias u_2 = androidx.navigation.NavHostController
