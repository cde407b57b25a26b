package b5

typealias a_2 = com.ramcosta.composedestinations.navigation.DestinationsNavigator
