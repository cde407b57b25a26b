package d

typealias m_2 = androidx.activity.compose.ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
