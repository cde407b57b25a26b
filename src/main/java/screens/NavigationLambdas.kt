package screens

import androidx.navigation.PopUpToBuilder

/** Pop-up options: every kind pops the destination itself too. */
class NavigationLambdas(val kind: Int) : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
