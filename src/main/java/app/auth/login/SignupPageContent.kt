/*
 * Builds one pager page of the signup flow by mapping the page index through
 * OnboardingPhase.entries to four branches: name, allergies, food and referral. Every branch
 * follows the same sequence: it opens with V, checks the applier, starts a node and writes its
 * policy, locals, key hash and modifier, then passes a heading string to I6_2.b and adds the page
 * body. Each branch ends by calling pageContent, then r(true) and r(false). The allergies, food
 * and friend sections all use SignupSectionContent, told apart by its last argument 0, 1 or 2. The
 * referral page also keeps a remembered Boolean that it shares with ExposedDropdownContent.
 */
package app.auth.login

import Y.*
import U.*
import U.D2_2
import U.I6_2
import U.S6_2
import U.m4_2
import U.z6_2
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.errors.ErrorContent
import onboarding.OnboardingState
import onboarding.OnboardingPhase
import app.resource.Failure
import app.toggles.ExpandedChangeAction

/**
 * Pager page content of the signup flow: name, allergies, food preferences and where the user heard about us.
 */
class SignupPageContent(
    private val state: OnboardingState,
    private val nameText: String,
    private val onNameChange: (String) -> Unit,
    private val pageContent: (Composer, Int) -> Unit,
    private val onAllergiesChange: (String) -> Unit,
    private val onFoodChange: (String) -> Unit,
    private val error: Failure<*>?,
    private val onHearAboutChange: (String) -> Unit,
    private val onFriendChange: (String) -> Unit,
) : (Any?, Any?, Any?, Any?) -> Unit {
    /**
     * p1 is the page index and p2 the Composer. p0 is only cast to PagerScope, so a wrong scope
     * type throws before anything is built.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?) {
        p0 as PagerScope
        val index = (p1 as Number).toInt()
        val composer = p2 as Composer
        (p3 as Number).toInt()
        val start = k0.b_2.m
        val modifier = k0.o_2.b
        // entries[index].ordinal always equals index, so the branch is the index itself: index 2
        // picks the food page. An index outside entries throws IndexOutOfBoundsException here. A
        // phase with ordinal 4 or more reaches the else branch.
        when (OnboardingPhase.entries[index].ordinal) {
            0 -> {
                val composerImpl = composer
                composerImpl.V(138438309)
                val columnPolicy = C.z_2.a(C.m_2.c, start, composerImpl, 0)
                val keyHash = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = b4.b_2.V0(composerImpl, modifier)
                val constructor = I0.l_2.b
                // Throws before Z() when a is not an Applier, so no node is started.
                if (composerImpl.a !is Applier<*>) {
                    C2.d_2.I()
                    throw NullPointerException()
                }
                composerImpl.Z()
                // O picks between m(constructor) and i0(). Either path is followed by the same
                // writes of policy, locals, key hash and modifier.
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.i0()
                }
                W2.b_2.U0(composerImpl, columnPolicy, I0.l_2.f)
                W2.b_2.U0(composerImpl, localMap, I0.l_2.e)
                val setKeyHash = I0.l_2.g
                // The hash read from P before the node started is written only when O is true or
                // when K() returns a different value.
                if (composerImpl.O || composerImpl.K() != keyHash) {
                    u1.b_2.l(keyHash, composerImpl, keyHash, setKeyHash)
                }
                W2.b_2.U0(composerImpl, materialized, I0.l_2.d)
                // composerImpl.l(S6_2.a) must be a Typography, or the cast throws. Its g style is
                // used for every page heading.
                I6_2.b("What's your name?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.l(S6_2.a) as Typography).g, composerImpl, 6, 0, 65534)
                val accountName = state.partialUser.name
                // the field is read-only once the account already has a name
                val hasNoName = accountName == null || accountName.isBlank()
                val fieldModifier = androidx.compose.foundation.layout.e_2.d(modifier, 1.0f)
                val label = SignupSingletons.nameLabel
                val supportingText = SignupSingletons.nameSupportingText
                // The value shown is nameText from the caller, not state.partialUser.name, which
                // only decides the fifth argument.
                m4_2.b(nameText, onNameChange, fieldModifier, false, !hasNoName, null, label, null, null, null, null,
                    null, supportingText, false, null, null, null, false, 1, 0, null, null, null, composerImpl,
                    1573248, 100663680, 0, 8122280)
                // pageContent is called last inside the column on every page, after that page's
                // own content.
                pageContent(composerImpl, 0)
                composerImpl.r(true)
                composerImpl.r(false)
            }
            1 -> {
                val composerImpl = composer
                composerImpl.V(139034687)
                val columnPolicy = C.z_2.a(C.m_2.c, start, composerImpl, 0)
                val keyHash = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = b4.b_2.V0(composerImpl, modifier)
                val constructor = I0.l_2.b
                if (composerImpl.a !is Applier<*>) {
                    C2.d_2.I()
                    throw NullPointerException()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.i0()
                }
                W2.b_2.U0(composerImpl, columnPolicy, I0.l_2.f)
                W2.b_2.U0(composerImpl, localMap, I0.l_2.e)
                val setKeyHash = I0.l_2.g
                if (composerImpl.O || composerImpl.K() != keyHash) {
                    u1.b_2.l(keyHash, composerImpl, keyHash, setKeyHash)
                }
                W2.b_2.U0(composerImpl, materialized, I0.l_2.d)
                val typography = S6_2.a
                I6_2.b("Allergies", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.l(typography) as Typography).g, composerImpl, 6, 0, 65534)
                // The same Typography supplies g for the heading and n for the explanatory text
                // under it.
                val bodyStyle = (composerImpl.l(typography) as Typography).n
                val colors = z6_2.c(composerImpl, 6)
                I6_2.b("This information will be shared with restaurants when you make a reservation.",
                    androidx.compose.foundation.layout.a_2.s(modifier, 0.0f, 0.0f, 16f, 0.0f, 11), colors.G, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 54, 0, 65528)
                // SignupSectionContent is built with mode 0 here, mode 1 on the food page and mode
                // 2 for the friend section, each time with that section's change callback.
                C.U_2.a(androidx.compose.foundation.layout.e_2.d(modifier, 1.0f), C.m_2.f, null, 3, 0, null,
                    g0.b_2.c(2035640352, SignupSectionContent(state, onAllergiesChange, 0), composerImpl),
                    composerImpl, 1575990, 52)
                pageContent(composerImpl, 0)
                composerImpl.r(true)
                composerImpl.r(false)
            }
            2 -> {
                val composerImpl = composer
                composerImpl.V(140312321)
                val columnPolicy = C.z_2.a(C.m_2.c, start, composerImpl, 0)
                val keyHash = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = b4.b_2.V0(composerImpl, modifier)
                val constructor = I0.l_2.b
                if (composerImpl.a !is Applier<*>) {
                    C2.d_2.I()
                    throw NullPointerException()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.i0()
                }
                W2.b_2.U0(composerImpl, columnPolicy, I0.l_2.f)
                W2.b_2.U0(composerImpl, localMap, I0.l_2.e)
                val setKeyHash = I0.l_2.g
                if (composerImpl.O || composerImpl.K() != keyHash) {
                    u1.b_2.l(keyHash, composerImpl, keyHash, setKeyHash)
                }
                W2.b_2.U0(composerImpl, materialized, I0.l_2.d)
                val typography = S6_2.a
                I6_2.b("What kind of food do you like?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, (composerImpl.l(typography) as Typography).g, composerImpl, 6, 0, 65534)
                val bodyStyle = (composerImpl.l(typography) as Typography).n
                val colors = z6_2.c(composerImpl, 6)
                I6_2.b("We'll occasionally let you know about new restaurants around you.",
                    androidx.compose.foundation.layout.a_2.s(modifier, 0.0f, 0.0f, 16f, 0.0f, 11), colors.G, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 54, 0, 65528)
                // This is the same layout call as on the allergies page; only the key, the
                // callback and the mode 1 differ.
                C.U_2.a(androidx.compose.foundation.layout.e_2.d(modifier, 1.0f), C.m_2.f, null, 3, 0, null,
                    g0.b_2.c(-157498399, SignupSectionContent(state, onFoodChange, 1), composerImpl),
                    composerImpl, 1575990, 52)
                pageContent(composerImpl, 0)
                composerImpl.r(true)
                composerImpl.r(false)
            }
            3 -> {
                val composerImpl = composer
                composerImpl.V(141667827)
                val columnPolicy = C.z_2.a(C.m_2.c, start, composerImpl, 0)
                val keyHash = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = b4.b_2.V0(composerImpl, modifier)
                val constructor = I0.l_2.b
                // The applier check is evaluated once here and reused for the inner node below, so
                // both nodes depend on the same result.
                val validApplier = composerImpl.a is Applier<*>
                if (!validApplier) {
                    C2.d_2.I()
                    throw NullPointerException()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.i0()
                }
                // The setters are kept in locals because the inner node below writes the same four
                // slots with its own values.
                val setMeasurePolicy = I0.l_2.f
                W2.b_2.U0(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = I0.l_2.e
                W2.b_2.U0(composerImpl, localMap, setLocalMap)
                val setKeyHash = I0.l_2.g
                if (composerImpl.O || composerImpl.K() != keyHash) {
                    u1.b_2.l(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = I0.l_2.d
                W2.b_2.U0(composerImpl, materialized, setModifier)
                // C.C_2.a is passed as the scope to both conditional sections on this page.
                val columnScope = C.C_2.a
                I6_2.b("Where did you hear about us?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, (composerImpl.l(S6_2.a) as Typography).g, composerImpl, 6, 0, 65534)
                composerImpl.V(1055473895)
                // remembered expanded state of the dropdown
                var rememberedExpanded = composerImpl.K()
                val empty = Y.n_2.a
                if (rememberedExpanded === empty) {
                    // The dropdown starts closed. With structuralEqualityPolicy, writing a value
                    // equal to the current one is not treated as a change.
                    rememberedExpanded = b4.b_2.X0(false, structuralEqualityPolicy())
                    composerImpl.f0(rememberedExpanded)
                }
                val expandedState = rememberedExpanded as MutableState<Boolean>
                composerImpl.r(false)
                val fillWidth = androidx.compose.foundation.layout.e_2.d(modifier, 1.0f)
                // 8f serves both as the padding argument of the inner modifier and as the spacing
                // of the inner arrangement.
                val spacing = 8f
                val paddedModifier = androidx.compose.foundation.layout.a_2.q(fillWidth, 0.0f, spacing, 1)
                val center = k0.b_2.o
                val innerPolicy = C.z_2.a(C.m_2.g(spacing), center, composerImpl, 54)
                val innerKeyHash = composerImpl.P
                val innerLocalMap = composerImpl.n()
                val innerMaterialized = b4.b_2.V0(composerImpl, paddedModifier)
                // The result computed earlier is reused here instead of checking the applier
                // again.
                if (!validApplier) {
                    C2.d_2.I()
                    throw NullPointerException()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.i0()
                }
                W2.b_2.U0(composerImpl, innerPolicy, setMeasurePolicy)
                W2.b_2.U0(composerImpl, innerLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.K() != innerKeyHash) {
                    u1.b_2.l(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                }
                W2.b_2.U0(composerImpl, innerMaterialized, setModifier)
                val expanded = expandedState.value
                composerImpl.V(-1918775915)
                // This handler is built once around expandedState and then reused, in the same way
                // as the expanded state itself.
                var onExpandedChange = composerImpl.K()
                if (onExpandedChange === empty) {
                    onExpandedChange = ExpandedChangeAction(expandedState, 1)
                    composerImpl.f0(onExpandedChange)
                }
                composerImpl.r(false)
                // expandedState reaches D2_2.a through expanded and onExpandedChange, and it also
                // reaches the mode-1 ExposedDropdownContent, so the box and its menu content act
                // on one flag. onHearAboutChange becomes that content's onSelect.
                D2_2.a(expanded, onExpandedChange as (Boolean) -> Unit, null,
                    g0.b_2.c(-942264229, ExposedDropdownContent(state, expandedState, onHearAboutChange), composerImpl),
                    composerImpl, 3120, 4)
                // The friend field shows only when referralSource is exactly "Friend". The
                // comparison is case-sensitive.
                w6.O_2.b(columnScope, state.referralSource == "Friend", null, null, null, null,
                    g0.b_2.c(-480799527, SignupSectionContent(state, onFriendChange, 2), composerImpl),
                    composerImpl, 1572870, 30)
                // The dropdown and the friend section come before this r(true). The error section
                // and pageContent come after it, outside the 8f-spaced inner node.
                composerImpl.r(true)
                // error is copied into a local so the null check and ErrorContent use the same
                // value. ErrorContent is still built when error is null, but the section's flag is
                // then false.
                val error = this.error
                w6.O_2.b(columnScope, error != null, androidx.compose.foundation.layout.e_2.d(modifier, 1.0f), null,
                    null, null, g0.b_2.c(253874319, ErrorContent(error, 2), composerImpl), composerImpl, 1573254, 28)
                pageContent(composerImpl, 0)
                composerImpl.r(true)
                composerImpl.r(false)
            }
            else -> throw A2.t_2.n(composer, 1251395580, false)
        }
    }
}
