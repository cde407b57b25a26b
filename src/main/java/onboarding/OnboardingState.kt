/*
 * Holds the onboarding form as an immutable value that updates replace through copy. The secondary
 * constructor supplies the fixed cuisine, allergy and referral option sets, seeds pendingName from
 * the partial user's name and starts with no referral code. isPhaseComplete and phaseCompletion
 * judge only the current phase.
 */
package onboarding

import users.IncompleteSelfUser

data class OnboardingState(
    val partialUser: IncompleteSelfUser,
    val phase: OnboardingPhase,
    val cuisineOptions: Set<String>,
    val allergyOptions: Set<String>,
    val referralSources: Set<String>,
    val pendingName: String,
    val cuisines: Set<String>,
    val allergies: Set<String>,
    val referralSource: String?,
    val referralCode: String?
) {
    constructor(
        partialUser: IncompleteSelfUser,
        phase: OnboardingPhase = if(partialUser.name?.let{!it.isBlank()}==true) {
            OnboardingPhase.Allergies
        } else {
            OnboardingPhase.Name
        },
        cuisines: Set<String> = setOf(),
        allergies: Set<String> = setOf(),
        referralSource: String? = null
    ) : this(
        partialUser,
        phase,
        setOf("American", "Chinese", "Cuban", "Greek", "Indian", "Italian"),
        setOf("Dairy", "Egg", "Nuts", "Soy", "Wheat", "Fish", "Shellfish", "Gluten"),
        setOf("App Store", "Friend", "Flyer", "Facebook", "TikTok", "Instagram"),
        partialUser.name ?: "",
        cuisines,
        allergies,
        referralSource,
        null
    )

    fun isPhaseComplete() = when(phase) {
        OnboardingPhase.Name -> !partialUser.name.isNullOrBlank() || pendingName.isNotBlank()
        OnboardingPhase.Allergies, OnboardingPhase.Cuisines -> true
        // Only the "Friend" source needs a code: "Friend" with a null or "  " code is incomplete,
        // and any other source, including null, is complete.
        OnboardingPhase.Referral -> referralSource != "Friend" || referralCode?.isNotBlank() == true
    }
    fun phaseCompletion() = when(phase) {
        OnboardingPhase.Name -> null
        // Gives true at Allergies only while the name is still null or blank, and Name always
        // gives null.
        OnboardingPhase.Allergies -> if(partialUser.name.isNullOrBlank()) true else null
        OnboardingPhase.Cuisines, OnboardingPhase.Referral -> true
    }
}
