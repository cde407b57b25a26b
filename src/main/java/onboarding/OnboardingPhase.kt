package onboarding

/** The onboarding questionnaire's pages, in the order they show. */
enum class OnboardingPhase {
    Name,
    Allergies,
    Cuisines,
    Referral,
}
